/*
 * Carries a coin's settings for posting a buy or sell advert: buy and sell prices, a sell term
 * range, the coin name, amount limits, the user's coin balance and total, and the accepted payment
 * types. Every field is private and has a matching getter and setter without checks, so any range
 * or sign rule is left to callers.
 */
package com.zk.frame.bean;

/**
 * 我要卖，我要买发布广告,币种信息的bean
 */
public class AdvCoinInforBean {

    /**
     * coin_name : btc
     * limit_min : 1000.00
     * limit_max : 2000.00
     * user_coin_num : 99999999
     * user_coin_num_totle : 100000000.00
     * pay_type : 1
     */

    private float price_buy = 0;
    /**
     * Both prices are floats that start at 0, so a price that was never set reads as 0 rather than
     * null. A float holds about seven significant digits: 1234567.89 is stored as 1234567.875.
     */
    private float price_sell = 0;
    /**
     * The sell term bounds are ints that stay 0 when never set, and nothing checks that min is not
     * above max.
     */
    private int term_sell_min;
    private int term_sell_max;
    private String coin_name;
    /**
     * Limits and balances are doubles, unlike the float prices, so they keep about sixteen
     * significant digits.
     */
    private double limit_min;
    private double limit_max;
    private double user_coin_num;
    private double user_coin_num_totle;
    /**
     * Stays null until it is set. The getter returns this same array, so changes made through it
     * also change this bean.
     */
    private String[] pay_type;

    public float getPrice_buy() {
        return price_buy;
    }

    public void setPrice_buy(float price_buy) {
        this.price_buy = price_buy;
    }

    public float getPrice_sell() {
        return price_sell;
    }

    public void setPrice_sell(float price_sell) {
        this.price_sell = price_sell;
    }

    public int getTerm_sell_min() {
        return term_sell_min;
    }

    public void setTerm_sell_min(int term_sell_min) {
        this.term_sell_min = term_sell_min;
    }

    public int getTerm_sell_max() {
        return term_sell_max;
    }

    public void setTerm_sell_max(int term_sell_max) {
        this.term_sell_max = term_sell_max;
    }

    public String getCoin_name() {
        return coin_name;
    }

    public void setCoin_name(String coin_name) {
        this.coin_name = coin_name;
    }

    public double getLimit_min() {
        return limit_min;
    }

    public void setLimit_min(double limit_min) {
        this.limit_min = limit_min;
    }

    public double getLimit_max() {
        return limit_max;
    }

    public void setLimit_max(double limit_max) {
        this.limit_max = limit_max;
    }

    public double getUser_coin_num() {
        return user_coin_num;
    }

    public void setUser_coin_num(double user_coin_num) {
        this.user_coin_num = user_coin_num;
    }

    public double getUser_coin_num_totle() {
        return user_coin_num_totle;
    }

    public void setUser_coin_num_totle(double user_coin_num_totle) {
        this.user_coin_num_totle = user_coin_num_totle;
    }

    public String[] getPay_type() {
        return pay_type;
    }

    public void setPay_type(String[] pay_type) {
        this.pay_type = pay_type;
    }
}
