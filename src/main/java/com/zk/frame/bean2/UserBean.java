/*
 * One user record read reflectively; the profile fields username, nickname, avatar and sex have
 * setters, while userId and phone can only be read.
 */
package com.zk.frame.bean2;

import com.zk.frame.bean.BaseEntity;

/**
 * A user, as the current account (UserRoleBean.user) or as a row of a user list. avatar is a file
 * id; sex is 1 for male and 2 for female. checked is the row's selection in a list.
 */
public class UserBean extends BaseEntity {
    private int userId;
    private String username;
    private String nickname;
    private String phone;
    /**
     * An int file id; 0 when the JSON carries none.
     */
    private int avatar;
    /**
     * 0 when missing, which is neither male nor female.
     */
    private int sex;
    /**
     * Local selection state only; false after parsing unless the JSON has it.
     */
    private boolean checked;

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public int getAvatar() {
        return avatar;
    }

    public void setAvatar(int avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
