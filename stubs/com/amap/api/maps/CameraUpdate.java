// Stand-in for the AMap SDK's CameraUpdate (com.amap.api.maps): a camera move, here the position it ends in.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
