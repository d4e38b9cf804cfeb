/*
 * Runs HomeFragment's onNeeds only when both fine and coarse location permissions are held.
 * onNeedsWithCheck calls onNeeds at once if they are; otherwise it passes a PermissionRequest to
 * the fragment's onRationale, or requests the permissions directly. The fragment must forward its
 * permission results to onRequestPermissionsResult, which matches request code 0 and calls onNeeds
 * or onDenied.
 */
package com.selnolin.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class HomeFragmentPermissionsDispatcher {
  /**
   * Request code shared by the direct request, the rationale's proceed and the result check.
   */
  private static final int REQUEST_ONNEEDS = 0;

  private static final String[] PERMISSION_ONNEEDS = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private HomeFragmentPermissionsDispatcher() {
  }

  static void onNeedsWithCheck(HomeFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_ONNEEDS)) {
      target.onNeeds();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_ONNEEDS)) {
        target.onRationale(new OnNeedsPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_ONNEEDS, REQUEST_ONNEEDS);
      }
    }
  }

  /**
   * Codes other than REQUEST_ONNEEDS are ignored, so results of the fragment's other requests pass
   * through untouched.
   */
  static void onRequestPermissionsResult(HomeFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONNEEDS:
        // Below target SDK 23 the actual held permissions are rechecked rather than trusting
        // grantResults; missing ones mean denial.
        if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_ONNEEDS)) {
          target.onDenied();
          return;
        }
        // onNeeds runs only if every entry in grantResults reports a grant.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onNeeds();
        } else {
          target.onDenied();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Lets the fragment continue or abandon the request after showing its rationale.
   */
  private static final class OnNeedsPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep the fragment alive; if it has been
     * collected, proceed and cancel do nothing.
     */
    private final WeakReference<HomeFragment> weakTarget;

    private OnNeedsPermissionRequest(HomeFragment target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      HomeFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_ONNEEDS, REQUEST_ONNEEDS);
    }

    @Override
    public void cancel() {
      HomeFragment target = weakTarget.get();
      if (target == null) return;
      target.onDenied();
    }
  }
}
