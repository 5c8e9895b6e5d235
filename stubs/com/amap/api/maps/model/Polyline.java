// Stand-in for the AMap SDK's Polyline (com.amap.api.maps.model): a line on the map.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private final PolylineOptions options;
    private boolean visible = true;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.points);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
