package app.interceptor

import android.app.Application
import android.os.Bundle
import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataPacket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import videoseat.SeatUid
import videoseat.VideoSeatInfo

/** The watch-live bundle interceptors: seats taken from the room bundle's guest uids. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuestUidsBundleInterceptorTest {

    private var seats: Array<Any>? = null
    private val packet = object : VideoDataPacket {
        override fun onConvertCallback(seats: Array<Any>) {
            this@GuestUidsBundleInterceptorTest.seats = seats
        }
    }

    private fun bundle(vararg pairs: Pair<String, LongArray>) = Bundle().apply {
        pairs.forEach { putLongArray(it.first, it.second) }
    }

    @Test
    fun pkRoomSendsSixGuestsByArrayPositionWhileTheSessionHasNoSeats() {
        val interceptor = NewMultiPKWatchLiveBundleDataInterceptor(bundle("guestUids" to longArrayOf(5, 0, 7, 0, 0, 9)))
        assertTrue(interceptor.isInterceptor())
        interceptor.onHandle(packet)
        assertEquals(listOf(SeatUid(5, 0), SeatUid(0, 1), SeatUid(7, 2), SeatUid(0, 3), SeatUid(0, 4), SeatUid(9, 5)), seats!!.toList())
    }

    @Test
    fun fightRoomPutsOwnGuestsAfterTheThreeMatchedOnes() {
        NewMultiFightingWatchLiveBundleDataInterceptor(
            bundle("match_guest" to longArrayOf(1, 2, 3), "guestUids" to longArrayOf(4, 5, 6))
        ).onHandle(packet)
        assertEquals(SeatUid(4, 3), seats!![3])
        assertEquals(6, seats!!.size)
    }

    @Test
    fun wrongCountOrNoValidUidSendsNothing() {
        ThreePeopleWatchLiveBundleDataInterceptor(bundle("guestUids" to longArrayOf(1, 2))).onHandle(packet)
        assertNull(seats)
        NewMultiPartyWatchLiveBundleDataInterceptor(bundle("guestUids" to LongArray(6))).onHandle(packet)
        assertNull(seats)
        ThreePeopleWatchLiveBundleDataInterceptor(bundle("guestUids" to longArrayOf(0, 9, 0))).onHandle(packet)
        assertEquals(VideoSeatInfo(0, 2), seats!![2])
    }
}
