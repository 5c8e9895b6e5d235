/*
 * Describes one tradable pair: the market, the coin sold, the coin bought, a fee rate for each
 * side, quantity limits, and minimum and maximum prices for each side, all kept as strings. It is
 * Serializable and has no logic beyond three helpers. These helpers return upper-cased copies of
 * the market and coin names while leaving the stored values as set. No numeric field is parsed or
 * compared here, so callers must convert and check them.
 */
package com.zk.frame.bean;

import com.zk.frame.utils.StringUtils;

import java.io.Serializable;

public class TransactionCoinTypeBean implements Serializable {

    private String market;
    private String sell_coin_name;
    private String buy_coin_name;
    /**
     * The fee rates and the four price limits below are raw text and are never parsed or
     * range-checked in this class.
     */
    private String sell_fee_rate;
    private String buy_fee_rate;
    /**
     * Nothing here checks that min_num and max_num are numeric or that min_num is not above
     * max_num.
     */
    private String min_num;
    private String max_num;
    private String sell_min_price;
    private String sell_max_price;
    private String buy_min_price;
    private String buy_max_price;

    /**
     * Upper-cases only when StringUtils.isNotBlank accepts the value, and otherwise returns the
     * stored value unconverted. An accepted value such as "btc" gives "BTC", using the default
     * locale because toUpperCase() is called without a Locale.
     */
    public String getMarket_upperCase() {
        if (StringUtils.isNotBlank(market)) {
            return market.toUpperCase();
        }
        return market;
    }

    /**
     * Same rule as getMarket_upperCase, applied to sell_coin_name; the field itself is not
     * changed.
     */
    public String getSell_coin_name_upperCase() {
        if (StringUtils.isNotBlank(sell_coin_name)) {
            return sell_coin_name.toUpperCase();
        }
        return sell_coin_name;
    }

    /**
     * Same rule as getMarket_upperCase, applied to buy_coin_name; the field itself is not changed.
     */
    public String getBuy_coin_name_upperCase() {
        if (StringUtils.isNotBlank(buy_coin_name)) {
            return buy_coin_name.toUpperCase();
        }
        return buy_coin_name;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getSell_coin_name() {
        return sell_coin_name;
    }

    public void setSell_coin_name(String sell_coin_name) {
        this.sell_coin_name = sell_coin_name;
    }

    public String getBuy_coin_name() {
        return buy_coin_name;
    }

    public void setBuy_coin_name(String buy_coin_name) {
        this.buy_coin_name = buy_coin_name;
    }

    public String getSell_fee_rate() {
        return sell_fee_rate;
    }

    public void setSell_fee_rate(String sell_fee_rate) {
        this.sell_fee_rate = sell_fee_rate;
    }

    public String getBuy_fee_rate() {
        return buy_fee_rate;
    }

    public void setBuy_fee_rate(String buy_fee_rate) {
        this.buy_fee_rate = buy_fee_rate;
    }

    public String getBuy_min_price() {
        return buy_min_price;
    }

    public void setBuy_min_price(String buy_min_price) {
        this.buy_min_price = buy_min_price;
    }

    public String getBuy_max_price() {
        return buy_max_price;
    }

    public void setBuy_max_price(String buy_max_price) {
        this.buy_max_price = buy_max_price;
    }

    public String getSell_min_price() {
        return sell_min_price;
    }

    public void setSell_min_price(String sell_min_price) {
        this.sell_min_price = sell_min_price;
    }

    public String getSell_max_price() {
        return sell_max_price;
    }

    public void setSell_max_price(String sell_max_price) {
        this.sell_max_price = sell_max_price;
    }

    public String getMin_num() {
        return min_num;
    }

    public void setMin_num(String min_num) {
        this.min_num = min_num;
    }

    public String getMax_num() {
        return max_num;
    }

    public void setMax_num(String max_num) {
        this.max_num = max_num;
    }


}
