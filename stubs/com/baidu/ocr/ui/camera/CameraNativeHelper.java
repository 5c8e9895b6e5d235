// Stand-in for the Baidu OCR UI's CameraNativeHelper (com.baidu.ocr.ui.camera), which sets up the native quality
// control of the OCR camera with the licence from OCR.getLicense(). That licence is always refused, so set-up
// always fails with error 11 (the quality-control token could not be had).
package com.baidu.ocr.ui.camera;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;

public class CameraNativeHelper {
    private static final int ERROR_LICENSE_TOKEN = 11;

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        callback.onError(ERROR_LICENSE_TOKEN, new OCRError("本地质量控制授权失败：licence被拒绝"));
    }
}
