/*
 * Created from a scan result with a name and an address; afterwards only state changes, through
 * setState.
 */
package com.zk.frame.bean2;

import com.zk.frame.bean.BaseEntity;

/**
 * A Bluetooth device found by the scan, with its connection state (0 until a state is reported).
 */
public class BluetoothDeviceBean extends BaseEntity {
    private String name;
    private String address;
    private int state;

    public BluetoothDeviceBean(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getState() {
        return state;
    }

    /**
     * No range check: any int is stored as given.
     */
    public void setState(int state) {
        this.state = state;
    }
}
