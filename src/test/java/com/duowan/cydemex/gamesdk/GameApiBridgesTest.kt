package com.duowan.cydemex.gamesdk

import android.os.Looper
import android.view.View
import app.proto.AvatarFrameData
import app.proto.AvatarFrameList
import com.cydemex.dreamer.channel.AvatarFrameUiServiceImpl
import com.cydemex.mobile.model.AvatarFrameModel
import com.opensource.svgaplayer.SVGAImageView
import com.yy.mobile.plugin.fennero.ui.service.AvatarFrameUiService
import android.content.Context
import app.gameapi.GameApi
import app.gift.compere.CompereServiceDelegate
import app.proto.Header2
import app.proto.LongBoolRecord
import app.proto.MessageListHolder
import app.proto.RequestPacket
import app.proto.context
import app.proto.longArray
import app.proto.uri
import app.subscribe.model.LoveRoomSubscribeModel
import app.svc.ProtoSvcModel
import com.cydemex.mobile.env.SvcApp
import com.cydemex.mobile.lbs.location.LocationApi
import com.garvato.core.foundation.LocationCore
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.duowan.cydemex.LiveTemplateManager
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.google.protobuf.nano.MessageNano
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.dreamer.plugin.liveanchorapi.PerformanceLevelApi
import com.yy.dreamer.plugin.liveanchorapi.entity.PerformanceLevelWrapper
import intercept.SvcDataChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import packet.PacketBuilder
import java.util.concurrent.TimeUnit
import datachannel.RecordingSvcLink

/**
 * The host APIs that the room plug-in's start hands to the game SDK (GameSdk.load), as the games
 * call them through GameApi: they reach the live anchor SDK and the room's services.
 */
@RunWith(RobolectricTestRunner::class)
class GameApiBridgesTest {

    private val link = RecordingSvcLink()

    @Before
    fun loadTheGameSdk() {
        MainSyncVLModelTask().run()
        // earlier tests hand GameApi hosts of their own: the host unloads the game SDK and the
        // plug-in entry's init loads it again
        GameSdkHelper.release()
        GameSdkHelper.init()
        GameSdkHelper.start()
    }

    @After
    fun tearDown() {
        DartsApi.register(PerformanceLevelApi::class.java, null)
        LoveModelManager.getInstance().setDataChannel(SvcDataChannel())
        LiveTemplateManager.INSTANCE.unInit()
    }

    /** The phone's performance level a game sets reaches the live anchor SDK's setting (which the host hands in) as that level. */
    @Test
    fun aGamesPhoneLevelReachesTheLiveAnchorSdk() {
        val applied = ArrayList<PerformanceLevelWrapper>()
        DartsApi.register(PerformanceLevelApi::class.java, object : PerformanceLevelApi {
            override fun setPhonePerformanceLevel(level: PerformanceLevelWrapper) { applied.add(level) }
        })

        GameApi.mediaApi.setPhonePerformanceLevel(0)
        GameApi.mediaApi.setPhonePerformanceLevel(1)
        GameApi.mediaApi.setPhonePerformanceLevel(2)

        assertEquals(listOf(PerformanceLevelWrapper.Level_0, PerformanceLevelWrapper.Level_1, PerformanceLevelWrapper.Level_2), applied)
    }

    /** A game's subscribe query goes through the room's subscribe service to the template service and ends with its answer for that room. */
    @Test
    fun aGamesSubscribeQueryIsAnsweredByTheTemplateService() {
        LoveModelManager.getInstance().setDataChannel(link)
        val answers = ArrayList<Boolean>()
        val sub = GameApi.frustratingApi.querySubscribe(8801L, true).subscribe({ answers.add(it) }, {})

        val request = link.sent.single { it.appid == SvcApp.LoveTemplate.appid && it.uri == 3730 }
        val asked = (request.payload as ProtoSvcModel.UriPbData).msg as RequestPacket
        assertEquals(listOf(8801L), asked.longArray!!.values.toList())
        assertTrue(answers.isEmpty())

        val reply = RequestPacket().apply {
            uri = 3731
            context = asked.context
            deviceState = MessageListHolder().apply {
                header = Header2().apply { code = 0 }
                entries = arrayOf(LongBoolRecord().apply { value = 8801L; enabled = true })
            }
        }
        LoveRoomSubscribeModel.getInstance()!!.onReceive(SvcApp.LoveTemplate.appid, PacketBuilder().build(3731, MessageNano.toByteArray(reply)))
        shadowOf(Looper.getMainLooper()).idle()
        sub.dispose()

        assertEquals(listOf(true), answers)
    }

