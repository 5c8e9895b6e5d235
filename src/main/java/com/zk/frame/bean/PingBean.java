/*
 * Holds a ping message with a long ping value and a tp type string; the sample tp is socket_ping.
 */
package com.zk.frame.bean;

public class PingBean {

    /**
     * ping : 1528707153927
     * tp : socket_ping
     */

    private long ping;
    private String tp;

    public long getPing() {
        return ping;
    }

    public void setPing(long ping) {
        this.ping = ping;
    }

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }


}
