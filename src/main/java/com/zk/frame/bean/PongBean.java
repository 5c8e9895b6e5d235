/*
 * Builds the reply to a ping: a long pong value and a tp type, which getJson turns into a JSON
 * string.
 */
package com.zk.frame.bean;

import com.google.gson.Gson;

public class PongBean {

    /**
     * pong : 1528773602694
     * tp : socket_pong
     */

    private long pong;
    private String tp;

    public PongBean(long pong, String tp) {
        this.pong = pong;
        this.tp = tp;
    }

    public long getPong() {
        return pong;
    }

    public void setPong(long pong) {
        this.pong = pong;
    }

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    /**
     * Creates a new Gson on each call and uses the field names as keys, so getJson(5,
     * "socket_pong") gives {"pong":5,"tp":"socket_pong"}. By default Gson drops a null tp, leaving
     * {"pong":5}.
     */
    public static String getJson(long pong, String tp){
        PongBean bean = new PongBean(pong, tp);
        return new Gson().toJson(bean);
    }
}
