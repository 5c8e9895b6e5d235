// Stand-in for the Pgyer SDK's PgyCrashManager (com.pgyersdk.crash), whose crash reports go to the Pgyer
// service: this one only hooks the crashes. The installed handler logs each uncaught exception, tells the
// PgyerCrashObservable's observers, then hands it on to the handler that was there before.
package com.pgyersdk.crash;

import android.util.Log;

public class PgyCrashManager {

    public static void register() {
        PgyerCrashObservable.get().detachAll();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (!(current instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(current));
        }
    }

    private static class CrashHandler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previous;

        CrashHandler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            Log.e("pgyer", "crash in thread " + thread.getName(), throwable);
            PgyerCrashObservable.get().notifyCrash(thread, throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
