/*
 * Runs the two floating views of the vote animation: a counter placed near the touch point and a
 * full-screen effect. startVoteUnionAnimation starts both with one random index, and
 * stopVoteUnionAnimation stops both. A main-looper Handler drives the repeated screen taps and the
 * delayed finish. LiveVoteAnimTaskCtrl reports stops through a strategy that picks how much to
 * tear down. The last mode set by onVoteModeUpdated decides whether a stop also hides the root
 * view.
 */
package com.cydemex.mobile.vote.anim

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View

import com.duowan.lovebase.utils.DimensionUtil
import com.cydemex.mobile.vote.anim.LiveVoteAnimTaskCtrl.StopStrategy
import com.cydemex.mobile.vote.gesture.LiveVoteGestureDispatcher.VoteMode

import java.util.Random

class LiveVoteAnimPresenter(private val rootView: View,
                            private val counterView: LiveVoteFloatCounterView,
                            private val screenView: LiveVoteFloatScreenView) {
    /**
     * This stays null until the first update, and it hides the root only when it equals NONE.
     */
    private var currentVoteMode: VoteMode? = null
    private val random = Random()

    /**
     * It returns false for unknown message codes so they are not treated as handled.
     */
    private val mHandler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            MSG_WHAT_ANIM_LOOP_BY_COUNT -> {
                onScreenAnimationLoopByCount(it.arg1)
            }
            MSG_WHAT_ANIM_LOOP_BY_TIME -> {
                onScreenAnimationLoopByTime()
            }
            MSG_WHAT_ANIMATION_FINISH -> {
                onScreenAnimationEnd()
            }
            else -> return@Handler false
        }
        return@Handler true
    }

    private val mTaskCtrl = LiveVoteAnimTaskCtrl(
        operator = object : LiveVoteAnimTaskCtrl.OnStopListener {
            override fun onStop(strategy: StopStrategy) {
                stopScreenAnimation(strategy)
            }
        }
    )

    private fun onScreenAnimationEnd() {
        // A finish is ignored while the task controller still has work running.
        if (!mTaskCtrl.isRunning) {
            stopScreenAnimation()
        }
    }

    /**
     * With loopCount 3, screen taps fire at 0, 200 and 400 ms. The third tap computes 0, so the
     * finish is posted 3000 ms later. A count of 0 or less skips the tap and posts the finish.
     */
    private fun onScreenAnimationLoopByCount(loopCount: Int) {
        if(loopCount > 0) {
            mHandler.removeMessages(MSG_WHAT_ANIM_LOOP_BY_COUNT)
            screenView.onTapFloat(null)
            val newLoopCount = loopCount - 1
            if (newLoopCount > 0) {
                val msg = Message.obtain(mHandler, MSG_WHAT_ANIM_LOOP_BY_COUNT)
                msg.arg1 = newLoopCount
                mHandler.sendMessageDelayed(msg, ANIM_LOOP_DELAY)
                return
            }
        }
        mHandler.sendEmptyMessageDelayed(MSG_WHAT_ANIMATION_FINISH, ANIMATION_FINISH_DELAY)
    }

    private fun onScreenAnimationLoopByTime() {
        // This removes duplicates, then repeats every 200 ms until
        // removeCallbacksAndMessages(null) cancels it.
        mHandler.removeMessages(MSG_WHAT_ANIM_LOOP_BY_TIME)
        screenView.onTapFloat(null)

        mHandler.sendEmptyMessageDelayed(MSG_WHAT_ANIM_LOOP_BY_TIME, ANIM_LOOP_DELAY)
    }

    private fun startCounterAnimation(centerX: Float, centerY: Float, countIndex: Int, voteMode: Int) {
        counterView.x = centerX
        counterView.y = centerY
        counterView.onTapFloat(countIndex, voteMode, null)
    }

    private fun startVoteScreenAnimation(screenIndex: Int, voteMode: Int) {
        screenView.onTapFloat(screenIndex, voteMode, null)
    }

    private fun stopCounterAnimation() {
        counterView.onStopFloat()
    }

    private fun stopScreenAnimation() {
        mTaskCtrl.clearTasks()
        // A null token removes every pending message of all three kinds.
        mHandler.removeCallbacksAndMessages(null)
        if (currentVoteMode == VoteMode.NONE) {
            screenView.onStopFloat()
            rootView.visibility = View.GONE
        }
    }

    private fun stopScreenAnimation(strategy: StopStrategy) {
        when (strategy) {
            // UNCLEAR cancels pending work but leaves the current screen effect showing.
            StopStrategy.UNCLEAR -> {
                mTaskCtrl.clearTasks()
                mHandler.removeCallbacksAndMessages(null)
            }
            // CLEAR also stops the screen effect but keeps the root visible.
            StopStrategy.CLEAR -> {
                mTaskCtrl.clearTasks()
                mHandler.removeCallbacksAndMessages(null)
                screenView.onStopFloat()
            }
            // RESTART uses the mode-dependent stop, which hides the root only in NONE mode.
            StopStrategy.RESTART -> {
                stopScreenAnimation()
            }
            else -> {}
        }
    }

    fun onVoteModeUpdated(voteMode: VoteMode) {
        currentVoteMode = voteMode
    }

    fun startVoteUnionAnimation(centerX: Float, centerY: Float, screenIndex: Int,
                                voteMode: Int, isCountIndexAnim: Boolean) {
        // The index ranges from 0 to 5.
        val randomIndex = random.nextInt(6)

        // The counter sits 40 dp left of and 190 dp above the point, clamped at 0. For example, if
        // 40 dp is 120 px, a centerX of 100 px places it at x 0.
        startCounterAnimation(
                (centerX - DimensionUtil.dpToPx(40.0f)).coerceAtLeast(0.0f),
                (centerY - DimensionUtil.dpToPx(190.0f)).coerceAtLeast(0.0f),
                if (!isCountIndexAnim) 0 else screenIndex,
                randomIndex
        )

        // The random index goes as the second argument to both views.
        startVoteScreenAnimation(voteMode, randomIndex)
    }

    fun stopVoteUnionAnimation() {
        stopCounterAnimation()
        stopScreenAnimation()
    }

    companion object {
        /**
         * Gap between repeated screen taps, in milliseconds.
         */
        private const val ANIM_LOOP_DELAY: Long = 200
        /**
         * Delay from the last counted tap to the finish check, in milliseconds.
         */
        private const val ANIMATION_FINISH_DELAY: Long = 3000

        private const val MSG_WHAT_ANIM_LOOP_BY_COUNT = 1
        private const val MSG_WHAT_ANIM_LOOP_BY_TIME = 2
        private const val MSG_WHAT_ANIMATION_FINISH = 3
    }
}
