// Stand-in for the Baidu OCR SDK's IDCardParams (com.baidu.ocr.sdk.model): what an ID card recognition request
// sends to the OCR service (the photo, which side of the card, direction detection, image quality).
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
    private File imageFile;
    private String idCardSide;
    private boolean detectDirection;
    private int imageQuality;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    /** "front" or "back". */
    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    /** JPEG quality the photo is sent with, 0 to 100. */
    public void setImageQuality(int imageQuality) {
        this.imageQuality = imageQuality;
    }
}
