/*
 * Bundles the ten inputs of an advert post as public strings, all set through one constructor.
 */
package com.zk.frame.bean;

/**
 * 广告发布 数据bean
 */
public class AdvReleasetParameterBean {

    public String coinName;
    public String price;
    public String number;
    public String time;
    public String minPrice;
    public String maxPrice;
    public String remark;
    public String alipay;
    public String wechat;
    public String bank;

    /**
     * Arguments are stored as given, with no trimming or parsing. All ten parameters are Strings,
     * so swapping two of them, such as minPrice and maxPrice, still compiles and goes unnoticed.
     */
    public AdvReleasetParameterBean(String coinName, String price, String number,
                                    String time, String minPrice, String maxPrice,
                                    String remark, String alipay, String wechat, String bank) {
        this.coinName = coinName;
        this.price = price;
        this.number = number;
        this.time = time;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.remark = remark;
        this.alipay = alipay;
        this.wechat = wechat;
        this.bank = bank;
    }



}
