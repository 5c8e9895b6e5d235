/*
 * Read-only card entry filled by Gson; a missing key leaves its field null.
 */
package com.zk.frame.bean2;

import com.zk.frame.bean.BaseEntity;

/**
 * A saved bank card: its number and the phone it is registered with.
 */
public class BankCardBean extends BaseEntity {
    private String number;
    private String phone;

    public String getNumber() {
        return number;
    }

    public String getPhone() {
        return phone;
    }
}
