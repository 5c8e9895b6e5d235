// Stand-in for the AMap SDK's CircleOptions (com.amap.api.maps.model): a circle of a radius in metres.
package com.amap.api.maps.model;

public class CircleOptions {
    LatLng center;
    double radius;
    int fillColor;
    int strokeColor;
    float strokeWidth;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double metres) {
        radius = metres;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }
}
