package com.dormelix.utils.gd;

import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.TraceLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversions for AMap's trace (route correction) client.
 */
public class Util {

    /**
     * The map points of a route as trace points, in the same order.
     */
    public static List<TraceLocation> parseTraceLocationList2(List<LatLng> list) {
        List<TraceLocation> traceList = new ArrayList<>();
        for (LatLng latLng : list) {
            TraceLocation location = new TraceLocation();
            location.setLatitude(latLng.latitude);
            location.setLongitude(latLng.longitude);
            traceList.add(location);
        }
        return traceList;
    }
}
