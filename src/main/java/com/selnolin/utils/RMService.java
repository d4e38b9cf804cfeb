package com.selnolin.utils;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Relays the list holders' delete broadcast "com.servicedemo4" (String "refrech" 1 new, 2
 * second-hand, 3 rental) as "jason.broadcast" with the int "attid" that SeeHistory2Activity reloads.
 */
public class RMService extends Service {
    private final BroadcastReceiver relay = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            sendBroadcast(new Intent("jason.broadcast").putExtra("attid", Integer.parseInt(intent.getStringExtra("refrech"))));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(relay, new IntentFilter("com.servicedemo4"));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(relay);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
