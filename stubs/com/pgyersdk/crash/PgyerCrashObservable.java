// Stand-in for the Pgyer SDK's PgyerCrashObservable (com.pgyersdk.crash): the observers that PgyCrashManager's
// crash handler tells about each crash.
package com.pgyersdk.crash;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PgyerCrashObservable {
    private static final PgyerCrashObservable INSTANCE = new PgyerCrashObservable();

    private final List<PgyerObserver> observers = new ArrayList<>();

    public static PgyerCrashObservable get() {
        return INSTANCE;
    }

    public synchronized void attach(PgyerObserver observer) {
        observers.add(observer);
    }

    /** A new registration (a new start of the app) begins without the observers of an earlier one. */
    synchronized void detachAll() {
        observers.clear();
    }

    synchronized void notifyCrash(Thread thread, Throwable throwable) {
        for (PgyerObserver observer : observers) {
            try {
                observer.receivedCrash(thread, throwable);
            } catch (Throwable e) {
                Log.e("pgyer", "crash observer failed", e);
            }
        }
    }
}
