// Stand-in for the Baidu OCR SDK's IDCardResult (com.baidu.ocr.sdk.model): the fields the OCR service read from
// an ID card (front: name, sex, ethnic group, birthday, address, number; back: authority and validity). The
// service's licence is always refused (see OCR), so no result is ever made.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private Word name;
    private Word gender;
    private Word ethnic;
    private Word birthday;
    private Word address;
    private Word idNumber;
    private Word issueAuthority;
    private Word signDate;
    private Word expiryDate;

    public Word getName() {
        return name;
    }

    public Word getGender() {
        return gender;
    }

    public Word getEthnic() {
        return ethnic;
    }

    public Word getBirthday() {
        return birthday;
    }

    public Word getAddress() {
        return address;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getIssueAuthority() {
        return issueAuthority;
    }

    public Word getSignDate() {
        return signDate;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }
}
