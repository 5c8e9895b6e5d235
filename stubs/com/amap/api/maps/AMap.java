// Stand-in for the AMap SDK's AMap (com.amap.api.maps), the controller of a map on screen. Not a renderer: it keeps
// the markers, circles, polylines and camera it is given (what the real map would draw), reports taps on its
// MapView as map clicks, starts and stops the LocationSource of its location layer, and tells that it has loaded.
package com.amap.api.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    /** Where a new map looks before anyone moves the camera: the whole of China at zoom 4. */
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(35, 105), 4);
    private OnMapClickListener mapClickListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    /** Nothing is drawn, so the animation ends at once in its final position. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        cameraPosition = update.position;
        if (callback != null) {
            callback.onFinish();
        }
    }

    /** There are no tiles to fetch: the map counts as loaded once the main thread gets round to it. */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onMapLoaded();
            }
        });
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** Turning the location layer on activates the location source; turning it off deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled || locationSource == null) {
            myLocationEnabled = enabled && locationSource != null;
            return;
        }
        myLocationEnabled = enabled;
        if (enabled) {
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
            });
        } else {
            locationSource.deactivate();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, circles);
        circles.add(circle);
        return circle;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    /** The markers on the map now (removed ones are gone). */
    public List<Marker> getMapScreenMarkers() {
        // Every marker added and not yet removed is listed, wherever it lies, unlike AMap, which
        // gives only the markers inside the current screen.
        return new ArrayList<>(markers);
    }

    public List<Circle> getCircles() {
        return new ArrayList<>(circles);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public Projection getProjection() {
        return new Projection(cameraPosition, view.getWidth(), view.getHeight());
    }

    void tap(float x, float y) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(getProjection().fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface CancelableCallback {
        void onFinish();
    }
}
