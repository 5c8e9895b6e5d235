/*
 * Immutable event carrying a list of CarBean.
 */
package com.zk.frame.event;

import com.zk.frame.bean2.CarBean;

import java.util.List;

/**
 * Carries the cars just added to a goods yard.
 */
public class SelectCarEvent
{

    private List<CarBean> list;

    public SelectCarEvent(List<CarBean> list)
    {
        // The caller's list is kept, not copied, so changing it later changes the event.
        this.list = list;
    }
}
