/*
 * Fits a staff member into CarStuffBean's two-text row by returning username from getText1 and
 * phone from getText2.
 */
package com.zk.frame.bean2;

/**
 * A staff member bound to a goods yard or a project: id is the row's id, userId the member's
 * user id. Rows show the name over the phone.
 */
public class StuffBean extends CarStuffBean {
    /**
     * id and userId differ: one user bound twice gives two ids with the same userId.
     */
    private int id;
    private int userId;
    private String username;
    private String phone;

    @Override
    public String getText1() {
        return username;
    }

    @Override
    public String getText2() {
        return phone;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }
}
