/*
 * Holds one reward row: coin name, amount, mobile, time text and an ExchangeRateBean price. As a
 * BaseEntity it also carries ITEM_TYPE for list rows.
 */
package com.zk.frame.bean;

import com.zk.frame.utils.StringUtils;

/**
 * 我的奖励 Item列表数据bean
 */
public class MyRewardItemBean extends BaseEntity {
    /**
     * coin_name : BTC
     * coin_num : 0.0385
     * mobile : 138****0000
     * time : 2018-05-31 10:28
     * price : {"money_title":"USDT","money_name":"usdt","money_num":"0.00","rate":0}
     */

    private String coin_name;
    private String coin_num;
    private String mobile;
    private String time;
    private ExchangeRateBean price;

    /**
     * Returns the name upper-cased only when StringUtils.isNotBlank accepts it, so "btc" reads as
     * "BTC". Otherwise it returns the field as stored, which keeps toUpperCase from running on
     * null. The stored field keeps its original case.
     */
    public String getCoin_name() {
        if (StringUtils.isNotBlank(coin_name))
            return coin_name.toUpperCase();
        return coin_name;
    }

    public void setCoin_name(String coin_name) {
        this.coin_name = coin_name;
    }

    public String getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(String coin_num) {
        this.coin_num = coin_num;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ExchangeRateBean getPrice() {
        return price;
    }

    public void setPrice(ExchangeRateBean price) {
        this.price = price;
    }
}
