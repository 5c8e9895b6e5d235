/*
 * Holds a business licence record: image value, unified credit code, name, type, legal
 * representative, scope, registered capital, founding date, term, premises, registering office and
 * issue date. Apart from the int picture, every field is a string. The twelve-argument constructor
 * fills them all at once, and getters and setters allow later changes. It is Serializable and does
 * no validation or parsing.
 */
package com.zk.frame.bean2;

import java.io.Serializable;

public class GoodsLicenseBean implements Serializable {
    /**
     * The picture is stored as a plain int and is never turned into an image here.
     */
    private int picture;//营业执照的图片
    private String creditNo;//统一信用代码
    private String name;//名称
    private String type_str;//类型
    private String legalPerson;//法定代表人
    private String scope;//经营范围
    /**
     * The field note gives the unit as ten thousand yuan, so a value of "50" stands for 500,000.
     * The text is kept as is, with no conversion.
     */
    private String registerFund;//注册资本(万元)
    private String regDate;//成立日期
    private String openRange;//营业期限
    private String address;//营业场所

    /**
     * Takes twelve arguments in field order, including regDepart and issueDate, which are declared
     * after this constructor. Eleven of them are strings in a row, so a swapped pair such as
     * regDate and issueDate compiles without error.
     */
    public GoodsLicenseBean(int picture, String creditNo, String name, String type_str, String legalPerson, String scope, String registerFund, String regDate, String openRange, String address, String regDepart, String issueDate) {
        this.picture = picture;
        this.creditNo = creditNo;
        this.name = name;
        this.type_str = type_str;
        this.legalPerson = legalPerson;
        this.scope = scope;
        this.registerFund = registerFund;
        this.regDate = regDate;
        this.openRange = openRange;
        this.address = address;
        this.regDepart = regDepart;
        this.issueDate = issueDate;
    }

    /**
     * These two are declared below the constructor but are ordinary instance fields like the rest.
     * With no initializers, their position has no effect on what the constructor stores.
     */
    private String regDepart;//登记机关
    private String issueDate;//发照日期

    public String getCreditNo() {
        return creditNo;
    }

    public void setCreditNo(String creditNo) {
        this.creditNo = creditNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType_str() {
        return type_str;
    }

    public void setType_str(String type_str) {
        this.type_str = type_str;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getRegisterFund() {
        return registerFund;
    }

    public void setRegisterFund(String registerFund) {
        this.registerFund = registerFund;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getOpenRange() {
        return openRange;
    }

    public void setOpenRange(String openRange) {
        this.openRange = openRange;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRegDepart() {
        return regDepart;
    }

    public void setRegDepart(String regDepart) {
        this.regDepart = regDepart;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public int getPicture() {
        return picture;
    }

    public void setPicture(int picture) {
        this.picture = picture;
    }
}
