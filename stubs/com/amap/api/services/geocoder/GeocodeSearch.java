// Stand-in for the AMap search SDK's GeocodeSearch (com.amap.api.services.geocoder), which asks AMap's geocoding
// server for the address at a point. The server cannot be had: the answer comes on the main thread, with success
// code 1000 and the point's coordinates ("lat,lon", six decimals) as the address text.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class GeocodeSearch {
    /** The point is in AMap's (GCJ-02) coordinates. */
    public static final String AMAP = "autonavi";
    private static final int SUCCESS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The query's radius and coordinate type are not read here, unlike AMap's
                // geocoder, which searches within that radius.
                String text = String.format(Locale.US, "%.6f,%.6f", query.point.getLatitude(), query.point.getLongitude());
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(text)), SUCCESS);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
