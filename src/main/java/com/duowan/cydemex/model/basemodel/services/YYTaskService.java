/*
 * Maps the play SDK's task calls onto YYTaskExecutor, adding only one combined step that runs work
 * in the background and then on the main thread.
 */
package com.duowan.cydemex.model.basemodel.services;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import services.TaskService;

public final class YYTaskService extends TaskService {


    @Override
    public void execute(Runnable runnable) {
        // The single-argument execute runs the runnable on the main thread, not on a worker.
        LogInjectManager.info("Inject_YYTaskService", "postToMainThread", runnable);
        YYTaskExecutor.postToMainThread(runnable);
    }

    // The play SDK's members, on the same executor.
    @Override
    public void execute(Runnable task, long timeout) {
        YYTaskExecutor.execute(task, timeout);
    }

    @Override
    public void execute(final Runnable task, final Runnable mainThreadTask, long timeMillisDelay) {
        // The wrapper runs task and then posts mainThreadTask. If task throws, mainThreadTask is
        // never posted.
        YYTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                task.run();
                YYTaskExecutor.postToMainThread(mainThreadTask);
            }
        }, timeMillisDelay);
    }

    @Override
    public void postToMainThread(Runnable runnable, long timeMillisDelay) {
        // The delay is in milliseconds and is handed to YYTaskExecutor unchanged.
        YYTaskExecutor.postToMainThread(runnable, timeMillisDelay);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        YYTaskExecutor.postToMainThread(runnable);
    }

    @Override
    public void removeTask(Runnable runnable) {
        YYTaskExecutor.removeTask(runnable);
    }
}
