package com.zk.frame.bean;

/**
 * Type held by the legacy exchange-app LegalOrderDetailBean; no member is read.
 */
public class LegalOrderBean {
}
