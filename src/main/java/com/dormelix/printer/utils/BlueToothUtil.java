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
        final DeviceConnFactoryManager old = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[btID];
        final DeviceConnFactoryManager manager = new DeviceConnFactoryManager(btID, macAddress);
        ThreadPool.getInstantiation().addTask(new Runnable() {
            @Override
            public void run() {
                synchronized (BlueToothUtil.class) {
                    if (old != null) {
                        old.closePort();
                    }
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[btID] == manager) {
                        manager.openPort();
                    }
                }
            }
        });
    }
}
