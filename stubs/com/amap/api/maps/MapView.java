// Stand-in for the AMap SDK's MapView (com.amap.api.maps), the view the AMap map renderer draws tiles into. The
// renderer is not rebuilt: this is a plain view that owns one AMap (the record of what the screen asked the map
// to show) and turns a tap on it into a map click at the tapped point, through the AMap's projection.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class MapView extends View {
    private final AMap map = new AMap(this);
    private float downX, downY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /** The stand-in keeps no tiles or saved camera, so the lifecycle calls have nothing to restore or free. */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** The map's location layer goes with the view. */
    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a tap is handled, and dragging or pinching never moves the camera, unlike the AMap
        // map view, which pans and zooms on those gestures.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    map.tap(event.getX(), event.getY());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
