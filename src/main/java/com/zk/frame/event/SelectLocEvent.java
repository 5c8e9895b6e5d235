/*
 * Immutable result of the map picker, read through getters.
 */
package com.zk.frame.event;

/**
 * Carries the place picked on the map: its position, the address typed for it and the fence
 * radius in metres.
 */
public class SelectLocEvent
{

    private double latitude;
    private double longitude;
    private String address;
    /**
     * An int in metres, like LocBean.scope, so it can be passed there unchanged.
     */
    private int    kmCount;

    /**
     * Takes latitude before longitude, the reverse of RefreshFindGoodsListEvent.
     */
    public SelectLocEvent(double latitude, double longitude, String address, int kmCount)
    {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.kmCount = kmCount;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }

    public String getAddress()
    {
        return address;
    }

    public int getKmCount()
    {
        return kmCount;
    }
}
