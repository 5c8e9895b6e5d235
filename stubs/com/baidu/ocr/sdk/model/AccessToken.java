// Stand-in for the Baidu OCR SDK's AccessToken (com.baidu.ocr.sdk.model): the token the OCR service grants to a
// licensed app. The licence is always refused (see OCR), so no token is ever made.
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
