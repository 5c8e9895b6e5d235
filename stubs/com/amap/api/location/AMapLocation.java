// Stand-in for the AMap location SDK's AMapLocation (com.amap.api.location): one position report of the device,
// or the error that kept it from having one (error code 0 means a fix).
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    private final String address;

    /**
     * Reports are immutable in this stub, unlike the SDK class, whose setters such as setErrorCode
     * change them.
     */
    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude, String address) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }
}
