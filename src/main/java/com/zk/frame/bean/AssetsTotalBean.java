/*
 * Holds account-wide totals: total, available and frozen quantities as strings, each with an
 * ExchangeRateBean conversion. The class repeats the six amount fields of AssetsItemBean without
 * sharing a type with it, so a change to one class does not reach the other. The sample above
 * shows the converted values arriving as ready-made strings; nothing here computes them from the
 * rate.
 */
package com.zk.frame.bean;

public class AssetsTotalBean {

    /**
     * total_num : 0
     * total_num_exchange : {"money_num":"0.00","rate":6.5264,"money_title":"美元","money_name":"usd"}
     * num : 0
     * num_exchange : {"money_num":"0.00","rate":6.5264,"money_title":"美元","money_name":"usd"}
     * frozen_num : 0
     * frozen_num_exchange : {"money_num":"0.00","rate":6.5264,"money_title":"美元","money_name":"usd"}
     */

    private String total_num;//总资产数量
    private ExchangeRateBean total_num_exchange;//总资产折合
    /**
     * total_num is not derived from num plus frozen_num; a caller that needs the three to agree
     * must check them itself.
     */
    private String num;//可用数量
    private ExchangeRateBean num_exchange;//可用折合
    private String frozen_num;//冻结数量
    private ExchangeRateBean frozen_num_exchange;//冻结折合

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public ExchangeRateBean getTotal_num_exchange() {
        return total_num_exchange;
    }

    public void setTotal_num_exchange(ExchangeRateBean total_num_exchange) {
        this.total_num_exchange = total_num_exchange;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public ExchangeRateBean getNum_exchange() {
        return num_exchange;
    }

    public void setNum_exchange(ExchangeRateBean num_exchange) {
        this.num_exchange = num_exchange;
    }

    public String getFrozen_num() {
        return frozen_num;
    }

    public void setFrozen_num(String frozen_num) {
        this.frozen_num = frozen_num;
    }

    public ExchangeRateBean getFrozen_num_exchange() {
        return frozen_num_exchange;
    }

    public void setFrozen_num_exchange(ExchangeRateBean frozen_num_exchange) {
        this.frozen_num_exchange = frozen_num_exchange;
    }
}
