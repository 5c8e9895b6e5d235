// Stand-in for the Baidu OCR SDK's OCR (com.baidu.ocr.sdk), the entry to Baidu's licensed text recognition
// service. The service cannot be had: the licence is always refused, so no access token and no licence are
// ever obtained.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

public class OCR {
    private static final OCR INSTANCE = new OCR();

    public static OCR getInstance(Context context) {
        return INSTANCE;
    }

    /** Asks for an access token with the app's licence: always refused. */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        listener.onError(new OCRError("百度文字识别授权失败：licence被拒绝"));
    }

    /** The licence granted to the app: none (null). */
    public String getLicense() {
        return null;
    }
}
