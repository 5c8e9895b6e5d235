/*
 * Holds the role data as parsed from user/user_role or from its cached JSON; any of the three
 * getters can return null, so callers check each before use.
 */
package com.zk.frame.bean2;

import java.util.List;

/**
 * The data of user/user_role: the user, the roles held and the role functions. An empty bean (no
 * cache yet) has all three null.
 */
public class UserRoleBean {
    private UserBean user;
    private List<RoleBean> roles;
    private RoleFuncBean roleFunc;

    public UserBean getUser() {
        return user;
    }

    public List<RoleBean> getRoles() {
        return roles;
    }

    public RoleFuncBean getRoleFunc() {
        return roleFunc;
    }
}
