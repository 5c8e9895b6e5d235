/*
 * Filled by Gson, and only checked can be written afterwards; the CarStuffBean text getters return
 * plateNo and model.
 */
package com.zk.frame.bean2;

/**
 * A truck. owner is the owner named on the truck, username and phone are the owning account's.
 * Rows show the plate number over the model. checked is the row's selection in a list.
 */
public class CarBean extends CarStuffBean {
    /**
     * 0 when the answer omits it.
     */
    private int truckId;
    private String plateNo;
    private String model;
    private String owner;
    private String username;
    private String phone;
    /**
     * False after parsing unless the answer carries a checked key.
     */
    private boolean checked;

    @Override
    public String getText1() {
        // Null if the answer had no plateNo.
        return plateNo;
    }

    @Override
    public String getText2() {
        return model;
    }

    public int getTruckId() {
        return truckId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getModel() {
        return model;
    }

    public String getOwner() {
        return owner;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
