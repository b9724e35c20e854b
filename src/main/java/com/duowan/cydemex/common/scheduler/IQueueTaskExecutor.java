package com.duowan.cydemex.common.scheduler;

/**
 * <p> queue线程池task executor，执行任务时，按照FIFO顺序执行 </p>
 *
 *
 */
public interface IQueueTaskExecutor extends ITaskExecutor {
}
