/*
 * Project row filled reflectively and read-only except for price, which has a setter so an edited
 * price can be written back to the same object.
 */
package com.zk.frame.bean2;

import com.zk.frame.bean.BaseEntity;

import java.io.Serializable;

/**
 * An oil, tyre or garage project. id is the project id, companyId the company running it; type is
 * the kind shown on the row, allOperator the names of its staff, price the unit price.
 */
public class RoleCompanyItemBean extends BaseEntity implements Serializable {
    private int id;
    private int companyId;
    private String name;
    private String ownerName;
    private String phone;
    private String type;
    /**
     * All staff names in one String, not a list.
     */
    private String allOperator;
    /**
     * A float, so fractional unit prices fit, unlike a goods yard's int price.
     */
    private float price;
    /**
     * The project's place as a LocBean with coordinates, address text and fence radius.
     */
    private LocBean location;

    public int getId() {
        return id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getName() {
        return name;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPhone() {
        return phone;
    }

    public String getType() {
        return type;
    }

    public String getAllOperator() {
        return allOperator;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public LocBean getLocation() {
        return location;
    }
}
