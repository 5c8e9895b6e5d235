/*
 * Holds a coin amount string and a real-name flag for a coin-selling screen.
 */
package com.zk.frame.bean;

/**
 * 卖币获取手续费等用户信息
 */

public class CoinUserInforBean {

    /**
     * coin_num : 0.0001
     * real_name_status : 1
     */

    private String coin_num;
    /**
     * A primitive boolean, so it reads false both when it was never set and when it was set to
     * false.
     */
    private boolean real_name_status;

    public String getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(String coin_num) {
        this.coin_num = coin_num;
    }

    public boolean isReal_name_status() {
        return real_name_status;
    }

    public void setReal_name_status(boolean real_name_status) {
        this.real_name_status = real_name_status;
    }
}
