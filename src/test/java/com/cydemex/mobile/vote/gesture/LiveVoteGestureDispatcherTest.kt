package com.cydemex.mobile.vote.gesture

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.cydemex.mobile.vote.gesture.LiveVoteGestureDispatcher.VoteMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vote.gesture.VoteGestureListener
import java.time.Duration

/** The like gesture: a double tap opens a session in single mode, taps count, a pause of 1 s ends it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveVoteGestureDispatcherTest {

    private val modes = ArrayList<Pair<VoteMode, VoteMode>>()
    private val reported = ArrayList<Int>()
    private var finishedTotal = -1

    private val listener = object : VoteGestureListener {
        override fun onHandle(startMode: VoteMode, endMode: VoteMode, distanceX: Float, distanceY: Float) {
            modes.add(startMode to endMode)
        }

        override fun onReport(pointerCount: Int, pointerIndex: Int, enumOpt: Int, sid: Long) {
            // The second argument is the count of taps since the last report.
            reported.add(pointerIndex)
        }

        override fun onVoteFinished(pointerCount: Int, pointerIndex: Int) {
            finishedTotal = pointerIndex
        }
    }

    private fun tap(): MotionEvent =
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 20f, 0)

    @Test
    fun aSessionCountsEveryTapAndEndsAfterASecondWithoutTaps() {
        val dispatcher = LiveVoteGestureDispatcher()
        dispatcher.addListener(listener)

        assertTrue(dispatcher.onDoubleTap(tap()))
        assertEquals(VoteMode.NONE to VoteMode.SINGLE, modes.last())
        // The first double tap is reported at once.
        assertEquals(listOf(1), reported)

        assertTrue(dispatcher.onSingleTapVote(10f, 20f))
        assertTrue(dispatcher.onSingleTapVote(10f, 20f))
        assertEquals(3, dispatcher.getRealTotalCount())
        // Single mode takes no double tap.
        assertFalse(dispatcher.onDoubleTap(tap()))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

        assertEquals(VoteMode.NONE, modes.last().second)
        assertEquals(3, finishedTotal)
        // Every tap was reported exactly once.
        assertEquals(3, reported.sum())
        assertEquals(0, dispatcher.getRealTotalCount())
        assertFalse(dispatcher.onSingleTapVote(10f, 20f))
    }
}
