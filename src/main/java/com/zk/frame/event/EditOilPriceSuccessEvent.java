/*
 * Mutable payload that pairs an int project id with a float new price; both are set in the
 * constructor and can be changed through setters.
 */
package com.zk.frame.event;

public class EditOilPriceSuccessEvent
{

    private int   projectId;
    /**
     * Held as a float, so decimal prices may not be stored exactly.
     */
    private float newPrice;

    public EditOilPriceSuccessEvent(int projectId, float newPrice)
    {
        this.projectId = projectId;
        this.newPrice = newPrice;
    }

    public int getProjectId()
    {
        return projectId;
    }

    public void setProjectId(int projectId)
    {
        this.projectId = projectId;
    }

    public float getNewPrice()
    {
        return newPrice;
    }

    public void setNewPrice(float newPrice)
    {
        this.newPrice = newPrice;
    }
}
