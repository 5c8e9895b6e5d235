/*
 * Mutable holder for one connect-name string, set in the constructor and replaceable through the
 * setter.
 */
package com.zk.frame.event;

public class ConnectBTNameEvent
{
    private String connectBTName;

    public ConnectBTNameEvent(String connectBTName)
    {
        this.connectBTName = connectBTName;
    }

    public String getConnectBTName()
    {
        return connectBTName;
    }

    public void setConnectBTName(String connectBTName)
    {
        this.connectBTName = connectBTName;
    }
}
