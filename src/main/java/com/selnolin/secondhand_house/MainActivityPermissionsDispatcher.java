/*
 * Routes MainActivity's fine-location permission through one check-and-ask flow.
 * needPermissionWithCheck runs the work at once when the permission is held, and otherwise shows a
 * rationale or asks the system. The activity must pass its permission result to
 * onRequestPermissionsResult, which maps request code 1 to needPermission, permissionDenied or
 * neverAskAgain.
 */
package com.selnolin.secondhand_house;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  private static final int REQUEST_NEEDPERMISSION = 1;

  private static final String[] PERMISSION_NEEDPERMISSION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

  private MainActivityPermissionsDispatcher() {
  }

  static void needPermissionWithCheck(MainActivity target) {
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

  static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDPERMISSION:
        // For apps targeting below API 23, the permission actually held decides the result, not
        // grantResults.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPERMISSION)) {
          target.permissionDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needPermission();
        } else {
          // A denial with no rationale to show means further prompts are blocked, so neverAskAgain
          // is called.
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

  /**
   * Handed to showRationale so the user's choice can resume the flow: proceed asks the system and
   * cancel reports a denial. The weak reference keeps a pending request from holding the activity
   * alive; once the activity is collected, both methods do nothing.
   */
  private static final class NeedPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<MainActivity> weakTarget;

    private NeedPermissionPermissionRequest(MainActivity target) {
      this.weakTarget = new WeakReference<MainActivity>(target);
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
    }

    @Override
    public void cancel() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      target.permissionDenied();
    }
  }
}
