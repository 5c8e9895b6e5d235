/*
 * Gson fills the private fields by reflection, so there are no setters; the type of data follows
 * the Api method's declared type.
 */
package com.zk.frame.bean;

/**
 * Envelope of every server answer: {"code":0,"msg":"...","data":...}; code 0 is success, any other
 * code is an error described by msg.
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
