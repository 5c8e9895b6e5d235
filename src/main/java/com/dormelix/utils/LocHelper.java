package com.dormelix.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * One shared AMap location client: startLocation hands every position report to the listener until destroy.
 * A new start replaces the running client (and its listener).
 */
public class LocHelper {
    private static LocHelper instance;
    private AMapLocationClient client;

    public static synchronized LocHelper getInstance() {
        if (instance == null) {
            instance = new LocHelper();
        }
        return instance;
    }

    public void startLocation(Context context, AMapLocationListener listener) {
        destroy();
        client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationListener(listener);
        client.startLocation();
    }

    public void destroy() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }
}
