/*
 * Filled in two steps: the constructor takes the first screen's values, then setOriginLocation and
 * setTerminalLocations add the places, which stay null until those calls. When this type is parsed
 * from the location answer, only the two place fields carry data.
 */
package com.zk.frame.bean2;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * A goods yard to publish (the body of site/create), filled over two screens: first the yard's
 * data, then its start and end places. Also the answer of site/{siteId}/location, which carries
 * only the places.
 */
public class ReleaseGoodsYardBean implements Serializable {
    private String name;
    private String owner;
    private int maxTrucks;
    private String origin;
    private int price;
    /**
     * Kept by reference, not copied: later changes to the caller's list show up in the body.
     */
    private List<Integer> operatorUserIds;
    private String sendDate;
    private LocBean originLocation;
    /**
     * The list order and each LocBean's locationOrder both give the ends' sequence, so change them
     * together.
     */
    private LinkedList<LocBean> terminalLocations;

    public ReleaseGoodsYardBean(String name, String owner, int maxTrucks, String origin, int price, List<Integer> operatorUserIds, String sendDate) {
        this.name = name;
        this.owner = owner;
        this.maxTrucks = maxTrucks;
        this.origin = origin;
        this.price = price;
        this.operatorUserIds = operatorUserIds;
        this.sendDate = sendDate;
    }

    public LocBean getOriginLocation() {
        return originLocation;
    }

    public void setOriginLocation(LocBean originLocation) {
        this.originLocation = originLocation;
    }

    public LinkedList<LocBean> getTerminalLocations() {
        return terminalLocations;
    }

    public void setTerminalLocations(LinkedList<LocBean> terminalLocations) {
        this.terminalLocations = terminalLocations;
    }
}
