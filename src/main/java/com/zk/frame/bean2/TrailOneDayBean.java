/*
 * Groups a day's totals with its trips; distance and time are the day's sums as sent, and nothing
 * here recomputes them from trailValues.
 */
package com.zk.frame.bean2;

import java.util.List;

/**
 * A truck's trail for one day: the day's distance and time, and its trips.
 */
public class TrailOneDayBean {
    private float distance;
    private int time;
    /**
     * null if the JSON has no trips key.
     */
    private List<TrailBean> trailValues;

    public float getDistance() {
        return distance;
    }

    public int getTime() {
        return time;
    }

    public List<TrailBean> getTrailValues() {
        return trailValues;
    }
}
