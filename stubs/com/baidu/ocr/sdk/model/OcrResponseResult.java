// Stand-in for the Baidu OCR SDK's OcrResponseResult (com.baidu.ocr.sdk.model): the OCR service's answer as
// JSON text. The service's licence is always refused (see OCR), so no answer is ever made.
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
