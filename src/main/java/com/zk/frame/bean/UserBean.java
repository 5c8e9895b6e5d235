package com.zk.frame.bean;

/**
 * Payload type of the legacy exchange-app user calls in Api (getUserInfo, getForgetPassVerifyData)
 * that nothing in this app makes; no member is read. The app's user is com.zk.frame.bean2.UserBean.
 */
public class UserBean {
}
