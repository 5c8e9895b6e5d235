// Stand-in for the ImageShowPicker library's image loader (com.yzs.imageshowpickerview.Loader): draws a
// picture from a path or URL into an ImageView with Glide.
package com.yzs.imageshowpickerview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class Loader {

    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
