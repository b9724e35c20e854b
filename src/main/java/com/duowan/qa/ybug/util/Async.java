/*
 * Runs each task on a shared cached thread pool that reuses idle threads and adds new ones on
 * demand.
 */
package com.duowan.qa.ybug.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Async {
    private static final Executor executor = Executors.newCachedThreadPool();

    public static void excu(Runnable runnable) {
        executor.execute(runnable);
    }
}
