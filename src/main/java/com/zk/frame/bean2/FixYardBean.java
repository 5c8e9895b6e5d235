/*
 * Carries a new garage project's values in one constructor call; with no getters, a field-based
 * serializer such as Gson writes each field under its own name.
 */
package com.zk.frame.bean2;

/**
 * A garage project to publish (sent as the JSON body).
 */
public class FixYardBean {
    private String name;
    private LocBean location;
    private String ownerName;
    private String phone;

    public FixYardBean(String name, LocBean location, String ownerName, String phone) {
        this.name = name;
        this.location = location;
        this.ownerName = ownerName;
        this.phone = phone;
    }
}
