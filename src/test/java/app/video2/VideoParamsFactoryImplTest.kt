/*
 * Gets the VideoParamsFactory from the CoreApiManager registry and checks that it is
 * VideoParamsFactoryImpl and returns the same receiver list on each call. It picks the one
 * receiver hit by the three-people display type and records each packet that receiver delivers.
 * The first packet carries the seats from the creation bundle and the second three empty seats
 * after a null seat update. After release nothing more is delivered.
 */
package app.video2

import android.os.Bundle
import com.cydemex.dreamer.watch.datareceiver.SeatData
import com.cydemex.dreamer.watch.datareceiver.ThreePeopleVideoDataReceiver
import com.duowan.mobile.dispatcher.model.RoomDisplayType
import com.yy.mobile.plugin.fennero.video.VideoParamsFactory
import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataReceiver
import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataPacket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.yy.mobile.ylink.bridge.CoreApiManager
import videoseat.VideoSeatInfo

/**
 * The watch-live receivers the plugin hands the host (the entry puts its factory in the host's API registry at the
 * start): the one a room's display type hits takes the room's seats.
 */
@RunWith(RobolectricTestRunner::class)
class VideoParamsFactoryImplTest {

    @Test
    fun threePeopleRoomSeatsComeFromTheBundleThenFromSeatUpdates() {
        val factory = CoreApiManager.getInstance().getApi(VideoParamsFactory::class.java)
        assertTrue(factory is VideoParamsFactoryImpl)
        val receivers = factory.videoDataReceivers.map { it as VideoDataReceiver }
        // The getter returns the same list object each time rather than building a new one.
        assertSame(factory.videoDataReceivers, factory.videoDataReceivers)
        // Exactly one receiver may claim this display type.
        val hit = receivers.filter { it.isHit(RoomDisplayType.LOVE_VIDEO_THREE_PEOPLE, null) }
        assertEquals(1, hit.size)
        val receiver = hit[0] as ThreePeopleVideoDataReceiver

        val delivered = mutableListOf<List<Any?>>()
        // Uids 7, 0 and 9 fill seats 0, 1 and 2 in order; the 0 still takes its seat.
        val bundle = Bundle().apply { putLongArray("guestUids", longArrayOf(7, 0, 9)) }
        receiver.onCreate(RoomDisplayType.LOVE_VIDEO_THREE_PEOPLE, bundle, VideoDataPacket { delivered.add(it.toList()) })
        // A null seat update is expected to deliver three empty seats.
        receiver.onSeatInfoUpdate(null)
        receiver.onRelease()
        // Made after release, so it must deliver nothing, leaving two packets in all.
        receiver.onSeatInfoUpdate(null)

        // Each VideoSeatInfo pairs a uid with its seat index.
        assertEquals(listOf(VideoSeatInfo(7, 0), VideoSeatInfo(0, 1), VideoSeatInfo(9, 2)), delivered[0])
        assertEquals(List(3) { SeatData.SeatInfo(0L, 0) }, delivered[1])
        assertEquals(2, delivered.size)
    }
}
