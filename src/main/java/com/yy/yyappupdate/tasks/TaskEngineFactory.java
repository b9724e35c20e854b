/*
 * Builds the default TaskEngine: a single worker thread that runs submitted tasks one at a time in
 * submission order, plus a notifier that posts runnables to the main looper so callbacks reach the
 * UI thread.
 */
package com.yy.yyappupdate.tasks;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskEngineFactory {

    public static TaskEngine createTaskEngine() {
        return new DefaultTaskEngine();
    }

    private TaskEngineFactory() {
        // Can not instantiate.
    }

    private static class DefaultTaskEngine implements TaskEngine {

        private ExecutorService mExecutor;
        private MainThreadNotifier mNotifier;

        @TargetApi(9)
        public DefaultTaskEngine() {
            mNotifier = new DefaultMainThreadNotifier();
            // Core and maximum size of 1 with an unbounded queue means tasks never run
            // concurrently and are never rejected for capacity.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L,
                    TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
            if (Build.VERSION.SDK_INT >= 9) {
                // Lets the lone thread end after 60 idle seconds instead of living for the whole
                // process.
                executor.allowCoreThreadTimeOut(true);
            }
            mExecutor = executor;
        }

        @Override
        public void shutdown() {
            mExecutor.shutdown();
            // After shutdown both fields are null, so executeTask and getNotifier must not be
            // relied on again.
            mExecutor = null;
            mNotifier = null;
        }

        @Override
        public void executeTask(Runnable task) {
            mExecutor.execute(task);
        }

        @Override
        public MainThreadNotifier getNotifier() {
            return mNotifier;
        }

        private static class DefaultMainThreadNotifier implements MainThreadNotifier {

            private Handler mHandler;

            public DefaultMainThreadNotifier() {
                mHandler = new Handler(Looper.getMainLooper());
            }

            @Override
            public void notify(Runnable task) {
                mHandler.post(task);
            }

        }

    }

}
