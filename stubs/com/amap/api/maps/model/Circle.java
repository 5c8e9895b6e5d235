// Stand-in for the AMap SDK's Circle (com.amap.api.maps.model): a circle the map holds until it is removed.
package com.amap.api.maps.model;

import java.util.List;

public class Circle {
    private final CircleOptions options;
    private final List<Circle> map;

    public Circle(CircleOptions options, List<Circle> map) {
        this.options = options;
        this.map = map;
    }

    public LatLng getCenter() {
        return options.center;
    }

    public double getRadius() {
        return options.radius;
    }

    public void remove() {
        map.remove(this);
    }
}
