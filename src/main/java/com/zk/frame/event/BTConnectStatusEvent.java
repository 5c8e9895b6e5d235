/*
 * Immutable event pairing a printer address with a state number; listeners compare the int against
 * the state constants they know.
 */
package com.zk.frame.event;

/**
 * A new connection state of the printer at macAddress (288 connecting, 576 failed, 1152
 * connected, ...).
 */
public class BTConnectStatusEvent
{

    private int    state;
    /**
     * Lets listeners tell apart events about different printers.
     */
    private String macAddress;

    public BTConnectStatusEvent(int state, String macAddress)
    {
        this.state = state;
        this.macAddress = macAddress;
    }

    public int getState()
    {
        return state;
    }

    public String getMacAddress()
    {
        return macAddress;
    }
}
