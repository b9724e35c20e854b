// Stand-in for the YY platform task executor (com.yy.mobile.util.taskexecutor): background work on
// a small thread pool, main-thread work on the main looper; delayed tasks can be removed again.
package com.yy.mobile.util.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class YYTaskExecutor {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    /** Delayed background tasks, keyed by the caller's runnable so removeTask can find them. */
    private static final Map<Runnable, Runnable> DELAYED = new ConcurrentHashMap<>();

    public static void execute(Runnable task) {
        POOL.execute(task);
    }

    public static void execute(Runnable task, long delay) {
        if (delay <= 0) {
            execute(task);
            return;
        }
        Runnable post = () -> {
            if (DELAYED.remove(task) != null) {
                POOL.execute(task);
            }
        };
        DELAYED.put(task, post);
        MAIN.postDelayed(post, delay);
    }

    /** Runs task on the main thread after delay milliseconds. */
    public static void postDelayed(Runnable task, long delay) {
        MAIN.postDelayed(task, delay);
    }

    public static void postToMainThread(Runnable task) {
        MAIN.post(task);
    }

    public static void postToMainThreadDelayed(Runnable task, long delay) {
        MAIN.postDelayed(task, delay);
    }

    /** Drops task wherever it still waits: on the main looper or as a delayed background task. */
    public static void removeTask(Runnable task) {
        MAIN.removeCallbacks(task);
        Runnable post = DELAYED.remove(task);
        if (post != null) {
            MAIN.removeCallbacks(post);
        }
    }

    public static void removeRunnableFromMainThread(Runnable task) {
        MAIN.removeCallbacks(task);
    }
}
