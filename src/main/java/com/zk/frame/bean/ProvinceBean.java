/*
 * Gson fills name from the JSON; it is null where the key is missing.
 */
package com.zk.frame.bean;

/**
 * One province of assets/city.json.
 */
public class ProvinceBean {
    private String name;

    public String getName() {
        return name;
    }
}
