/*
 * Holds one string value for each of ten fixed trading pairs, from btcusdt to bchusdt, each with a
 * plain getter and setter. The sample above gives 5 for btcusdt and 50 for the other nine. There
 * is no map keyed by pair name, so supporting another pair means adding a field and its accessors.
 */
package com.zk.frame.bean;

public class BailBean {


    /**
     * btcusdt : 5
     * ethusdt : 50
     * ltcusdt : 50
     * zecusdt : 50
     * xmrusdt : 50
     * dashusdt : 50
     * etcusdt : 50
     * eosusdt : 50
     * xrpusdt : 50
     * bchusdt : 50
     */

    private String btcusdt;
    /**
     * Values are kept as strings, so "5" and "5.0" stay distinct, and any numeric comparison needs
     * parsing first.
     */
    private String ethusdt;
    private String ltcusdt;
    private String zecusdt;
    private String xmrusdt;
    private String dashusdt;
    private String etcusdt;
    private String eosusdt;
    private String xrpusdt;
    private String bchusdt;


    /**
     * Each getter returns the raw value, which is null for a pair that was never set.
     */
    public String getBtcusdt() {
        return btcusdt;
    }

    public void setBtcusdt(String btcusdt) {
        this.btcusdt = btcusdt;
    }

    public String getEthusdt() {
        return ethusdt;
    }

    public void setEthusdt(String ethusdt) {
        this.ethusdt = ethusdt;
    }

    public String getLtcusdt() {
        return ltcusdt;
    }

    public void setLtcusdt(String ltcusdt) {
        this.ltcusdt = ltcusdt;
    }

    public String getZecusdt() {
        return zecusdt;
    }

    public void setZecusdt(String zecusdt) {
        this.zecusdt = zecusdt;
    }

    public String getXmrusdt() {
        return xmrusdt;
    }

    public void setXmrusdt(String xmrusdt) {
        this.xmrusdt = xmrusdt;
    }

    public String getDashusdt() {
        return dashusdt;
    }

    public void setDashusdt(String dashusdt) {
        this.dashusdt = dashusdt;
    }

    public String getEtcusdt() {
        return etcusdt;
    }

    public void setEtcusdt(String etcusdt) {
        this.etcusdt = etcusdt;
    }

    public String getEosusdt() {
        return eosusdt;
    }

    public void setEosusdt(String eosusdt) {
        this.eosusdt = eosusdt;
    }

    public String getXrpusdt() {
        return xrpusdt;
    }

    public void setXrpusdt(String xrpusdt) {
        this.xrpusdt = xrpusdt;
    }

    public String getBchusdt() {
        return bchusdt;
    }

    public void setBchusdt(String bchusdt) {
        this.bchusdt = bchusdt;
    }
}
