// Stand-in for the ImageShowPicker library's ImageBean (com.yzs.imageshowpickerview): a picture given by a
// file path or URL.
package com.yzs.imageshowpickerview;

public class ImageBean extends ImageShowPickerBean {

    private final String url;

    public ImageBean(String url) {
        this.url = url;
    }

    @Override
    public String getImageShowPickerUrl() {
        return url;
    }
}
