// Stand-in for the ImageShowPicker library's ImageShowPickerBean (com.yzs.imageshowpickerview): one picture
// shown by ImageShowPickerView, known by its path or URL.
package com.yzs.imageshowpickerview;

public abstract class ImageShowPickerBean {

    public abstract String getImageShowPickerUrl();
}
