/*
 * Declares whether a task runs synchronously, as a read-only flag.
 */
package com.duowan.cydemex.applaunch.task.interfaces

interface ISynchronous {
    /**
     * @return 任务是否同步执行
     */
    val isSync: Boolean
}
