/*
 * Routes the camera and storage permission check for PersonInfoActivity. onNeedWithCheck runs
 * onNeed at once, shows the rationale, or asks the system with request code 4. The activity
 * forwards the system's answer to onRequestPermissionsResult, which calls onNeed when every
 * permission is granted and onDenied otherwise. The rationale's PermissionRequest continues the
 * same flow from the dialog buttons.
 */
package com.selnolin.secondhand_house;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PersonInfoActivityPermissionsDispatcher {
  private static final int REQUEST_ONNEED = 4;

  private static final String[] PERMISSION_ONNEED = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"};

  private PersonInfoActivityPermissionsDispatcher() {
  }

  static void onNeedWithCheck(PersonInfoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONNEED)) {
      target.onNeed();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONNEED)) {
        target.onRationable(new PersonInfoActivityOnNeedPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_ONNEED, REQUEST_ONNEED);
      }
    }
  }

  static void onRequestPermissionsResult(PersonInfoActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONNEED:
        // Below target SDK 23 the current permission state is checked first, and any missing
        // permission leads straight to onDenied.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_ONNEED)) {
          target.onDenied();
          return;
        }
        // verifyPermissions needs every entry granted, so one denial among the three goes to
        // onDenied.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onNeed();
        } else {
          target.onDenied();
        }
        break;
      default:
        break;
    }
  }

  private static final class PersonInfoActivityOnNeedPermissionRequest implements PermissionRequest {
    /**
     * The activity is held weakly, so a pending request does not keep a destroyed activity
     * reachable. Once it has been collected, proceed and cancel do nothing.
     */
    private final WeakReference<PersonInfoActivity> weakTarget;

    private PersonInfoActivityOnNeedPermissionRequest(PersonInfoActivity target) {
      this.weakTarget = new WeakReference<PersonInfoActivity>(target);
    }

    @Override
    public void proceed() {
      PersonInfoActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_ONNEED, REQUEST_ONNEED);
    }

    @Override
    public void cancel() {
      PersonInfoActivity target = weakTarget.get();
      if (target == null) return;
      target.onDenied();
    }
  }
}
