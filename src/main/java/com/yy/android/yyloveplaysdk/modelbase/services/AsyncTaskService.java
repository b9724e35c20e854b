/*
 * Abstract task runner registered under ASYNC_TASK that adds timeouts, delayed main-thread posting
 * and task removal on top of services.AsyncTaskService.
 */
package com.yy.android.yyloveplaysdk.modelbase.services;

import services.Service;

public abstract class AsyncTaskService extends services.AsyncTaskService {

    public abstract void execute(Runnable task, long timeout);


    public abstract void execute(Runnable task, Runnable mainThreadTask, long timeMillisDelay);

    @Override
    public String getName() {
        return Service.ASYNC_TASK_SERVICE;
    }

    public abstract void postToMainThread(Runnable runnable);

    public abstract void postToMainThread(Runnable runnable, long timeMillisDelay);

    public abstract void removeTask(Runnable runnable);


    // A services.AsyncTaskService too, so the models that read ASYNC_TASK as either type find it.
    @Override
    public void execute(Runnable task) {
        // Delegates with a timeout of 0, so an implementation of execute(task, timeout) also
        // serves this single-argument form.
        execute(task, 0L);
    }
}
