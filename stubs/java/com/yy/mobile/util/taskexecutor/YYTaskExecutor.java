// Stand-in for the platform SDK's task executor (com.yy.mobile.util.taskexecutor): runs work on a
// small background pool or on the main looper, now or after a delay, and removes what is still
// waiting. C and E post to the main looper; F and G remove from it (the SDK's short names); __t posts
// to the main looper and __c runs in the background.
package com.yy.mobile.util.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class YYTaskExecutor {

    public enum TaskType {
        NORMAL, IO
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ScheduledExecutorService POOL = Executors.newScheduledThreadPool(2, r -> {
        Thread t = new Thread(r, "YYTaskExecutor");
        t.setDaemon(true);
        return t;
    });
    private static final Map<Runnable, ScheduledFuture<?>> WAITING = new ConcurrentHashMap<>();

    public static Handler mainThreadHandler() {
        return MAIN;
    }

    // background

    public static void execute(Runnable task) {
        executeDelayed(task, 0);
    }

    public static void execute(Runnable task, TaskType type) {
        executeDelayed(task, 0);
    }

    public static void execute(Runnable task, long delayMs) {
        executeDelayed(task, delayMs);
    }

    public static void executeDelayed(Runnable task, long delayMs) {
        if (task == null) {
            return;
        }
        WAITING.put(task, POOL.schedule(() -> {
            WAITING.remove(task);
            task.run();
        }, Math.max(0, delayMs), TimeUnit.MILLISECONDS));
    }

    // main looper

    public static void postToMainThread(Runnable task) {
        MAIN.post(task);
    }

    public static void postToMainThread(Runnable task, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }

    public static void postToMainThreadDelay(Runnable task, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }

    public static void postToMainThreadDelayed(Runnable task, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }

    public static void runOnMainThread(Runnable task) {
        MAIN.post(task);
    }

    public static void runOnMainThread(Runnable task, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }

    public static void __t(Runnable task) {
        MAIN.post(task);
    }

    public static void __c(Runnable task) {
        execute(task);
    }

    public static void C(Runnable task) {
        MAIN.post(task);
    }

    public static void E(Runnable task) {
        MAIN.post(task);
    }

    public static void E(Runnable task, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }

    // removal: from the main looper and from the background queue

    public static void removeTask(Runnable task) {
        if (task == null) {
            return;
        }
        MAIN.removeCallbacks(task);
        ScheduledFuture<?> waiting = WAITING.remove(task);
        if (waiting != null) {
            waiting.cancel(false);
        }
    }

    public static void removeRunnableFromMainThread(Runnable task) {
        removeTask(task);
    }

    public static void removeFromMainThread(Runnable task) {
        removeTask(task);
    }

    public static void cancelRunOnMainThread(Runnable task) {
        removeTask(task);
    }

    public static void removeCallbacks(Runnable task) {
        removeTask(task);
    }

    public static void remove(Runnable task) {
        removeTask(task);
    }

    public static void cancel(Runnable task) {
        removeTask(task);
    }

    public static void clearRunnable(Runnable task) {
        removeTask(task);
    }

    public static void F(Runnable task) {
        removeTask(task);
    }

    public static void G(Runnable task) {
        removeTask(task);
    }
}
