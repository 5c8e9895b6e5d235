/*
 * Event payload with two forms: a list of UserBean, or a force-print flag with a name. Whichever
 * constructor is used leaves the other form's fields at null or false.
 */
package com.zk.frame.event;

import com.zk.frame.bean2.UserBean;

import java.util.List;

public class SelectUserEvent
{


    private List<UserBean> list;

    private boolean isForcePrint;
    private String  name;

    public SelectUserEvent(List<UserBean> list)
    {
        this.list = list;
    }

    /**
     * Leaves list null, so a receiver must check it before iterating.
     */
    public SelectUserEvent(boolean isForcePrint, String name)
    {
        this.isForcePrint = isForcePrint;
        this.name = name;
    }

    public List<UserBean> getList()
    {
        return list;
    }

    public void setList(List<UserBean> list)
    {
        this.list = list;
    }

    public boolean isForcePrint()
    {
        return isForcePrint;
    }

    public void setForcePrint(boolean forcePrint)
    {
        isForcePrint = forcePrint;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
