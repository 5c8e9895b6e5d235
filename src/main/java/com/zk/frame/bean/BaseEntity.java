/*
 * Gives subclasses a public int ITEM_TYPE, which defaults to 0, plus its accessors.
 */
package com.zk.frame.bean;

public class BaseEntity {
    public int ITEM_TYPE;

    public int getITEM_TYPE() {
        return ITEM_TYPE;
    }

    public void setITEM_TYPE(int ITEM_TYPE) {
        this.ITEM_TYPE = ITEM_TYPE;
    }
}
