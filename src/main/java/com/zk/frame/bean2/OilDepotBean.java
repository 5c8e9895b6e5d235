/*
 * Carries a new oil project's values in one constructor call; with no getters, Gson-style
 * serialization writes the fields under their own names.
 */
package com.zk.frame.bean2;

/**
 * An oil project to publish (sent as the JSON body). price is per unit, e.g. 元 per 升.
 */
public class OilDepotBean {
    private String name;
    private String ownerName;
    private LocBean location;
    /**
     * A float, so a price such as 7.5 fits, unlike the int price of a goods yard.
     */
    private float price;
    private String category;
    private String unit;
    private String phone;

    public OilDepotBean(String name, String ownerName, LocBean location, float price, String category, String unit, String phone) {
        this.name = name;
        this.ownerName = ownerName;
        this.location = location;
        this.price = price;
        this.category = category;
        this.unit = unit;
        this.phone = phone;
    }
}
