/*
 * Drives the vote float animation on the main thread. startAnimation places the counter view near
 * a touch point and shows the screen float with the same random image. Delayed Handler messages
 * repeat taps on the screen view and later send a stop, which asks the task controller for the
 * next waiting task. When no task is started, everything is reset, and the views are hidden only
 * when voteMode is NONE. Stop callbacks from the task controller are routed into
 * applyStopStrategy.
 */
package com.cydemex.mobile.vote.anim

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.cydemex.mobile.util.DensityUtil as DensityUtils
import com.cydemex.mobile.vote.gesture.LiveVoteGestureDispatcher
import java.util.Random
import kotlin.math.max

/**
 * 控制器
 */
class LiveVoteFloatController(
    private val rootView: View,
    private val counterView: LiveVoteFloatCounterView,
    private val screenView: LiveVoteFloatScreenView
) {

    companion object {
        /**
         * 消息控制
         */
        private const val MSG_COUNTER_TAP = 1
        private const val MSG_SCREEN_TAP = 2
        private const val MSG_STOP = 3
        /**
         * Both delays are in milliseconds as passed to the Handler: 3000 ms before a stop advances
         * the task chain, and 200 ms between repeated taps.
         */
        private const val MSG_STOP_DELAY = 3000
        private const val MSG_TAP_DELAY = 200
    }

    /**
     * Runs on the main looper, so every tap and stop below happens on the UI thread.
     * removeCallbacksAndMessages(null) cancels all of them at once.
     */
    private val handler: Handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            MSG_COUNTER_TAP -> {
                countdownTap(it.arg1)
                true
            }

            MSG_SCREEN_TAP -> {
                onScreenTap()
                true
            }

            MSG_STOP -> {
                advanceTask()
                true
            }

            else -> false
        }
    }

    /**
     * 操作任务的控制器
     */
    private val taskController = LiveVoteAnimTaskCtrl(operator = object : LiveVoteAnimTaskCtrl.OnStopListener {
        // The controller keeps its default FAIR emit and UNCLEAR stop strategies.
        override fun onStop(strategy: LiveVoteAnimTaskCtrl.StopStrategy) {
            applyStopStrategy(strategy)
        }
    })
    private var voteMode: LiveVoteGestureDispatcher.VoteMode? = null
    private val random = Random()


    /**
     * 执行任务
     */
    private fun advanceTask() {
        val isRunning = taskController.runPendingTask()
        // A false result means no waiting task was started (or the strategy is not FAIR), so the
        // whole animation is reset.
        if (!isRunning) {
            resetAnimation()
        }
    }

    /**
     * counter的连续点击
     * @param clicks 连续点击次数
     */
    private fun countdownTap(clicks: Int) {
        // Example: clicks=3 taps at 0, 200 and 400 ms. The last call leaves remain 0, so the stop
        // fires 3000 ms later, at 3400 ms. Clicks of 0 or less skip tapping and only schedule the
        // stop.
        if (clicks > 0) {
            // Removing first keeps a single countdown chain when calls overlap.
            handler.removeMessages(MSG_COUNTER_TAP)
            screenView.onTapFloat(null)
            val remain = clicks - 1
            if (remain > 0) {
                //重新计时即可
                val msg = Message.obtain(handler, MSG_COUNTER_TAP)
                msg.arg1 = remain
                handler.sendMessageDelayed(msg, MSG_TAP_DELAY.toLong())
                return
            }
        }

        //发送终点倒计时
        handler.sendEmptyMessageDelayed(MSG_STOP, MSG_STOP_DELAY.toLong())
    }

    /**
     * Screen的单次点击
     */
    private fun onScreenTap() {
        handler.removeMessages(MSG_SCREEN_TAP)
        screenView.onTapFloat(null)
        // Reschedules itself every 200 ms with no end condition here; only clearing the handler
        // stops it.
        handler.sendEmptyMessageDelayed(MSG_SCREEN_TAP, MSG_TAP_DELAY.toLong())
    }

    /**
     * 更新view的各种型态
     */
    private fun placeCounter(x: Float, y: Float, type: Int, img: Int) {
        counterView.x = x
        counterView.y = y
        counterView.onTapFloat(type, img, null)
    }

    private fun showScreenFloat(type: Int, img: Int) {
        screenView.onTapFloat(type, img, null)
    }

    private fun stopCounterFloat() {
        counterView.onStopFloat()
    }

    /**
     * 重置，清空任务，并且在没有手势的主动强制下隐藏
     */
    private fun resetAnimation() {
        taskController.reset()
        handler.removeCallbacksAndMessages(null)
        // A null voteMode also leaves the view visible; only NONE hides it.
        if (voteMode == LiveVoteGestureDispatcher.VoteMode.NONE) {
            screenView.onStopFloat()
            rootView.visibility = View.GONE
        }
    }

    private fun applyStopStrategy(strategy: LiveVoteAnimTaskCtrl.StopStrategy) {
        when (strategy) {
            LiveVoteAnimTaskCtrl.StopStrategy.UNCLEAR -> {
                taskController.reset()
                handler.removeCallbacksAndMessages(null)
            }

            // Same as UNCLEAR, plus stopping the screen float; neither hides rootView, while
            // RESTART may.
            LiveVoteAnimTaskCtrl.StopStrategy.CLEAR -> {
                taskController.reset()
                handler.removeCallbacksAndMessages(null)
                screenView.onStopFloat()
            }

            LiveVoteAnimTaskCtrl.StopStrategy.RESTART -> resetAnimation()
        }
    }

    /**
     * 暴露工具方法
     */
    fun setVoteMode(mode: LiveVoteGestureDispatcher.VoteMode) {
        voteMode = mode
    }

    /**
     * 开始动画
     */
    fun startAnimation(
        x: Float,
        y: Float,
        type: Int,
        screenType: Int,
        useType: Boolean
    ) {
        // nextInt(6) yields 0 to 5, and the same index goes to both views.
        val screenImg = random.nextInt(6)
        // Offsets the counter left by DensityUtils.dpToPx(40f) and up by dpToPx(190f) from the
        // touch point, clamped to 0 so a touch near the left or top edge puts the counter at the
        // edge.
        placeCounter(
            max(0f, x - DensityUtils.dpToPx(40f)),
            max(0f, y - DensityUtils.dpToPx(190f)),
            if (useType) type else 0,
            screenImg
        )
        showScreenFloat(screenType, screenImg)
    }

    fun release() {
        // The counter is stopped first; resetAnimation then cancels pending messages and hides
        // rootView only in NONE mode.
        stopCounterFloat()
        resetAnimation()
    }

}
