/*
 * Stand-in for the YY protocol SDK's worker pool: tasks run in order on one background thread.
 */
package com.bratevik.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ProtoThreadPool {

    private static final ProtoThreadPool sInstance = new ProtoThreadPool();

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ProtoThreadPool");
        t.setDaemon(true);
        return t;
    });

    public static ProtoThreadPool getInstance() {
        return sInstance;
    }

    public void addTask(Runnable task) {
        if (task != null) {
            mExecutor.execute(task);
        }
    }
}
