/*
 * Single-method hand-off of a Runnable to an implementation-defined executor; GeneralLogger queues
 * each log record through it.
 */
package com.duowan.cydemex.common.log.logger;

public interface IQueueExecutor {
    void execute(Runnable run);
}
