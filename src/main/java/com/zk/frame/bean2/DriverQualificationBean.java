/*
 * Holds a driver licence record: licence number, permitted vehicle types, issuing office,
 * first-issue date and validity period as strings, plus int values for the front and back
 * pictures. It is Serializable and is built whole by its seven-argument constructor, after which
 * each field can be read or replaced separately.
 */
package com.zk.frame.bean2;

import java.io.Serializable;

public class DriverQualificationBean implements Serializable {
    private String licenseNo;//驾驶证号
    private String types;//准驾车型
    private String issueDepart;//发证机关
    private String examDate;//初次领证日期
    private String validTo;//有效期限
    /**
     * The pictures are plain ints, not image data or paths. This class only stores the number and
     * attaches no meaning to it.
     */
    private int frontPicture;//正面图片
    private int backPicture;//反面图片

    /**
     * Arguments follow the field order. The five strings sit side by side, so mixing up examDate
     * and validTo compiles and is not caught here.
     */
    public DriverQualificationBean(String licenseNo, String types, String issueDepart, String examDate, String validTo, int frontPicture, int backPicture) {
        this.licenseNo = licenseNo;
        this.types = types;
        this.issueDepart = issueDepart;
        this.examDate = examDate;
        this.validTo = validTo;
        this.frontPicture = frontPicture;
        this.backPicture = backPicture;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getIssueDepart() {
        return issueDepart;
    }

    public void setIssueDepart(String issueDepart) {
        this.issueDepart = issueDepart;
    }

    public String getValidTo() {
        return validTo;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public int getFrontPicture() {
        return frontPicture;
    }

    public void setFrontPicture(int frontPicture) {
        this.frontPicture = frontPicture;
    }

    public int getBackPicture() {
        return backPicture;
    }

    public void setBackPicture(int backPicture) {
        this.backPicture = backPicture;
    }

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }
}
