// Stand-in for the AMap SDK's LocationSource (com.amap.api.maps): the supplier of positions for the map's location
// layer, activated when the layer is turned on and deactivated when it is turned off.
package com.amap.api.maps;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    /** The layer's side of the link; the stand-in map draws no position dot, so it takes nothing. */
    interface OnLocationChangedListener {
    }
}
