/*
 * Gson fills whichever keys the answer has, so one class serves both row kinds, and the fields of
 * the other kind keep their defaults.
 */
package com.zk.frame.bean2;

import com.zk.frame.bean.BaseEntity;

/**
 * One row of the driver and car owner lists: either a truck (truckId, plateNo, owner, model) or a
 * goods yard (siteId, name, origin, terminal names, truck counts, staff, createTime).
 */
public class DriverListItemBean extends BaseEntity {
    /**
     * A yard row leaves this at 0, and plateNo null, when its answer has no such keys.
     */
    private int truckId;
    private String plateNo;
    private String owner;
    private String model;
    /**
     * Likewise 0 on a truck row.
     */
    private int siteId;
    private String name;
    private int truckNum;
    private int currentTrucks;
    /**
     * Counts are kept as sent; nothing here checks currentTrucks against maxTrucks.
     */
    private int maxTrucks;
    private String origin;
    private String terminal;
    /**
     * Held as one string; nothing here splits it.
     */
    private String terminalLocationNames;
    private String operatorUserNames;
    /**
     * Kept as text; nothing here parses it.
     */
    private String createTime;

    public int getTruckId() {
        return truckId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getOwner() {
        return owner;
    }

    public String getModel() {
        return model;
    }

    public int getSiteId() {
        return siteId;
    }

    public String getName() {
        return name;
    }

    public int getTruckNum() {
        return truckNum;
    }

    public int getCurrentTrucks() {
        return currentTrucks;
    }

    public int getMaxTrucks() {
        return maxTrucks;
    }

    public String getOrigin() {
        return origin;
    }

    public String getTerminal() {
        return terminal;
    }

    public String getTerminalLocationNames() {
        return terminalLocationNames;
    }

    public String getOperatorUserNames() {
        return operatorUserNames;
    }

    public String getCreateTime() {
        return createTime;
    }
}
