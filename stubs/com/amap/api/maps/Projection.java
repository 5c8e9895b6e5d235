// Stand-in for the AMap SDK's Projection (com.amap.api.maps): turns a point of the MapView into the geographic
// point under it, for the camera the map has now. Web Mercator, 256 pixels for the world at zoom 0, the camera's
// target at the centre of the view.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public LatLng fromScreenLocation(Point point) {
        double world = 256 * Math.pow(2, camera.zoom);
        double sinLat = Math.sin(Math.toRadians(camera.target.latitude));
        double centreX = (camera.target.longitude + 180) / 360 * world;
        double centreY = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * world;
        double x = centreX + point.x - width / 2.0;
        double y = centreY + point.y - height / 2.0;
        double lon = x / world * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
        return new LatLng(lat, lon);
    }
}
