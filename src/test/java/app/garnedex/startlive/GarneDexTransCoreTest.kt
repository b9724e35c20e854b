package app.garnedex.startlive

import app.allador.event.ContextHolder
import app.allador.event2.CloseOppositeAudioStatusNoticeEvent
import app.proto.ChannelKeyInfo
import app.proto.CloseOppositeAudioStatusResp
import com.cydemex.mobile.env.SvcApp
import com.duowan.cydemex.LiveTemplateManager
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.android.yyloveplaysdk.modelbase.services.LoginService
import com.yy.dreamer.plugin.liveanchorapi.AudioPublishApi
import com.yy.dreamer.plugin.liveanchorapi.MicControlApi
import com.yy.mobile.EventBus
import datachannel.RecordingSvcLink
import intercept.SvcDataChannel
import livestart.AudioTransHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import proto.AllaDorKeyInfo
import services.ServiceLocator
import tv.athena.live.api.entity.ChannelNum
import tv.athena.live.api.stream.param.ForwardStreamParam
import java.lang.reflect.Proxy

/**
 * The audio transfer of a fight (GarneDexTransCore, the loveaudiolive factory's AudioTransHandler):
 * the compere's audio goes to the matched channel while the other side allows it, and stops when it
 * refuses.
 */
@RunWith(RobolectricTestRunner::class)
class GarneDexTransCoreTest {

    private fun <T> engine(api: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        api.cast(Proxy.newProxyInstance(api.classLoader, arrayOf(api)) { _, method, args -> answer(method.name, args) })

    private val link = RecordingSvcLink()

    @After
    fun tearDown() {
        // the match ends, so the process's one transfer core forgets the matched channel
        com.duowan.yylovemodel.PluginBus.INSTANCE.get().post(ContextHolder(AllaDorKeyInfo()))
        LoveModelManager.getInstance().setDataChannel(SvcDataChannel())
        DartsApi.register(MicControlApi::class.java, null)
        DartsApi.register(AudioPublishApi::class.java, null)
        LiveTemplateManager.INSTANCE.unInit()
    }

    @Test
    fun theCompereForwardsToTheMatchedChannelUntilTheOtherSideRefuses() {
        // the media engine (not rebuilt): an open mic, and a publisher that keeps what it is asked
        val forwarded = ArrayList<ForwardStreamParam>()
        var stops = 0
        DartsApi.register(MicControlApi::class.java, engine(MicControlApi::class.java) { name, _ -> if (name == "isMicOpened") true else null })
        DartsApi.register(AudioPublishApi::class.java, engine(AudioPublishApi::class.java) { name, args ->
            if (name == "startForwardChannels") forwarded.add(args!![0] as ForwardStreamParam)
            if (name == "stopAllForwardChannels") stops++
            null
        })
        // the signed-in user 1001 is the room's compere in a fight
        LoveModelManager.getInstance().registerService(object : LoginService() {
            override fun isLogined() = true
            override fun getUid() = 1001L
            override fun getAccountName() = "compere"
        })
        LoveModelManager.getModel(GameCenterModel::class.java)
            .onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":7,\"compere_info\":{\"uid\":1001}}")
        assertTrue(ServiceLocator.get(AudioTransHandler::class.java) is GarneDexTransCore)

        // the fight is matched with channel 5/6; the other side's notice allows the audio
        com.duowan.yylovemodel.PluginBus.INSTANCE.get().post(ContextHolder(AllaDorKeyInfo().apply {
            matchedInfo = ChannelKeyInfo().apply { sid = 5; ssid = 6 }
        }))
        EventBus.getDefault().post(CloseOppositeAudioStatusNoticeEvent(CloseOppositeAudioStatusResp().apply { sid = 5; ssid = 6 }))
        assertEquals(listOf(ChannelNum("5", "6", 1)), forwarded.single().channelNum)

        // a notice for another channel changes nothing; the matched side's refusal stops it
        EventBus.getDefault().post(CloseOppositeAudioStatusNoticeEvent(CloseOppositeAudioStatusResp().apply { sid = 7; ssid = 6; status = 1 }))
        assertEquals(0, stops)
        EventBus.getDefault().post(CloseOppositeAudioStatusNoticeEvent(CloseOppositeAudioStatusResp().apply { sid = 5; ssid = 6; status = 1 }))
        assertEquals(1, stops)
    }

    /** The same match after a stop (the room left the fight's play type and came back) asks the other side again. */
    @Test
    fun theSameMatchAfterTheAudioStoppedAsksTheOtherSideAgain() {
        var stops = 0
        DartsApi.register(MicControlApi::class.java, engine(MicControlApi::class.java) { name, _ -> if (name == "isMicOpened") true else null })
        DartsApi.register(AudioPublishApi::class.java, engine(AudioPublishApi::class.java) { name, _ -> if (name == "stopAllForwardChannels") stops++; null })
        LoveModelManager.getInstance().registerService(object : LoginService() {
            override fun isLogined() = true
            override fun getUid() = 1001L
            override fun getAccountName() = "compere"
        })
        LoveModelManager.getInstance().setDataChannel(link)
        fun playType(type: Int) = LoveModelManager.getModel(GameCenterModel::class.java)
            .onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":$type,\"compere_info\":{\"uid\":1001}}")
        fun matched() = com.duowan.yylovemodel.PluginBus.INSTANCE.get().post(ContextHolder(AllaDorKeyInfo().apply {
            matchedInfo = ChannelKeyInfo().apply { sid = 5; ssid = 6; uid = 2002 }
        }))
        fun queries() = link.sent.count { it.appid == SvcApp.VideoHeart.appid && it.uri == 3720 }

        playType(7)
        matched()
        assertEquals(1, queries())
        EventBus.getDefault().post(CloseOppositeAudioStatusNoticeEvent(CloseOppositeAudioStatusResp().apply { sid = 5; ssid = 6; uid = 2002 }))
        playType(2)
        assertEquals(1, stops)
        playType(7)
        matched()
        assertEquals(2, queries())
    }
}
