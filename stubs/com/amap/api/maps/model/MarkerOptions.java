// Stand-in for the AMap SDK's MarkerOptions (com.amap.api.maps.model): how a new marker looks and where it goes.
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1f;
    boolean draggable;
    int period = 20;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** The point of the image (fractions of its width and height) that sits on the position. */
    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    /** Frames between redraws of an animated icon. */
    public MarkerOptions period(int period) {
        this.period = period;
        return this;
    }
}
