// Stand-in for the Pgyer SDK's PgyerObserver (com.pgyersdk.crash): told about each crash caught by
// PgyCrashManager.
package com.pgyersdk.crash;

public interface PgyerObserver {
    void receivedCrash(Thread thread, Throwable throwable);
}
