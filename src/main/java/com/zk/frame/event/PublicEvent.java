/*
 * Event tagged by an int type code. REFRESH_STATUS_COLOR, with the value 1, is the only code
 * defined here.
 */
package com.zk.frame.event;

public class PublicEvent
{

    /**
     * 仅刷新状态栏颜色
     */
    public static final int REFRESH_STATUS_COLOR = 1;

    private int TYPE;

    public PublicEvent(int type)
    {
        TYPE = type;
    }

    public int getTYPE()
    {
        return TYPE;
    }

    public void setTYPE(int TYPE)
    {
        this.TYPE = TYPE;
    }
}
