// Stand-in for the Baidu OCR SDK's OcrRequestParams (com.baidu.ocr.sdk.model): the photo a text recognition
// request (general text, vehicle licence, driving licence, business licence) sends to the OCR service.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class OcrRequestParams {
    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
