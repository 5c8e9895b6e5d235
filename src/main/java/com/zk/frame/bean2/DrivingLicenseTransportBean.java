/*
 * Serializable wrapper that groups a DrivingTransportBean under transposeSub and a
 * DrivingLicenseBean under truckSub. Either stays null until set, so callers must check before
 * reading through it.
 */
package com.zk.frame.bean2;

import java.io.Serializable;

public class DrivingLicenseTransportBean implements Serializable {
    private DrivingTransportBean transposeSub;
    private DrivingLicenseBean truckSub;

    public DrivingTransportBean getTransposeSub() {
        return transposeSub;
    }

    public void setTransposeSub(DrivingTransportBean transposeSub) {
        this.transposeSub = transposeSub;
    }

    public DrivingLicenseBean getTruckSub() {
        return truckSub;
    }

    public void setTruckSub(DrivingLicenseBean truckSub) {
        this.truckSub = truckSub;
    }
}
