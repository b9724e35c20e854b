/*
 * Counts a circular progress view down from full to zero. start records the end time, and steps
 * posted to the view's queue repeat until the progress reaches zero.
 */
package com.cydemex.dreamer.startime

import com.cydemex.mobile.gamewidget.CircleProgressView

class ProgressViewUpdater(private val mLeftProgressBar: CircleProgressView) {
    private var endTime = 0L
    private var durationMillis = 15 * 1000L

    private fun calculateProgress(): Float {
        val remainingTime = endTime - System.currentTimeMillis()
        // With a 15000 ms duration and 6000 ms left, progress is 0.4. Once the end time has
        // passed, it stays at 0.
        return if (remainingTime <= 0) 0f else remainingTime.toFloat() / durationMillis
    }

    private fun updateProgress() {
        mLeftProgressBar.post {
            updateProgress(calculateProgress())
        }
    }

    private fun updateProgress(nextProgress: Float) {
        mLeftProgressBar.setProgress(nextProgress)
        if (nextProgress > 0f) updateProgress()
    }

    fun start(duration: Long) {
        durationMillis = duration
        endTime = System.currentTimeMillis() + durationMillis
        updateProgress()
    }
}
