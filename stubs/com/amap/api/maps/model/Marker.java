// Stand-in for the AMap SDK's Marker (com.amap.api.maps.model): a marker the map holds until it is removed.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final MarkerOptions options;
    private final List<Marker> map;
    private boolean visible = true;

    public Marker(MarkerOptions options, List<Marker> map) {
        this.options = options;
        this.map = map;
    }

    public void setPosition(LatLng position) {
        options.position = position;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        map.remove(this);
    }
}
