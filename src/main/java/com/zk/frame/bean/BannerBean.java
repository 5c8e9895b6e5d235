package com.zk.frame.bean;

/**
 * Payload type of a legacy exchange-app call that nothing in this app makes; no member is read.
 */
public class BannerBean {
}
