// Stand-in for the AMap location SDK's AMapLocationClientOption (com.amap.api.location): how a client locates.
// Without setOnceLocation(true) a client keeps reporting, every two seconds.
package com.amap.api.location;

public class AMapLocationClientOption {
    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    boolean onceLocation;

    public void setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
    }

    public void setOnceLocation(boolean once) {
        onceLocation = once;
    }

    /** The stand-in device has one source (its setting), whatever the mode. */
    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
