// Stand-in for NoHttp's Logger: writes to the Android log.
package com.yolanda.nohttp;

import android.util.Log;

public class Logger {
    public static void e(Object msg) {
        Log.e("NoHttp", String.valueOf(msg));
    }
}
