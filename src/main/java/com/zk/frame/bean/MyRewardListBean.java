/*
 * Extends BaseListBean's raw JSON reward list with a summed ExchangeRateBean and per-coin totals
 * for btc, usdt and eth, all as strings.
 */
package com.zk.frame.bean;

/**
 * 我的奖励界面  主要数据bean
 */

public class MyRewardListBean extends BaseListBean{

    private ExchangeRateBean sum;
    /**
     * Only these three coins have total fields; any other coin's total has nowhere to go in this
     * class.
     */
    private String btc;
    private String usdt;
    private String eth;

    public ExchangeRateBean getSum() {
        return sum;
    }

    public void setSum(ExchangeRateBean sum) {
        this.sum = sum;
    }

    public String getBtc() {
        return btc;
    }

    public void setBtc(String btc) {
        this.btc = btc;
    }

    public String getUsdt() {
        return usdt;
    }

    public void setUsdt(String usdt) {
        this.usdt = usdt;
    }

    public String getEth() {
        return eth;
    }

    public void setEth(String eth) {
        this.eth = eth;
    }
}
