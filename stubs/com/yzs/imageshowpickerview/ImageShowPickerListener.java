// Stand-in for the ImageShowPicker library's ImageShowPickerListener (com.yzs.imageshowpickerview): the taps
// on ImageShowPickerView's add tile, on a picture's delete mark and on a picture.
package com.yzs.imageshowpickerview;

import android.support.v7.widget.GridLayoutManager;

import java.util.List;

public interface ImageShowPickerListener {

    void addOnClickListener(int position);

    void delOnClickListener(int position, int picturePosition);

    void picOnClickListener(List<ImageShowPickerBean> list, int position, int picturePosition, GridLayoutManager gridLayoutManager);
}
