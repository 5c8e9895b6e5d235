package com.dormelix.printer.utils;

/**
 * Connects the ticket printer: one printer at a time, kept in slot btID of DeviceConnFactoryManager.
 */
public class BlueToothUtil {

    public static int btID = 0;

    /**
     * Closes the printer connected before, if any, and opens the one at macAddress on a pool thread;
     * the progress comes as "action_connect_state" broadcasts.
     */
    public static void connect(String macAddress) {
        DeviceConnFactoryManager old = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[btID];
        if (old != null) {
            old.closePort();
        }
        final DeviceConnFactoryManager manager = new DeviceConnFactoryManager(btID, macAddress);
        ThreadPool.getInstantiation().addTask(new Runnable() {
            @Override
            public void run() {
                manager.openPort();
            }
        });
    }
}
