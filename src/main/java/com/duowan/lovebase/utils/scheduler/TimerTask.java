package com.duowan.lovebase.utils.scheduler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A task run once after its delay by its executor; a finish listener hears when it has run.
 */
public interface TimerTask extends Runnable {

    enum TaskState {
        NOT_INIT, WAITING, INQUEUE, RUNNING, FINISHED
    }

    void cancel();

    String getContext();

    long getDelayTime();

    void setFinishListener(Function1<TimerTask, Object> listener);

    TaskState getState();

    void setState(TaskState state);

    boolean isCanceled();

    void onFinish();

    void postToQueue();

    TimerTaskExecutor getExecutor();

    /** A task under the given key that runs the action once, on the main thread, after the delay. */
    static TimerTask create(long delay, String key, Function0<Unit> action) {
        return new ActionTimerTask(delay, key, action);
    }
}
