/*
 * Pairs a task's work with the Executor that should run it.
 */
package com.duowan.cydemex.applaunch.task.interfaces

import java.util.concurrent.Executor

interface ITask {
    /**
     * @return 任务执行在哪个线程
     */
    fun executor(): Executor

    fun run()
}
