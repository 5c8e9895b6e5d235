// Stand-in for the AMap SDK's PolylineOptions (com.amap.api.maps.model): a line through points, drawn with a
// texture and a width in pixels.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    BitmapDescriptor texture;
    float width = 10;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolylineOptions setCustomTexture(BitmapDescriptor texture) {
        this.texture = texture;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }
}