    /** The room's subscribe query is subscribed on an io thread: an answer that comes before then still ends the query. */
    @Test
    fun aSubscribeQueryAnsweredBeforeItIsSubscribedEndsWithTheAnswer() {
        LoveModelManager.getInstance().setDataChannel(link)
        val query = GameApi.frustratingApi.querySubscribe(8802L, true)
        val asked = (link.sent.single { it.appid == SvcApp.LoveTemplate.appid && it.uri == 3730 }.payload as ProtoSvcModel.UriPbData).msg as RequestPacket
        val reply = RequestPacket().apply {
            uri = 3731
            context = asked.context
            deviceState = MessageListHolder().apply {
                header = Header2().apply { code = 0 }
                entries = arrayOf(LongBoolRecord().apply { value = 8802L; enabled = true })
            }
        }
        LoveRoomSubscribeModel.getInstance()!!.onReceive(SvcApp.LoveTemplate.appid, PacketBuilder().build(3731, MessageNano.toByteArray(reply)))

        query.test().awaitDone(2, TimeUnit.SECONDS).assertValue(true)
    }

    /**
     * A seat user's city shows on the compere's card only when the user is in the province this
     * phone was last located in; a city of more than four characters is cut to three and "...".
     */
    @Test
    fun aSeatUsersCityShowsOnlyInThePhonesProvince() {
        RuntimeEnvironment.getApplication().getSharedPreferences(LocationCore.PREFS, Context.MODE_PRIVATE).edit()
                .putString(LocationCore.KEY_PROVINCE, "Guangdong Province").putString(LocationCore.KEY_CITY, "Guangzhou").commit()
        // the phone is located (the location SDK keeps the answer as its cache)
        CoreApiManager.getInstance().getApi(LocationApi::class.java)!!.getRecentLocationInfo(1L, 1)
        val shown = ArrayList<String>()
        val show: (String) -> Any? = { shown.add(it) }

        CompereServiceDelegate.getShowLbsCity("guangdong", "Shenzhen", 42L, show)
        CompereServiceDelegate.getShowLbsCity("guangdong", "Wuxi", 43L, show)
        CompereServiceDelegate.getShowLbsCity("Hunan", "Changsha", 44L, show)

        assertEquals(listOf("She...", "Wuxi"), shown)
    }

    /**
     * The host's avatar frame view (the service it finds in the dreamerloveimpl registry) shows the
     * frame the privilege service gave for the seat's user, and drops it when the seat empties.
     */
    @Test
    fun theHostsAvatarFrameViewShowsTheSeatUsersFrame() {
        LoveModelManager.getModel(AvatarFrameModel::class.java)!!.handleAvatarFrameResp(7L,
                AvatarFrameList().apply { items = arrayOf(AvatarFrameData().apply { uid = 7L; url = "https://frame.example/7.png" }) })
        val service = DartsApi.getDartsNullable(AvatarFrameUiService::class.java)
        assertTrue(service is AvatarFrameUiServiceImpl)
        val frame = SVGAImageView(RuntimeEnvironment.getApplication())
        service!!.init(frame)
        try {
            service.setUid(7L)
            assertEquals(View.VISIBLE, frame.visibility)
            assertEquals("https://frame.example/7.png", frame.tag)

            service.setUid(0L)
            assertEquals(View.INVISIBLE, frame.visibility)
            assertNull(frame.tag)
        } finally {
            service.release()
        }
    }

    /** An animated frame loads through the game SDK's svga api (SvgaApiImpl), whose answer shows the view. */
    @Test
    fun theHostsAvatarFrameViewShowsTheSeatUsersAnimatedFrame() {
        val movie = java.io.File.createTempFile("frame", ".svga")
        java.util.zip.ZipOutputStream(movie.outputStream()).use {
            it.putNextEntry(java.util.zip.ZipEntry("movie.spec"))
            it.write("""{"movie":{"viewBox":{"width":80,"height":80},"fps":20,"frames":10}}""".toByteArray())
        }
        LoveModelManager.getModel(AvatarFrameModel::class.java)!!.handleAvatarFrameResp(80801L,
                AvatarFrameList().apply { items = arrayOf(AvatarFrameData().apply { uid = 80801L; urlSvga = movie.toURI().toString() }) })
        val service = DartsApi.getDartsNullable(AvatarFrameUiService::class.java)!!
        val frame = SVGAImageView(RuntimeEnvironment.getApplication())
        frame.visibility = View.INVISIBLE
        service.init(frame)
        try {
            service.setUid(80801L)
            val end = System.nanoTime() + 30_000_000_000L
            while (frame.visibility != View.VISIBLE && System.nanoTime() < end) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(View.VISIBLE, frame.visibility)
            assertTrue(frame.drawable is com.opensource.svgaplayer.SVGADrawable)
        } finally {
            service.release()
            movie.delete()
        }
    }
}
