// Stand-in for the Baidu location SDK's LocationClient: one fix from system properties location.* (default Luoyang) after start, none once stopped; null if location.fail=true.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        // Gives one fix per start and reads only openGps from the option. The SDK repeats fixes
        // when a scan span is set and reports a failure through the location's type, not as null.
        final BDLocation fix = "true".equals(System.getProperty("location.fail")) ? null
                : new BDLocation(Double.parseDouble(System.getProperty("location.lat", "34.6197")),
                Double.parseDouble(System.getProperty("location.lng", "112.4540")), option.openGps ? 10f : 100f,
                System.getProperty("location.city", "洛阳市"), System.getProperty("location.addr", "河南省洛阳市西工区"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                for (BDLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(fix);
                }
            }
        });
    }

    /** Stops locating; a fix not yet delivered is dropped. */
    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
