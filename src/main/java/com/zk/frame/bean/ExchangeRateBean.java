package com.zk.frame.bean;

import java.io.Serializable;

/**
 * An amount converted into other currencies, held by legacy exchange-app beans; no member is
 * read. Serializable because AssetsItemBean and MyRewardItemBean, which hold it, are.
 */
public class ExchangeRateBean implements Serializable {
}
