/*
 * One held role; id is an int, unlike the String role codes carried by ChooseRoleEvent.
 */
package com.zk.frame.bean2;

/**
 * One role the user holds; id is a RoleEnum roleId.
 */
public class RoleBean {
    private int id;

    public int getId() {
        return id;
    }
}
