/*
 * One trip's summary plus its points, all filled reflectively from JSON and only read through
 * getters.
 */
package com.zk.frame.bean2;

import java.util.List;

/**
 * The points of one trip with its distance, time and speed.
 */
public class TrailLocDetailBean {
    private float distance;
    private int time;
    private float speed;
    /**
     * null when the JSON lacks the key, empty when the trip has no points; check both before use.
     */
    private List<TrailsBean> trails;

    public float getDistance() {
        return distance;
    }

    public int getTime() {
        return time;
    }

    public float getSpeed() {
        return speed;
    }

    public List<TrailsBean> getTrails() {
        return trails;
    }

    /**
     * One point of the trip.
     */
    public static class TrailsBean {
        /**
         * Coordinates are doubles, which keeps full precision.
         */
        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
