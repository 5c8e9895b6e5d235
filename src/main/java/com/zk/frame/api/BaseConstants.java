package com.zk.frame.api;

import android.os.Environment;

/**
 * Constants shared by the framework and the app (the app's Constants extends this class).
 */
public class BaseConstants {
    /**
     * Server address every request hangs off; it must end with "/". The system property lets a
     * run or a test point the app at another server.
     */
    public static final String BASE_URL = System.getProperty("zuoyuan.api.url", "http://127.0.0.1:18080/");

    /**
     * The one photo file the camera writes to (request 273) and the text recognition camera
     * writes to; screens read the taken picture back from here. It lies in the cargo directory
     * that createMainDir makes.
     */
    public static String picPath = Environment.getExternalStorageDirectory() + "/cargo/pic.jpg";
}
