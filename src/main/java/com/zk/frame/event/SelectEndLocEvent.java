/*
 * Mutable holder for one LocBean, passed to the constructor and exposed through a getter and a
 * setter.
 */
package com.zk.frame.event;

import com.zk.frame.bean2.LocBean;

public class SelectEndLocEvent
{

    private LocBean endLocBean;

    public SelectEndLocEvent(LocBean endLocBean)
    {
        this.endLocBean = endLocBean;
    }

    public LocBean getEndLocBean()
    {
        return endLocBean;
    }

    public void setEndLocBean(LocBean endLocBean)
    {
        this.endLocBean = endLocBean;
    }
}
