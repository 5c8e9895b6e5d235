/*
 * Holds referral data: a registration URL, an invite code, an int count and an ExchangeRateBean
 * amount.
 */
package com.zk.frame.bean;

/**
 * 推荐奖励，奖励非根节点用户时返回的数据
 */
public class RecommendRewardInfoBean {

    /**
     * invite_code :
     * number : 0
     * amount : {"money_title":"USDT","money_num":"0.00","money_name":"usdt","rate":0}
     */

    private String register_url;
    private String invite_code;
    /**
     * An int, so it reads 0 both for a count of zero and for a value that was never set.
     */
    private int number;
    /**
     * Stays null until it is set, so callers must check it before reading its fields.
     */
    private ExchangeRateBean amount;

    public String getRegister_url() {
        return register_url;
    }

    public void setRegister_url(String register_url) {
        this.register_url = register_url;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public ExchangeRateBean getAmount() {
        return amount;
    }

    public void setAmount(ExchangeRateBean amount) {
        this.amount = amount;
    }
}
