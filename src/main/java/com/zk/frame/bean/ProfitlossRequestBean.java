/*
 * Carries an order number with take-profit and stop-loss values, all three as strings set through
 * one constructor.
 */
package com.zk.frame.bean;

public class ProfitlossRequestBean{

    private String order_sn;
    private String takeprofit;
    private String stoploss;

    /**
     * The argument order is order_sn, takeprofit, stoploss. All three are Strings, so swapping
     * takeprofit and stoploss compiles without any warning.
     */
    public ProfitlossRequestBean(String order_sn, String takeprofit, String stoploss) {
        this.order_sn = order_sn;
        this.takeprofit = takeprofit;
        this.stoploss = stoploss;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getTakeprofit() {
        return takeprofit;
    }

    public void setTakeprofit(String takeprofit) {
        this.takeprofit = takeprofit;
    }

    public String getStoploss() {
        return stoploss;
    }

    public void setStoploss(String stoploss) {
        this.stoploss = stoploss;
    }

    /**
     * Each value is wrapped in single quotes, so a null stoploss prints as stoploss='null' rather
     * than failing.
     */
    @Override
    public String toString() {
        return "ProfitlossRequestBean{" +
                "order_sn='" + order_sn + '\'' +
                ", takeprofit='" + takeprofit + '\'' +
                ", stoploss='" + stoploss + '\'' +
                '}';
    }

}
