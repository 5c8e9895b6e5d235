/*
 * Abstract BaseEntity subtype whose subclasses each supply two strings through getText1 and
 * getText2.
 */
package com.zk.frame.bean2;

import com.zk.frame.bean.BaseEntity;

public abstract class CarStuffBean extends BaseEntity{
    public abstract String getText1();
    public abstract String getText2();
}
