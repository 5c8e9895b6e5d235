// Stand-in for the AMap SDK's UiSettings (com.amap.api.maps): where the map's own controls go. The stand-in map
// draws no controls; it keeps what it is told.
package com.amap.api.maps;

public class UiSettings {
    private int zoomPosition;
    private boolean myLocationButtonEnabled;

    public void setZoomPosition(int position) {
        zoomPosition = position;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
