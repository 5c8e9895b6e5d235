/*
 * Gives every caller one shared instance whose cached executor runs each added task on an idle
 * pooled thread or on a new one, with no limit on how many run at once.
 */
package com.dormelix.printer.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs printer work (connecting, sending a ticket) off the main thread.
 */
public class ThreadPool {

    private static ThreadPool threadPool;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Synchronized so two first calls at the same time still create only one instance.
     */
    public static synchronized ThreadPool getInstantiation() {
        if (threadPool == null) {
            threadPool = new ThreadPool();
        }
        return threadPool;
    }

    public void addTask(Runnable runnable) {
        executor.execute(runnable);
    }
}
