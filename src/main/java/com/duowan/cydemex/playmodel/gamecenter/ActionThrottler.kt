/*
 * Limits how often a callback runs: calls inside the interval wait on the main looper, and only
 * the latest waiting action runs.
 */
package com.duowan.cydemex.playmodel.gamecenter

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock

/**
 * 动作节流器 - 限制动作执行频率
 * @param intervalMillis 最小执行间隔（毫秒）
 */
class ActionThrottler(private val intervalMillis: Long) {
    private var lastRunTime: Long = 0L
    private var pendingAction: VoidCallback? = null
    
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    // Clearing other queued messages first means several deferred schedules
                    // collapse into one run.
                    removeQueuedMessages()
                    dispatchAction()
                }
            }
        }
    }
    
    private fun removeQueuedMessages() {
        handler.removeMessages(0)
    }

    private fun dispatchAction() {
        val action = pendingAction
        action?.invoke()
        // Time is stamped after the action finishes, so the interval counts from its end.
        lastRunTime = SystemClock.uptimeMillis()
        pendingAction = null
    }
    
    /**
     * 调度一个动作，根据节流间隔决定何时执行
     * @param action 要执行的动作
     */
    fun schedule(action: VoidCallback) {
        // With interval 500, last run at 1000 and now 1200, waitTime is 300, so the action is
        // deferred 300 ms.
        val waitTime = intervalMillis + lastRunTime - SystemClock.uptimeMillis()
        
        if (waitTime <= 0) {
            // 直接执行
            removeQueuedMessages()
            pendingAction = action
            dispatchAction()
        } else {
            // 延迟执行
            pendingAction = action
            handler.sendEmptyMessageDelayed(0, waitTime)
        }
    }

    companion object
}
