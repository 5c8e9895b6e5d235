// Stand-in for the Baidu OCR SDK's Word (com.baidu.ocr.sdk.model): one text field the OCR service read.
package com.baidu.ocr.sdk.model;

public class Word {
    private String words;

    public String getWords() {
        return words;
    }
}
