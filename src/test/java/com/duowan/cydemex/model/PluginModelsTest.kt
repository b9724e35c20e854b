/*
 * Tests two plugin models, LovePluginHeartbeatModel and PluginBillboardModel, by feeding onReceive
 * packets built from their protobuf messages and recording what reaches the plugin bus. Each test
 * subscribes first, then feeds its packets. It then idles the main looper so queued posts arrive,
 * disposes its subscriptions and compares the recorded list in order. Packets under another
 * service's appid, or with a non-zero result code, are expected to post nothing.
 */
package com.duowan.cydemex.model

import android.app.Application
import android.os.Looper
import app.event.args.BroadcastEventArgs
import app.event.args.HoursRankingQueriedEventArgs
import app.live.event.Tips
import app.live.event.VideoHeartBeatEvent
import app.proto.Config3
import app.proto.CountedMessage
import app.proto.Footer
import app.proto.ResponseStatus
import app.proto.ResultInfo
import app.proto.StreamAuthMsg
import com.cydemex.mobile.env.SvcApp
import com.duowan.cydemex.PluginBus
import com.duowan.cydemex.model.basemodel.services.YYLoggerService
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import packet.PacketBuilder
import proto.BillboardPacket
import proto.HoursUpdateBroadcast

/** The room's plugin models as the factory creates them, fed the service packets they take. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PluginModelsTest {

    /**
     * This runs before each test, so every model constructed below finds the logger already
     * registered.
     */
    @Before
    fun registerTheModelsLogger() {
        // As the app's start registers it before it creates the models.
        LoveModelManager.getInstance().registerService(YYLoggerService())
    }

    /**
     * The uri goes into both the packet header and the message's version field before the caller's
     * fill runs.
     */
    private fun heartbeatPacket(uri: Int, fill: StreamAuthMsg.() -> Unit): ByteArray =
        PacketBuilder().build(uri, MessageNano.toByteArray(StreamAuthMsg().apply { version = uri; fill() }))

    @Test
    fun videoHeartbeatPublishesTheIntervalOfASuccessfulAnswerAndTheCutOffNoticeOnThePluginBus() {
        val seen = mutableListOf<Any>()
        val bus = PluginBus.INSTANCE.get()
        // Intervals and tip texts share one list, so the final assertion also checks their
        // relative order.
        val subs = listOf(
            bus.observeEvent(VideoHeartBeatEvent::class.java).subscribe { seen.add(it.heartbeatInterval) },
            bus.observeEvent(Tips::class.java).subscribe { seen.add(it.tips) })
        val model = LovePluginHeartbeatModel()
        val appid = SvcApp.VideoHeart.appid

        // intervals in ms, as a live model takes them: each one still bound to the plugin bus restarts its heartbeat at it
        model.onReceive(appid, heartbeatPacket(3712) { footer = Footer().apply { result = ResultInfo(); interval = 30000 } })
        // A non-zero code: its 60000 interval is expected never to reach the bus.
        model.onReceive(appid, heartbeatPacket(3712) { footer = Footer().apply { result = ResultInfo().apply { code = 5 }; interval = 60000 } })
        // This is the right uri and a successful result, but under the MessageCenter appid, so
        // 90000 must not appear either.
        model.onReceive(SvcApp.MessageCenter.appid, heartbeatPacket(3712) { footer = Footer().apply { result = ResultInfo(); interval = 90000 } })
        // Uri 3713 carries a cut-off notice whose config text arrives as a Tips event.
        model.onReceive(appid, heartbeatPacket(3713) { config = Config3().apply { text = "cut off" } })
        // Posts may sit queued on the main looper, and idling delivers them before the
        // subscriptions are disposed.
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        subs.forEach { it.dispose() }

        assertEquals(listOf<Any>(30000, "cut off"), seen)
    }

    /**
     * Like heartbeatPacket, this writes the uri into both the header and the message's own uri
     * field.
     */
    private fun billboardPacket(uri: Int, fill: BillboardPacket.() -> Unit): ByteArray =
        PacketBuilder().build(uri, MessageNano.toByteArray(BillboardPacket().apply { this.uri = uri; fill() }))

    @Test
    fun billboardTurnsTheHoursRankingAnswerAndTheRankBroadcastIntoPluginBusEvents() {
        val seen = mutableListOf<Any>()
        val bus = PluginBus.INSTANCE.get()
        val subs = listOf(
            bus.observeEvent(HoursRankingQueriedEventArgs::class.java).subscribe { seen.add(it.ranking) },
            bus.observeEvent(BroadcastEventArgs::class.java).subscribe { seen.add(it.method to it.parameters.toList()) })
        val model = PluginBillboardModel()
        val appid = SvcApp.Billboard.appid
        // Local helper for a ranking answer with the given response code and rank count.
        fun ranking(code: Int, rank: Int) = CountedMessage().apply { status = ResponseStatus().apply { respCode = code }; count = rank }

        model.onReceive(appid, billboardPacket(1043) { hoursRank = ranking(0, 7) })
        // Code 5 fails and the VideoHeart appid is foreign, so of the three queries only rank 7 is
        // published.
        model.onReceive(appid, billboardPacket(1043) { hoursRank = ranking(5, 9) })
        model.onReceive(SvcApp.VideoHeart.appid, billboardPacket(1043) { hoursRank = ranking(0, 11) })
        model.onReceive(appid, billboardPacket(1044) { hoursUpdate = HoursUpdateBroadcast().apply { noticeType = 2; rank = 4 } })
        model.onReceive(appid, billboardPacket(1044) { hoursUpdate = HoursUpdateBroadcast().apply { noticeType = 3; rank = 3 } })
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        subs.forEach { it.dispose() }

        // Notice type 2 becomes the onRankChangeTip broadcast with false and rank 4. The trailing
        // 3 is an Int, not a pair, so notice type 3 arrives as an hours-ranking event carrying
        // rank 3.
        assertEquals(listOf<Any>(7, "onRankChangeTip" to listOf<Any>(false, 4), 3), seen)
    }
}
