package com.duowan.cydemex.playmodel.engagement

import android.app.Application
import app.proto.Int64UInt32Message
import app.proto.KeyInfo3
import app.proto.SessionReport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The filter that lets the engagement model skip a key info broadcast: only a broadcast equal to
 * the last one in compere, states and seats counts as the same.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EngagementKeyInfoCheckerTest {

    private fun seat(uid: Long, index: Int) = SessionReport().also { it.timestamp = uid; it.width = index }

    private fun keyInfo(compere: Long, vararg seats: SessionReport) = KeyInfo3().also {
        it.compere = Int64UInt32Message().also { c -> c.first = compere }
        it.activityStatus = 1
        it.guestSeats = arrayOf(*seats)
    }

    @Test
    fun theSameBroadcastInAnotherSeatOrderIsTheSame() {
        val old = keyInfo(7, seat(1, 0), seat(2, 1))
        val new = keyInfo(7, seat(2, 1), seat(1, 0))
        assertTrue(EngagementKeyInfoChecker.isKeyInfoSame(old, new))
    }

    @Test
    fun aNewCompereStateOrGuestIsAChange() {
        val old = keyInfo(7, seat(1, 0))
        assertFalse(EngagementKeyInfoChecker.isKeyInfoSame(old, keyInfo(8, seat(1, 0))))
        assertFalse(EngagementKeyInfoChecker.isKeyInfoSame(old, keyInfo(7, seat(3, 0))))
        assertFalse(EngagementKeyInfoChecker.isKeyInfoSame(old, keyInfo(7, seat(1, 0)).also { it.activityStatus = 2 }))
        assertFalse(EngagementKeyInfoChecker.isKeyInfoSame(old, keyInfo(7)))
        // a missing broadcast on either side is always a change
        assertFalse(EngagementKeyInfoChecker.isKeyInfoSame(null, old))
        assertFalse(EngagementKeyInfoChecker.isKeyInfoSame(old, null))
    }
}
