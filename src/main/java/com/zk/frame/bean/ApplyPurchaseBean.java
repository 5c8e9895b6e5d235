package com.zk.frame.bean;

/**
 * Type held by the legacy exchange-app ApplyPurchaseListBean; no member is read.
 */
public class ApplyPurchaseBean {
}
