package com.zuoyuan;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the API server stand-in once per JVM and clears it before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start();
        server.reset();
    }

    /** Runs the main looper until the condition holds: the IO thread answers, the main thread takes it. */
    public static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.met()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public interface Condition {
        boolean met() throws Exception;
    }
}
