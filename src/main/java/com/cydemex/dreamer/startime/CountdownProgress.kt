/*
 * Animates a circular progress bar from full down to zero over a given duration. start fixes an
 * end time, and each tick posted to the view's queue sets the remaining fraction of time. The tick
 * then reposts itself until that fraction reaches zero.
 */
package com.cydemex.dreamer.startime

import com.cydemex.mobile.gamewidget.CircleProgressView

class CountdownProgress(private val mLeftProgressBar: CircleProgressView) {
    private var durationMillis: Long = 15000
    private var endTimeMillis: Long = 0

    fun start(duration: Long) {
        durationMillis = duration
        endTimeMillis = System.currentTimeMillis() + durationMillis
        mLeftProgressBar.post {
            tick()
        }
    }

    private fun tick() {
        val progress = getRemainingFraction()
        updateProgress(progress)
    }

    private fun updateProgress(progress: Float) {
        mLeftProgressBar.progress = progress
        if (progress > 0) {
            mLeftProgressBar.post {
                tick()
            }
        }
    }

    private fun getRemainingFraction(): Float {
        val now = System.currentTimeMillis()
        val remaining = endTimeMillis - now
        // For example, a 15000 ms duration with 3000 ms left gives 0.2.
        return if (remaining <= 0) 0f else remaining.toFloat() / durationMillis
    }
}
