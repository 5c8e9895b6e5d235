/*
 * Wraps one list of ApplyPurchaseBean items, which stays null until it is set.
 */
package com.zk.frame.bean;

import java.util.List;

public class ApplyPurchaseListBean {
    private List<ApplyPurchaseBean> list;

    public List<ApplyPurchaseBean> getList() {
        return list;
    }

    public void setList(List<ApplyPurchaseBean> list) {
        this.list = list;
    }
}
