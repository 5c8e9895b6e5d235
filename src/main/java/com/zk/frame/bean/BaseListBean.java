/*
 * Holds a list as a raw Gson JsonArray, leaving each item unparsed for subclasses or callers.
 */
package com.zk.frame.bean;

import com.google.gson.JsonArray;

public class BaseListBean {
    private JsonArray list;
    public JsonArray getList() {
        return list;
    }
    public void setList(JsonArray list) {
        this.list = list;
    }
}
