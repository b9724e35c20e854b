package com.duowan.cydemex.applaunch.task.interfaces

/**
 * 状态流转 init -> emitted -> running -> runDone
 */
interface IStates {
    /**
     * 当前状态
     */
    val state: Int

    /**
     * 设置为正在运行状态
     */
    fun setStateRunning()

    /**
     * 设置为运行完毕状态
     */
    fun setStateRunDone()

    /**
     * 设置为已入队状态
     */
    fun setStateEmit()
}
