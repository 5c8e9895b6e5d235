// Stand-in for the AMap trace SDK's LBSTraceClient (com.amap.api.trace), which sends a recorded route to AMap's
// route-correction service to snap it onto roads. The service cannot be had: the route comes back as recorded,
// on the main thread, with its length in metres (great-circle, point to point) and no waiting time.
package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {
    /** The points are in AMap's (GCJ-02) coordinates. */
    public static final int TYPE_AMAP = 1;
    private static final double EARTH_RADIUS_M = 6371000;

    private static LBSTraceClient instance;

    public static synchronized LBSTraceClient getInstance(Context context) {
        if (instance == null) {
            instance = new LBSTraceClient();
        }
        return instance;
    }

    public void queryProcessedTrace(final int lineID, List<TraceLocation> locations, int coordinateType, final TraceListener listener) {
        final List<LatLng> points = new ArrayList<>();
        for (TraceLocation location : locations) {
            points.add(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        double metres = 0;
        for (int i = 1; i < points.size(); i++) {
            metres += distance(points.get(i - 1), points.get(i));
        }
        final int distance = (int) Math.round(metres);
        // The coordinate type is ignored, and onTraceProcessing and onRequestFailed are never
        // called, unlike the trace SDK, which reports its progress.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFinished(lineID, points, distance, 0);
            }
        });
    }

    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
    }
}
