// Stand-in for the Baidu OCR SDK's OCR (com.baidu.ocr.sdk), the entry to Baidu's licensed text recognition
// service. The service cannot be had: the licence is always refused, so no access token and no licence are
// ever obtained, and every recognition request answers an error (the user types the fields).
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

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

    /** ID card recognition: without an access token the service refuses it. */
    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        listener.onError(noToken());
    }

    /** General text recognition (accurate, without positions): refused without an access token. */
    public void recognizeAccurateBasic(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        listener.onError(noToken());
    }

    /** Vehicle licence (行驶证) recognition: refused without an access token. */
    public void recognizeVehicleLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        listener.onError(noToken());
    }

    /** Driving licence (驾驶证) recognition: refused without an access token. */
    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        listener.onError(noToken());
    }

    /** Business licence (营业执照) recognition: refused without an access token. */
    public void recognizeBusinessLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        listener.onError(noToken());
    }

    private static OCRError noToken() {
        return new OCRError("文字识别未授权：licence被拒绝，请手动填写");
    }
}
