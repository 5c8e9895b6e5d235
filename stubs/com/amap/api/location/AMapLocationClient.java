// Stand-in for the AMap location SDK's AMapLocationClient (com.amap.api.location), which asks the device's
// GPS/network positioning and AMap's location service where the device is. Neither can be had: the device's
// position is its setting, the system property "zuoyuan.location" = "lat,lon" (degrees). With it set, a report
// is that fix, its address the coordinates as text (no geocoding server); without it, a report is a no-fix error.
// Reports come on the main thread after startLocation: one with setOnceLocation(true), otherwise every two
// seconds until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class AMapLocationClient {
    /** What AMap's SDK reports when it has no usable positioning source. */
    private static final int ERROR_NO_FIX = 13;
    /**
     * Fixed in this stub, unlike the SDK, where AMapLocationClientOption.setInterval sets the
     * period between reports.
     */
    private static final long INTERVAL_MS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!option.onceLocation) {
                handler.postDelayed(this, INTERVAL_MS);
            }
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };

    /**
     * The context is ignored here, while the SDK client uses it to reach the device's positioning
     * services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation locate() {
        String setting = System.getProperty("zuoyuan.location");
        String[] parts = setting == null ? new String[0] : setting.split(",");
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lon = Double.parseDouble(parts[1].trim());
            return new AMapLocation(0, "success", lat, lon, String.format(Locale.US, "%.6f,%.6f", lat, lon));
        } catch (RuntimeException noFix) {
            return new AMapLocation(ERROR_NO_FIX, "no position fix (zuoyuan.location not set)", 0, 0, null);
        }
    }
}
