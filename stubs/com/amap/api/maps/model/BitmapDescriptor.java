// Stand-in for the AMap SDK's BitmapDescriptor (com.amap.api.maps.model): the image of a marker or the texture
// of a line, here the drawable resource or the bitmap it was made from.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
