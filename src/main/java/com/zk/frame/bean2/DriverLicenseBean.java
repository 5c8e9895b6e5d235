/*
 * Carries a driver licence's fields, all set once through the constructor and then only read.
 * Serializable lets the bean travel in an Intent extra or a Bundle.
 */
package com.zk.frame.bean2;

import java.io.Serializable;

/**
 * Driver licence details. dutyStatus is 1 for on duty (在岗), 0 otherwise. The two pictures are
 * file ids.
 */
public class DriverLicenseBean implements Serializable {
    private String licenseNo;//证号
    private String name;//姓名
    private String sex;//性别
    private String nationality;//国籍
    /**
     * Strings are stored as passed, null included.
     */
    private String address;//住址
    private String issueDepart;//发证机关
    /**
     * Dates stay as text; nothing here parses or checks them.
     */
    private String birthday;//出生日期
    private String firstIssueDate;//初次领证日期
    private String types;//准驾车型
    private String validFrom;//有效期开始
    private String validTo;//有效期结束
    private String archiveNo;//档案编号
    private String record;//记录
    /**
     * Stored as passed without a check, so a value such as 2 is kept as 2.
     */
    private int dutyStatus;//在岗状态
    /**
     * Free text next to dutyStatus; nothing here ties the two together.
     */
    private String dutyInfo;
    /**
     * Plain int file ids; a 0 passed in is stored like any other value.
     */
    private int frontPicture;//正面图片
    private int backPicture;//反面图片

    /**
     * The back picture comes before the front one, as the caller passes them.
     */
    public DriverLicenseBean(String licenseNo, String name, String sex, String nationality, String address, String issueDepart, String birthday, String firstIssueDate, String types, String validFrom, String validTo, String archiveNo, String record, int dutyStatus, String dutyInfo, int backPicture, int frontPicture) {
        this.licenseNo = licenseNo;
        this.name = name;
        this.sex = sex;
        this.nationality = nationality;
        this.address = address;
        this.issueDepart = issueDepart;
        this.birthday = birthday;
        this.firstIssueDate = firstIssueDate;
        this.types = types;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.archiveNo = archiveNo;
        this.record = record;
        this.dutyStatus = dutyStatus;
        this.dutyInfo = dutyInfo;
        // Fields are assigned by name, not position: with the last arguments 12, 11, the back
        // picture is 12 and getFrontPicture returns 11.
        this.backPicture = backPicture;
        this.frontPicture = frontPicture;
    }

    /**
     * There are no setters, so a change means building a new bean with all seventeen arguments.
     */
    public String getLicenseNo() {
        return licenseNo;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getNationality() {
        return nationality;
    }

    public String getAddress() {
        return address;
    }

    public String getIssueDepart() {
        return issueDepart;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getFirstIssueDate() {
        return firstIssueDate;
    }

    public String getTypes() {
        return types;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public String getArchiveNo() {
        return archiveNo;
    }

    public String getRecord() {
        return record;
    }

    public int getDutyStatus() {
        return dutyStatus;
    }

    public String getDutyInfo() {
        return dutyInfo;
    }

    public int getFrontPicture() {
        return frontPicture;
    }

    public int getBackPicture() {
        return backPicture;
    }
}
