/*
 * Serves two roles in one type. Trip rows arrive reflectively with dealId, times, places, distance
 * and time, while the totals have setters so code can fill a head row.
 */
package com.zk.frame.bean2;

import com.zk.frame.bean.BaseEntity;

import java.io.Serializable;

/**
 * One trip of a day's trail: from/to are "yyyy-MM-dd HH:mm:ss", distance in km, time in seconds.
 * The list's head row uses only totalDistance and totalTime, the day's totals.
 */
public class TrailBean extends BaseEntity implements Serializable {
    private int dealId;
    /**
     * The format is fixed-width and starts with the year, so comparing these strings as text
     * orders trips by time.
     */
    private String from;
    private String to;
    private String originLocation;
    private String terminalLocation;
    /**
     * Kilometres as a float, so a value such as 12.5 km fits.
     */
    private float distance;
    /**
     * Seconds as an int, e.g. 3725 is 1 h 2 min 5 s.
     */
    private int time;
    private float totalDistance;
    private int totalTime;

    public int getDealId() {
        return dealId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getOriginLocation() {
        return originLocation;
    }

    public String getTerminalLocation() {
        return terminalLocation;
    }

    public float getDistance() {
        return distance;
    }

    public int getTime() {
        return time;
    }

    public float getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(float totalDistance) {
        this.totalDistance = totalDistance;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
