/*
 * Pairs an easemob_id with a user_name for one user; both are strings with plain accessors.
 */
package com.zk.frame.bean;

/**
 * 保存环信充值   通过userid 获取   环信id 和昵称
 */
public class EaseUserIdNickNameBean {

    /**
     * easemob_id : EASEMOB_ID_PLACEHOLDER
     * user_name : 13800000000
     */

    private String easemob_id;
    /**
     * Kept as text, so a number-like value such as the sample keeps any leading zeros.
     */
    private String user_name;

    public String getEasemob_id() {
        return easemob_id;
    }

    public void setEasemob_id(String easemob_id) {
        this.easemob_id = easemob_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
