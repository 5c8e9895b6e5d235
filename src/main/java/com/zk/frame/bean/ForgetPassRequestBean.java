/*
 * Carries a password-reset request: the new password, its repeat and an SMS code, plus an optional
 * area code and phone number.
 */
package com.zk.frame.bean;

public class ForgetPassRequestBean {

    private String password;
    private String re_password;
    private String sms_code;
    private String area_code;
    private String telphone;

    /**
     * The full form takes area_code and telphone first, then password, re_password and sms_code.
     */
    public ForgetPassRequestBean(String area_code, String telphone, String password, String re_password, String sms_code) {
        this.area_code = area_code;
        this.telphone = telphone;
        this.password = password;
        this.re_password = re_password;
        this.sms_code = sms_code;
    }

    /**
     * Leaves area_code and telphone null. Neither constructor compares password with re_password,
     * so matching them is left to the caller.
     */
    public ForgetPassRequestBean(String password, String re_password, String sms_code) {
        this.password = password;
        this.re_password = re_password;
        this.sms_code = sms_code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRe_password() {
        return re_password;
    }

    public void setRe_password(String re_password) {
        this.re_password = re_password;
    }

    public String getSms_code() {
        return sms_code;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }
}
