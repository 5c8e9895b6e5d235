/*
 * Serializable pair of one origin LocBean and a list of terminal LocBean entries. The getter
 * returns the same list reference the setter stored, so changes made through it alter this object,
 * and both fields stay null until set.
 */
package com.zk.frame.bean2;

import java.io.Serializable;
import java.util.List;

public class LocationValueBean implements Serializable {

    private LocBean originLocation;
    private List<LocBean> terminalLocations;

    public LocBean getOriginLocation() {
        return originLocation;
    }

    public void setOriginLocation(LocBean originLocation) {
        this.originLocation = originLocation;
    }

    public List<LocBean> getTerminalLocations() {
        return terminalLocations;
    }

    public void setTerminalLocations(List<LocBean> terminalLocations) {
        this.terminalLocations = terminalLocations;
    }
}
