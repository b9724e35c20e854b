package com.duowan.cydemex.applaunch.task.interfaces

/**
 * 启动条件
 * 如果有其他任务依赖本任务，等到本任务完成，依赖的任务才会执行
 */
interface ICondition {
    /**
     * 查看剩余的条件数
     */
    fun leftConditionCount(): Int

    /**
     * 递减一个条件
     */
    fun leftConditionCountDown()
}
