package com.duowan.cydemex.common.scheduler;

/**
 * <p> yy线程池 </p>
 *
 *
 */
public interface IYYTaskExecutor extends ITaskExecutor {
    /**
     * 在主线程运行runnable，延迟delayInMills后执行
     * 
     * @param r            待执行的task
     * @param delayInMills 延迟时间
     */
    void postToMainThread(final Runnable r, final long delayInMills);


    /**
     * 在主线程运行runnable，在当前消息队列为空时执行
     * 
     * @param r 待执行的task
     */
    void postIdleRunnableToMainThread(final Runnable r);

    /**
     * 移除一个runnable
     * 
     * @param r 待移除runnable
     */
    void removeRunnableFromMainThread(final Runnable r);
    /**
     * 是否主线程
     */
    boolean isMainThread();

    /**
     * 创建一个queue executor
     * 
     * @return IQueueTaskExecutor ret
     */
    public IQueueTaskExecutor createAQueueExcuter();
}
