package com.duowan.cydemex.common.scheduler;

/**
 * <p> task executor </p>
 *
 *
 */
public interface ITaskExecutor {

    /**
     * 执行runnable任务
     * 
     * @param task         待执行任务
     * @param delayInMills 时间
     */
    void execute(final Runnable task, final long delayInMills);

    /**
     * 执行runnable任务
     * 
     * @param task         待执行任务
     * @param delayInMills 时间
     * @param priority     优先级
     */
    void execute(Runnable task, long delayInMills, int priority);

    /**
     * 执行一个有超时机制的runnable任务
     * 
     * @param task         要执行的任务
     * @param timeoutTask  超时任务
     * @param timeoutInMills 时间
     */
    void execute(final Runnable task, final Runnable timeoutTask, final long timeoutInMills);

    /**
     * 执行一个有超时机制的runnable任务
     * 
     * @param command             待执行任务
     * @param time                超时任务
     * @param timeoutTimeInMilles 超时时长
     * @param priority            优先级
     */
    void execute(final Runnable command, final Runnable time, final long timeoutTimeInMilles, int priority);

    /**
     * 从队列中删除一个任务
     * 
     * @param r 待删除任务
     */
    void removeTask(final Runnable r);
}
