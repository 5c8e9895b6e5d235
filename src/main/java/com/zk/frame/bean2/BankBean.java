package com.zk.frame.bean2;

import com.zk.frame.bean.BaseEntity;

/**
 * A bank of the bank list.
 */
public class BankBean extends BaseEntity {
    private String name;

    public String getName() {
        return name;
    }
}
