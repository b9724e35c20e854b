package com.yy.pushsvc.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The push SDK's background threads. */
public class PushThreadPool {

    private static final ExecutorService sPool = Executors.newCachedThreadPool();

    public static ExecutorService getPool() {
        return sPool;
    }
}
