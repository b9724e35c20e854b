/*
 * Gets each receiver from VideoParamsFactoryImpl's list, choosing the single one that matches a
 * display type. It then checks what the receiver delivers as room data changes. For the ordinary
 * room, the compere comes from the game center's key info and stops being followed after release.
 * For the new multi-video room, onCreate delivers nothing, and seat updates are delivered in order
 * as SeatData.SeatInfo values carrying the same two numbers. The second test also checks that the
 * template configuration is not enabled once the receiver is released.
 */
package com.cydemex.dreamer.watch.datareceiver

import app.video2.VideoParamsFactoryImpl
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.mobile.dispatcher.model.RoomDisplayType
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.plugin.fennero.core.room.api.HideGiftComboEvent
import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataReceiver
import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataPacket
import com.duowan.mobile.basemedia.api.template.TemplateApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room's video receivers, as the plug-in's factory hands them to the host, fill the room's video seats. */
@RunWith(RobolectricTestRunner::class)
class WatchVideoReceiversTest {

    /**
     * single throws if no receiver, or more than one, matches the type. This also checks that the
     * display types do not overlap.
     */
    private fun receiverFor(type: RoomDisplayType): VideoDataReceiver =
        VideoParamsFactoryImpl().videoDataReceivers.map { it as VideoDataReceiver }.single { it.isHit(type, null) }

    @Test
    fun anOrdinaryRoomShowsItsCompereAndFollowsTheKeyInfosNewCompereUntilReleased() {
        val receiver = receiverFor(RoomDisplayType.LOVE_ORDINARY)
        val delivered = mutableListOf<List<Any?>>()
        // onCreate delivers [UidInfo(0, 0)] before any key info arrives.
        receiver.onCreate(RoomDisplayType.LOVE_ORDINARY, null, VideoDataPacket { delivered.add(it.toList()) })
        val gameCenter = LoveModelManager.getModel(GameCenterModel::class.java)!!
        // Key info naming uid 501 as compere delivers [UidInfo(501, 0)].
        gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":0},\"game_type\":0,\"compere_info\":{\"uid\":501}}")
        receiver.onRelease()
        // Sent after release, this key info with uid 502 produces no entry.
        gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":0},\"game_type\":0,\"compere_info\":{\"uid\":502}}")

        assertEquals(listOf(listOf(UidInfo(0, 0)), listOf(UidInfo(501, 0))), delivered)
    }

    @Test
    fun aNewMultiRoomTakesTheSeatUpdatesAndKeepsLeavingFreeForAGuestOffSeat() {
        // The cast throws if the factory's matching receiver is a different class.
        val receiver = receiverFor(RoomDisplayType.LOVE_VIDEO_DATING_NEW) as NewMultiVideoDataReceiver
        val delivered = mutableListOf<List<Any?>>()
        // no seat API holds a snapshot yet: nothing is sent until the first update
        receiver.onCreate(RoomDisplayType.LOVE_VIDEO_DATING_NEW, null, VideoDataPacket { delivered.add(it.toList()) })
        // Each event becomes one SeatInfo carrying the same two numbers, in the same order. (31,
        // 1) and (0, 0) arrive as a single delivered list.
        receiver.onSeatInfoUpdate(listOf(HideGiftComboEvent(31, 1), HideGiftComboEvent(0, 0)))
        receiver.onRelease()

        assertEquals(listOf(listOf(SeatData.SeatInfo(31, 1), SeatData.SeatInfo(0, 0))), delivered)
        // Checked after onRelease: the template configuration ends up disabled.
        assertFalse(TemplateApi.getInstance().config.enabled)
    }
}
