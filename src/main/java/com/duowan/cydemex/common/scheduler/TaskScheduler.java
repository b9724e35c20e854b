package com.duowan.cydemex.common.scheduler;

import android.os.Handler;
import android.os.Looper;

import com.duowan.cydemex.common.scheduler.exception.ErrorBundle;

/**
 * Runs the room's delayed UI work on the main thread.
 */
public class TaskScheduler {

    private static Handler sMainHandler;

    public static synchronized Handler getMainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    /** Work done off the main thread, with its result (or failure) handed back on the main thread. */
    public abstract static class Task<T> {
        public abstract T doInBackground() throws Exception;

        public abstract void success(T result);

        public void error(ErrorBundle errorBundle) {
        }
    }

    /** Runs task.doInBackground() on the background executor, then success or error on the main thread. */
    public static <T> void execute(final Task<T> task) {
        YYTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = task.doInBackground();
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            task.success(result);
                        }
                    });
                } catch (final Exception e) {
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            task.error(new ErrorBundle(e));
                        }
                    });
                }
            }
        });
    }
}
