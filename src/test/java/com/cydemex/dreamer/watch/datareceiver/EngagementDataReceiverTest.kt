/*
 * Drives EngagementDataReceiver directly and records each seat list it delivers. The receiver
 * matches the vertical love display type and not the team fight type. On create it delivers the
 * compere with uid 0. A compere change while it is live delivers the new uid, and after release a
 * further change delivers nothing.
 */
package com.cydemex.dreamer.watch.datareceiver

import com.duowan.mobile.dispatcher.model.RoomDisplayType
import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataPacket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ordinary love room's video receiver puts the compere alone in seat 0, and follows a new left compere. */
@RunWith(RobolectricTestRunner::class)
class EngagementDataReceiverTest {

    @Before
    fun createTheModels() {
        // Runs the launch task before each test.
        com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask().run()
    }

    @After
    fun dropTheObservers() {
        // Drops observers left on the shared notification center so a released receiver cannot
        // react in a later test.
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll()
    }

    @Test
    fun compereTakesSeatZero() {
        val receiver = EngagementDataReceiver()
        // isHit is only queried here with a null second argument.
        assertTrue(receiver.isHit(RoomDisplayType.LOVE_VERTICAL_SCREEN, null))
        assertFalse(receiver.isHit(RoomDisplayType.LOVE_TEAM_FIGHT, null))
        val delivered = mutableListOf<List<Any?>>()

        // The callback records a copy of each delivered array. onCreate delivers [UidInfo(0, 0)]
        // before any compere is known.
        receiver.onCreate(RoomDisplayType.LOVE_ORDINARY, null, VideoDataPacket { delivered.add(it.toList()) })
        // A change from 0 to 42 delivers [UidInfo(42, 0)].
        receiver.changeLeftCompere(0L, 42L)
        receiver.onRelease()
        // The change after onRelease adds no entry, so only two lists are recorded.
        receiver.changeLeftCompere(42L, 43L)

        assertEquals(listOf(listOf(UidInfo(0L, 0)), listOf(UidInfo(42L, 0))), delivered)
    }
}
