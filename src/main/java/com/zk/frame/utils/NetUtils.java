/*
 * Reports connectivity through the static BaseApplication.context, so it works only once that
 * context has been set.
 */
package com.zk.frame.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zk.frame.base.BaseApplication;

/**
 * Network state, read through the application context.
 */
public class NetUtils {
    /**
     * True when a network is connected.
     */
    public static boolean isNetOK() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that is still connecting counts as not connected; no active network gives a
        // null info and so false.
        return info != null && info.isConnected();
    }
}
