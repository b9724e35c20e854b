/*
 * Worker threads come from the inline factory, and queued tasks wait in a PriorityBlockingQueue
 * ordered by their compareTo. After each task, afterExecute pulls out any exception a Future
 * captured and applies the strategy chosen at construction.
 */
package com.duowan.cydemex.common.scheduler;

import com.duowan.cydemex.common.log.MLog;

import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A fixed pool whose queued tasks run by priority (Comparable tasks, as YYTaskExecutor hands in);
 * a task that throws is logged, or with THROW rethrown on its worker thread.
 */
public class FifoPriorityThreadPoolExecutor extends ThreadPoolExecutor {

    private static final String TAG = "FifoPriorityThreadPool";

    public enum UncaughtThrowableStrategy {
        THROW, LOG
    }

    private final UncaughtThrowableStrategy mStrategy;

    public FifoPriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize,
                                          UncaughtThrowableStrategy strategy, final String namePrefix) {
        // A keep-alive of 0 ms ends threads above the core size as soon as they go idle.
        super(corePoolSize, maximumPoolSize, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    private final AtomicInteger mCount = new AtomicInteger();

                    @Override
                    public Thread newThread(Runnable r) {
                        // Names count up from 1, e.g. prefix "task-" gives task-1, task-2; daemon
                        // threads don't keep the process alive.
                        Thread thread = new Thread(r, namePrefix + mCount.incrementAndGet());
                        thread.setDaemon(true);
                        return thread;
                    }
                });
        mStrategy = strategy;
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // A Future keeps its own exception, so t arrives null; get on the finished Future rethrows
        // it, wrapped, and a cancellation surfaces the same way.
        if (t == null && r instanceof Future && ((Future<?>) r).isDone()) {
            try {
                ((Future<?>) r).get();
            } catch (Exception e) {
                t = e;
            }
        }
        if (t != null) {
            if (mStrategy == UncaughtThrowableStrategy.THROW) {
                // Thrown on the worker thread, which ends that worker; the pool starts a new one
                // for later tasks.
                throw new RuntimeException(t);
            }
            MLog.error(TAG, t);
        }
    }
}
