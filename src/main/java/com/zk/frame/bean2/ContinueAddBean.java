/*
 * CarStuffBean whose two text getters both return null, so it carries no text.
 */
package com.zk.frame.bean2;

public class ContinueAddBean extends CarStuffBean {


    @Override
    public String getText1() {
        return null;
    }

    @Override
    public String getText2() {
        return null;
    }
}
