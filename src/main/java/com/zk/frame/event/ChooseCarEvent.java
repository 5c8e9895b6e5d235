/*
 * Event payload built in one of two forms: with a CarBean, or with a force-print flag and a plate
 * number. Whichever form is used, the other form's fields stay at null or false.
 */
package com.zk.frame.event;

import com.zk.frame.bean2.CarBean;

public class ChooseCarEvent
{

    private CarBean carBean;

    private boolean isForcePrint;
    private String  plateNo;

    public ChooseCarEvent(CarBean carBean)
    {
        this.carBean = carBean;
    }

    /**
     * Leaves carBean null, so a receiver must check which form it was given.
     */
    public ChooseCarEvent(boolean isForcePrint, String plateNo)
    {
        this.isForcePrint = isForcePrint;
        this.plateNo = plateNo;
    }

    public CarBean getCarBean()
    {
        return carBean;
    }

    public void setCarBean(CarBean carBean)
    {
        this.carBean = carBean;
    }

    public boolean isForcePrint()
    {
        return isForcePrint;
    }

    public void setForcePrint(boolean forcePrint)
    {
        isForcePrint = forcePrint;
    }

    public String getPlateNo()
    {
        return plateNo;
    }

    public void setPlateNo(String plateNo)
    {
        this.plateNo = plateNo;
    }
}
