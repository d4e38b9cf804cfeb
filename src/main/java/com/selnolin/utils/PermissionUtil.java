package com.selnolin.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Runs onGranted when the activity holds every permission. Otherwise it asks for the missing ones
 * with request code 0, whose answer reaches the activity's onRequestPermissionsResult, so a grant
 * counts from the next request on. A permission refused once gives onShouldShowRationale; one
 * asked for before and refused for good ("don't ask again") gives onDenied.
 */
public class PermissionUtil {

    private static final Set<String> asked = new HashSet<>();
    private final Activity activity;

    public PermissionUtil(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions(String[] permissions, PermissionListener listener) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
        }
        if (denied.isEmpty()) {
            listener.onGranted();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, denied.get(0))) {
            listener.onShouldShowRationale(denied);
        } else if (asked.containsAll(denied)) {
            listener.onDenied(denied);
        } else {
            asked.addAll(denied);
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), 0);
        }
    }

    public interface PermissionListener {
        void onGranted();

        void onDenied(List<String> deniedPermission);

        void onShouldShowRationale(List<String> deniedPermission);
    }
}
