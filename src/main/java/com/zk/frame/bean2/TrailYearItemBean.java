/*
 * The date text has a fixed format, so sorting items by date text puts them in time order.
 */
package com.zk.frame.bean2;

/**
 * The distance a truck drove on one day ("yyyy-MM-dd").
 */
public class TrailYearItemBean {
    private String date;
    private float distance;

    public String getDate() {
        return date;
    }

    public float getDistance() {
        return distance;
    }
}
