// Stand-in for the AMap search SDK's RegeocodeQuery (com.amap.api.services.geocoder): "what address is at this
// point", searched within a radius in metres, the point given in the named coordinate system.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;
    final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }
}
