/*
 * Describes one coin's holdings as decimal strings for the available, frozen and total amounts,
 * each paired with an ExchangeRateBean conversion. As a BaseEntity it also carries ITEM_TYPE. It
 * implements Serializable, but BaseEntity does not, so Java serialization skips ITEM_TYPE and a
 * deserialized copy reads it as 0.
 */
package com.zk.frame.bean;

import java.io.Serializable;

public class AssetsItemBean extends BaseEntity implements Serializable{
    private String coin_name;
    private String coin_title;
    /**
     * Amounts are kept as strings, so no rounding happens here. Any arithmetic needs parsing by
     * the caller, for example new BigDecimal(num).
     */
    private String num;
    private String frozen_num;
    /**
     * Stored independently: nothing derives total_num from num and frozen_num, so the three values
     * agree only if the source sends them that way.
     */
    private String total_num;
    private ExchangeRateBean num_exchange;//数量折合
    private ExchangeRateBean frozen_num_exchange;//冻结折合
    private ExchangeRateBean total_num_exchange;//总资产折合

    public String getCoin_name() {
        return coin_name;
    }

    public void setCoin_name(String coin_name) {
        this.coin_name = coin_name;
    }

    public String getCoin_title() {
        return coin_title;
    }

    public void setCoin_title(String coin_title) {
        this.coin_title = coin_title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getFrozen_num() {
        return frozen_num;
    }

    public void setFrozen_num(String frozen_num) {
        this.frozen_num = frozen_num;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public ExchangeRateBean getNum_exchange() {
        return num_exchange;
    }

    public void setNum_exchange(ExchangeRateBean num_exchange) {
        this.num_exchange = num_exchange;
    }

    public ExchangeRateBean getFrozen_num_exchange() {
        return frozen_num_exchange;
    }

    public void setFrozen_num_exchange(ExchangeRateBean frozen_num_exchange) {
        this.frozen_num_exchange = frozen_num_exchange;
    }

    public ExchangeRateBean getTotal_num_exchange() {
        return total_num_exchange;
    }

    public void setTotal_num_exchange(ExchangeRateBean total_num_exchange) {
        this.total_num_exchange = total_num_exchange;
    }
}
