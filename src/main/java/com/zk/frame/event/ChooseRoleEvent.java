/*
 * Immutable event with a String role code, not the int role id of RoleBean.
 */
package com.zk.frame.event;

/**
 * Carries the RoleEnum code of the role tab now shown.
 */
public class ChooseRoleEvent
{

    private String roleCode;

    public ChooseRoleEvent(String roleCode)
    {
        this.roleCode = roleCode;
    }

    public String getRoleCode()
    {
        return roleCode;
    }
}
