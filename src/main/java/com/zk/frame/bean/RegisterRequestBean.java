/*
 * Holds the seven string values of a registration request: area code, phone, email, login
 * password, wallet password, ar_code and an SMS code. The constructor sets them all at once, and
 * each can then be read or replaced on its own through a getter and setter. No value is checked,
 * trimmed or defaulted, so whatever the caller passes, null included, comes back unchanged.
 */
package com.zk.frame.bean;

public class RegisterRequestBean {
    private String area_code;
    private String telphone;
    private String email;
    private String password;
    private String wallet_password;
    private String ar_code;
    private String sms_code;

    /**
     * Arguments follow the field order. All seven are String, so swapping two neighbours such as
     * password and wallet_password still compiles and is not caught here.
     */
    public RegisterRequestBean(String area_code, String telphone, String email, String password, String wallet_password, String ar_code, String sms_code) {
        this.area_code = area_code;
        this.telphone = telphone;
        this.email = email;
        this.password = password;
        this.wallet_password = wallet_password;
        this.ar_code = ar_code;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getWallet_password() {
        return wallet_password;
    }

    public void setWallet_password(String wallet_password) {
        this.wallet_password = wallet_password;
    }

    public String getAr_code() {
        return ar_code;
    }

    public void setAr_code(String ar_code) {
        this.ar_code = ar_code;
    }

    public String getSms_code() {
        return sms_code;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }
}
