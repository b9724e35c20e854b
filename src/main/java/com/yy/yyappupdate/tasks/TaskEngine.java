package com.yy.yyappupdate.tasks;

/**
 * Runs the update tasks in the background and hands their results to the main thread.
 */
public interface TaskEngine {

    interface MainThreadNotifier {
        void notify(Runnable task);
    }

    void executeTask(Runnable task);

    MainThreadNotifier getNotifier();

    void shutdown();
}
