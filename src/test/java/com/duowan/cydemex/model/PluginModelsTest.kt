package com.duowan.cydemex.model

import android.app.Application
import android.os.Looper
import app.live.event.Tips
import app.live.event.VideoHeartBeatEvent
import app.proto.Config3
import app.proto.Footer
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

/** The room's plugin models as the factory creates them, fed the service packets they take. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PluginModelsTest {

    @Before
    fun registerTheModelsLogger() {
        // As the app's start registers it before it creates the models.
        LoveModelManager.getInstance().registerService(YYLoggerService())
    }

    private fun heartbeatPacket(uri: Int, fill: StreamAuthMsg.() -> Unit): ByteArray =
        PacketBuilder().build(uri, MessageNano.toByteArray(StreamAuthMsg().apply { version = uri; fill() }))

    @Test
    fun videoHeartbeatPublishesTheIntervalOfASuccessfulAnswerAndTheCutOffNoticeOnThePluginBus() {
        val seen = mutableListOf<Any>()
        val bus = PluginBus.INSTANCE.get()
        val subs = listOf(
            bus.observeEvent(VideoHeartBeatEvent::class.java).subscribe { seen.add(it.heartbeatInterval) },
            bus.observeEvent(Tips::class.java).subscribe { seen.add(it.tips) })
        val model = LovePluginHeartbeatModel()
        val appid = SvcApp.VideoHeart.appid

        model.onReceive(appid, heartbeatPacket(3712) { footer = Footer().apply { result = ResultInfo(); interval = 30 } })
        model.onReceive(appid, heartbeatPacket(3712) { footer = Footer().apply { result = ResultInfo().apply { code = 5 }; interval = 60 } })
        model.onReceive(SvcApp.MessageCenter.appid, heartbeatPacket(3712) { footer = Footer().apply { result = ResultInfo(); interval = 90 } })
        model.onReceive(appid, heartbeatPacket(3713) { config = Config3().apply { text = "cut off" } })
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        subs.forEach { it.dispose() }

        assertEquals(listOf<Any>(30, "cut off"), seen)
    }
}
