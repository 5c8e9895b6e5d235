/*
 * Carries three int ids (truck, site and driver user) with plain getters and setters. Each reads 0
 * until set, so a real id of 0 cannot be told apart from one never set.
 */
package com.zk.frame.bean2;

public class MessageDataBean {
    private int truckId;
    private int siteId;
    private int driverUserId;

    public int getTruckId() {
        return truckId;
    }

    public void setTruckId(int truckId) {
        this.truckId = truckId;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public int getDriverUserId() {
        return driverUserId;
    }

    public void setDriverUserId(int driverUserId) {
        this.driverUserId = driverUserId;
    }
}
