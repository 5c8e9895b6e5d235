/*
 * Describes one fenced place used both in requests and in answers. Callers build it with one of
 * the two constructors, while locationId gets a value only reflectively, from a server answer.
 * locationOrder is the single value that can change after construction.
 */
package com.zk.frame.bean2;

import java.io.Serializable;

/**
 * A place with a fence: lat/lon, a name (the address text) and scope, the fence radius in metres.
 * locationOrder is the place's index among a goods yard's end points; locationId is given by the
 * server once the place is saved.
 */
public class LocBean implements Serializable {
    private double lat;
    private double lon;
    private String name;
    private int scope;
    private int locationOrder;
    private int locationId;

    /**
     * Sets the four shared fields; locationOrder and locationId stay 0.
     */
    public LocBean(double lat, double lon, String name, int scope) {
        this.lat = lat;
        this.lon = lon;
        this.name = name;
        this.scope = scope;
    }

    /**
     * Used for end points: delegates to the four-argument constructor, then records the index.
     */
    public LocBean(double lat, double lon, String name, int scope, int locationOrder) {
        this(lat, lon, name, scope);
        this.locationOrder = locationOrder;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public int getScope() {
        return scope;
    }

    public int getLocationId() {
        return locationId;
    }

    /**
     * Rewrites the index given at construction; keep it equal to the place's position among the
     * yard's ends.
     */
    public void setLocationOrder(int locationOrder) {
        this.locationOrder = locationOrder;
    }
}
