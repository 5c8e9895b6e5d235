/*
 * Immutable snapshot of the filter, handed to the list when it must reload. All criteria are kept
 * as Strings exactly as chosen, and nothing here checks them.
 */
package com.zk.frame.event;

/**
 * The find-goods filter as it now stands; criteria not chosen yet are null. longitude and latitude
 * are the user's position.
 */
public class RefreshFindGoodsListEvent
{

    private String country;
    private String sort;
    private String carType;
    private String time;
    /**
     * Price bounds as typed text; comparing them needs parsing by the reader, so that is where a
     * non-number must be handled.
     */
    private String startPrice;
    private String endPrice;
    /**
     * Primitive doubles, so unlike the criteria they cannot be null.
     */
    private double longitude;
    private double latitude;

    /**
     * Takes longitude before latitude, the reverse of SelectLocEvent, so check the argument order
     * at call sites.
     */
    public RefreshFindGoodsListEvent(String country, String sort, String carType, String time, String startPrice, String endPrice, double longitude, double latitude)
    {
        this.country = country;
        this.sort = sort;
        this.carType = carType;
        this.time = time;
        this.startPrice = startPrice;
        this.endPrice = endPrice;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getCountry()
    {
        return country;
    }

    public String getSort()
    {
        return sort;
    }

    public String getCarType()
    {
        return carType;
    }

    public String getTime()
    {
        return time;
    }

    public String getStartPrice()
    {
        return startPrice;
    }

    public String getEndPrice()
    {
        return endPrice;
    }

    public double getLongitude()
    {
        return longitude;
    }

    public double getLatitude()
    {
        return latitude;
    }
}
