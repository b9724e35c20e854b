/*
 * Service named ASYNC_TASK_SERVICE whose subclasses decide how execute runs a Runnable.
 */
package services;

public abstract class AsyncTaskService extends BaseService {

    @Override
    public String getName() {
        return ASYNC_TASK_SERVICE;
    }

    public abstract void execute(Runnable task);

}
