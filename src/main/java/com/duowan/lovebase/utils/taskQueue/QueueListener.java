/*
 * Callback contract for a task queue's ready, start and finish events, plus a separate finish
 * callback.
 */
package com.duowan.lovebase.utils.taskQueue;

public interface QueueListener
{
    void onCurrentTaskReady();

    void onCurrentTaskStart(Object task);

    void onCurrentTaskFinish();

    interface FinishCallback
    {
        void doFinish();
    }
}
