/*
 * Exercises two room models directly, without the app's start: the heartbeat model fed raw service
 * packets and the avatar frame model fed privilege messages. Heartbeat packets wrap an encoded
 * StreamAuthMsg in PacketBuilder's framing, and an EventBus subscription on VideoHeartBeatEvent
 * records which intervals get published. Privilege messages are round-tripped through protobuf
 * nano bytes before their fields go to the avatar frame model, and a watcher for user 7 records
 * the frame changes it is told about.
 */
package com.cydemex.mobile.model

import android.app.Application
import android.os.Looper
import app.live.event.VideoHeartBeatEvent
import app.proto.AvatarFrameData
import app.proto.AvatarFrameList
import app.proto.Footer
import app.proto.Holder
import app.proto.ResultInfo
import app.proto.StreamAuthMsg
import com.cydemex.gameapi.SvcApp
import com.cydemex.gameapi.service.AvatarFrameWatcher
import com.cydemex.gameapi.service.UserAvatarFrame
import com.duowan.cydemex.model.basemodel.services.YYLoggerService
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.google.protobuf.nano.MessageNano
import com.yy.mobile.EventBus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import packet.PacketBuilder
import proto.PrivilegeMsg

/** The game models of the room as the factory creates them, fed the service packets they take. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameModelsTest {

    @Before
    fun registerTheModelsLogger() {
        // As the app's start registers it before it creates the models.
        LoveModelManager.getInstance().registerService(YYLoggerService())
    }

    /**
     * The message's version is set to the uri and fill() runs after it, so a caller could override
     * it; for 3712 the packet uri and the version are both 3712.
     */
    private fun heartbeatPacket(uri: Int, fill: StreamAuthMsg.() -> Unit): ByteArray =
        PacketBuilder().build(uri, MessageNano.toByteArray(StreamAuthMsg().apply { version = uri; fill() }))

    @Test
    fun videoHeartbeatAnswerPublishesTheIntervalOnlyWhenItSucceeds() {
        val intervals = mutableListOf<Int>()
        // Subscribing before any packet goes in means no event is missed; the subscription is
        // disposed only after the looper drains.
        val sub = EventBus.getInstance().observeEvent(VideoHeartBeatEvent::class.java).subscribe { intervals.add(it.heartbeatInterval) }
        val model = LovePluginHeartbeatModel()
        val appid = SvcApp.VideoHeart.appid

        // Accepted case: heartbeat app id, a ResultInfo with its code left unset, and interval 30.
        model.onReceive(appid, heartbeatPacket(3712) { footer = Footer().apply { result = ResultInfo(); interval = 30 } })
        // Rejected case: result code 5, so interval 60 must not be published.
        model.onReceive(appid, heartbeatPacket(3712) { footer = Footer().apply { result = ResultInfo().apply { code = 5 }; interval = 60 } })
        // Rejected case: the same successful footer, but under the Privilege app id, so interval
        // 90 must not be published.
        model.onReceive(SvcApp.Privilege.appid, heartbeatPacket(3712) { footer = Footer().apply { result = ResultInfo(); interval = 90 } })
        // Events are delivered on the main looper, so it is drained before the subscription is
        // disposed and the list is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        sub.dispose()

        // Only the first packet passes both checks, the heartbeat app id and an unset result code.
        assertEquals(listOf(30), intervals)
    }

    @Test
    fun avatarFramesOfAnAnswerAndABroadcastReachTheWatcherOfThatUser() {
        val model = AvatarFrameModel()
        val seen = mutableListOf<UserAvatarFrame>()
        // The watcher is never released and watches user 7, so only frames for uid 7 should be
        // added to seen.
        model.addWatcher(object : AvatarFrameWatcher {
            override fun isReleased() = false
            override fun onUserAvatarFrameChange(userAvatarFrame: UserAvatarFrame) { seen.add(userAvatarFrame) }
            override fun watchUserId() = 7L
        })
        fun frame(uid: Long, url: String) = AvatarFrameData().apply { this.uid = uid; this.url = url }
        // The privilege service's answer (4056) and broadcast (4057), read as FtsPrivilegeModel reads them.
        val answer = PrivilegeMsg.parseFrom(MessageNano.toByteArray(PrivilegeMsg().apply {
            // Two items: uid 8's frame is not for the watcher but must still be stored by the
            // model.
            uri = 4056; frameId = 7; resp = AvatarFrameList().apply { items = arrayOf(frame(7, "a.png"), frame(8, "b.png")) }
        }))
        val broadcast = PrivilegeMsg.parseFrom(MessageNano.toByteArray(PrivilegeMsg().apply {
            uri = 4057; this.broadcast = Holder().apply { status = frame(7, "c.png") }
        }))

        // The answer is handled before the broadcast, so the broadcast's c.png is the later value
        // for user 7.
        model.handleAvatarFrameResp(answer.frameId, answer.resp)
        model.handleAvatarFrameBroadcast(broadcast.broadcast)

        // The watcher sees a.png from the answer, then c.png from the broadcast; b.png belongs to
        // user 8 and never reaches it.
        assertEquals(listOf("a.png", "c.png"), seen.map { it.url })
        assertEquals("b.png", model.getAvatarFrame(8)?.url)
        // The broadcast replaced user 7's stored frame, so the lookup gives c.png rather than
        // a.png.
        assertEquals("c.png", model.getAvatarFrame(7)?.url)
    }
}
