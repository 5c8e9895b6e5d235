/*
 * Carries the four strings of a transfer request (amount, phone, SMS code and cash_pw), filled by
 * the constructor and exposed through getters and setters. The amount's format and emptiness are
 * not checked.
 */
package com.zk.frame.bean;

public class TransferRequestBean {
    private String amount;
    private String telphone;
    private String sms_code;
    private String cash_pw;

    public TransferRequestBean(String amount, String telphone, String sms_code, String cash_pw) {
        this.amount = amount;
        this.telphone = telphone;
        this.sms_code = sms_code;
        this.cash_pw = cash_pw;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getSms_code() {
        return sms_code;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }

    public String getCash_pw() {
        return cash_pw;
    }

    public void setCash_pw(String cash_pw) {
        this.cash_pw = cash_pw;
    }

    /**
     * Writes every field, including cash_pw and sms_code, into the text exactly as set, wrapping
     * each in single quotes; a null field appears as null.
     */
    @Override
    public String toString() {
        return "TransferRequestBean{" +
                "amount='" + amount + '\'' +
                ", telphone='" + telphone + '\'' +
                ", sms_code='" + sms_code + '\'' +
                ", cash_pw='" + cash_pw + '\'' +
                '}';
    }
}
