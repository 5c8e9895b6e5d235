/*
 * Read-only bank entry filled by Gson; id is 0 when the answer omits it.
 */
package com.zk.frame.bean2;

import com.zk.frame.bean.BaseEntity;

/**
 * A bank of the bank list; a card is added for it by its id.
 */
public class BankBean extends BaseEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
