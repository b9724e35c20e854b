package com.yy.yyappupdate.tasks;

import com.yy.yyappupdate.AppUpdateRequestFactory;

/**
 * An update task over one request; results go to the main thread through the notifier.
 */
abstract class UpdateTaskBase implements Runnable {

    protected final AppUpdateRequestFactory.UpdateRequest mRequest;
    private final TaskEngine.MainThreadNotifier mNotifier;

    UpdateTaskBase(AppUpdateRequestFactory.UpdateRequest request, TaskEngine.MainThreadNotifier notifier) {
        mRequest = request;
        mNotifier = notifier;
    }

    protected void notifyInMainThread(Runnable task) {
        if (mNotifier != null) {
            mNotifier.notify(task);
        } else {
            task.run();
        }
    }
}
