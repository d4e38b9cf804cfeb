/*
 * Runs HouseActivity's fine-location permission flow. needPermissionWithCheck calls needPermission
 * when the permission is held, and otherwise shows the activity's rationale or asks the system.
 * onRequestPermissionsResult maps the system's answer onto needPermission, permissionDenied or
 * neverAskAgain, and request code 3 links a request to its result.
 */
package com.selnolin.secondhand_house;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class HouseActivityPermissionsDispatcher {
  private static final int REQUEST_NEEDPERMISSION = 3;
  private static final String[] PERMISSION_NEEDPERMISSION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private HouseActivityPermissionsDispatcher() {
  }

  static void needPermissionWithCheck(HouseActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPERMISSION)) {
      target.needPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
        target.showRationale(new NeedPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(HouseActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDPERMISSION:
      // Below target SDK 23 the grant results are not relied on, and the current permission state
      // is checked instead.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPERMISSION)) {
        target.permissionDenied();
      	break;
      }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needPermission();
        } else {
          // A refusal with no rationale to show means the user chose not to be asked again, so
          // neverAskAgain is called.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
          target.neverAskAgain();
          } else {
            target.permissionDenied();
          }
        }
        break;
      default:
      break;
    }
  }

  private static final class NeedPermissionPermissionRequest implements PermissionRequest {
    /**
     * Weak, so a pending rationale does not keep the activity alive; both callbacks do nothing
     * once the activity has been collected.
     */
    private final WeakReference<HouseActivity> weakTarget;

    private NeedPermissionPermissionRequest(HouseActivity target) {
      this.weakTarget = new WeakReference<HouseActivity>(target);
    }

    @Override
    public void proceed() {
      HouseActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
    }

    @Override
    public void cancel() {
      HouseActivity target = weakTarget.get();
      if (target == null) return;
      target.permissionDenied();
    }
  }
}
