/*
 * Carries a new tyre project's values in one constructor call; with no getters, Gson-style
 * serialization writes each field under its own name.
 */
package com.zk.frame.bean2;

/**
 * A tyre project to publish (sent as the JSON body).
 */
public class TireYardBean {
    private String name;
    private LocBean location;
    private String ownerName;
    /**
     * Free text, not checked here.
     */
    private String category;
    private String phone;

    public TireYardBean(String name, LocBean location, String ownerName, String category, String phone) {
        this.name = name;
        this.location = location;
        this.ownerName = ownerName;
        this.category = category;
        this.phone = phone;
    }
}
