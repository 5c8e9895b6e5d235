/*
 * Groups one LegalOrderBean order with a list of PayMethodBean entries and a separate single
 * PayMethodBean.
 */
package com.zk.frame.bean;

import java.util.List;

public class LegalOrderDetailBean {
    private LegalOrderBean order;
    /**
     * banks and bank are independent fields; nothing here keeps bank a member of banks.
     */
    private List<PayMethodBean> banks;
    private PayMethodBean bank;

    public LegalOrderBean getOrder() {
        return order;
    }

    public void setOrder(LegalOrderBean order) {
        this.order = order;
    }

    public List<PayMethodBean> getBanks() {
        return banks;
    }

    public void setBanks(List<PayMethodBean> banks) {
        this.banks = banks;
    }

    public PayMethodBean getBank() {
        return bank;
    }

    public void setBank(PayMethodBean bank) {
        this.bank = bank;
    }
}
