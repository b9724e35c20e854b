/*
 * Drives an AR gift for gift 31 through the gift chain twice and checks which receipt asks for a
 * seat effect. First the test loads gift 31's config into the gift activity models and restarts
 * the game SDK. It then subscribes to LorroVia events on the plugin bus and creates the props
 * controller for "room". Only after that does it receive the gift, once for a receiver whose video
 * is playing and once for one whose video is not. The tear-down resets the shared video status and
 * the live template manager so later tests do not inherit them.
 */
package activitygift

import app.event.args.LorroVia
import app.proto.Int64Record
import app.proto.RecordEnvelope
import com.cydemex.mobile.env.SvcApp
import com.duowan.cydemex.LiveTemplateManager
import com.duowan.cydemex.PluginBus
import com.duowan.cydemex.gamesdk.GameGiftApiImpl
import com.duowan.cydemex.gamesdk.GameSdkHelper
import com.duowan.cydemex.model.LovePluginGiftActivityModel
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.google.protobuf.nano.MessageNano
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.playstatus.VideoPlayStatusManager
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import packet.PacketBuilder

/**
 * An AR gift (config type "ar") asks for its seat effect only where the receiver's video does not play (a playing
 * video shows the AR effect itself): ArGiftInterceptor asks the video service that the game SDK's load registers.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityGiftArTest {

    @After
    fun tearDown() {
        // The play-status manager is a singleton that outlives the test. Without this reset, uid
        // 42 would stay PLAYING, and a later test's gift to 42 would get no seat effect.
        VideoPlayStatusManager.getInstance().setVideoPlayStatus(42, VideoPlayStatus.STOP)
        LiveTemplateManager.INSTANCE.unInit()
    }

    private fun receiveGift31(receiver: Long) {
        // a received gift, as SpecialGiftInterceptor hands it on
        val act = ActivityGiftInterceptor.ActAction().apply { propsId = 31; giftCount = 1; receiveUid = receiver }
        // Both interceptors share one action, and the change-voice interceptor is given the AR
        // interceptor, so the gift takes the same chain as a real receipt. Idling the main looper
        // then runs whatever the chain posted.
        ChangeVoiceGiftInterceptor(act, ArGiftInterceptor(act, null)).handle()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun anArGiftAsksForItsSeatEffectOnlyWhereTheReceiversVideoDoesNotPlay() {
        MainSyncVLModelTask().run()
        PluginBus.INSTANCE.get()
        GameSdkHelper.release()
        // Releasing before init keeps an earlier test's SDK state from carrying over. Start is
        // what registers the video service the AR interceptor asks.
        GameSdkHelper.init()
        GameSdkHelper.start()
        val now = System.currentTimeMillis() / 1000
        val config = """[{"propsId":31,"type":"ar","svgaUrl":"file:///ar.svga","playMode":[-1],
            "property":[{"count":1,"ceil":-1,"validTime":5,"target":[1]}]}]"""
        val reply = PacketBuilder().build(12153, MessageNano.toByteArray(RecordEnvelope().apply {
            secondCount = 12153
            int64Record = Int64Record().apply { count = now - 10; offset = now + 100; label = config }
        }))
        // When the manager's model and INSTANCE are the same object, the set holds it once, so it
        // gets the reply only once.
        setOf(LoveModelManager.getModel(LovePluginGiftActivityModel::class.java), LovePluginGiftActivityModel.INSTANCE)
                .forEach { it.onReceive(SvcApp.Activity2.appid, reply) }
        val effects = ArrayList<String>()
        // Each effect is recorded as "giftId svgaUrl receiverUid", so one string comparison checks
        // all three fields.
        val sub = (EventApi.getPluginBus("plugin_cydemex") as EventBus).observeEvent(LorroVia::class.java)
                .subscribe { effects.add("${it.data.giftId} ${it.data.svgaUrl} ${it.data.receiverUid}") }
        val api = GameGiftApiImpl()
        // The controller must exist before any gift arrives. It is destroyed in finally so that a
        // failed assertion does not leave it listening in later tests.
        api.createActivityGiftPropsController("room")
        try {
            VideoPlayStatusManager.getInstance().setVideoPlayStatus(42, VideoPlayStatus.PLAYING)
            receiveGift31(42)
            // With uid 42's video playing, no LorroVia event is sent.
            assertEquals(emptyList<String>(), effects)

            // Uid 43 has no play status set, so the seat effect is asked for with 43 as the
            // receiver.
            receiveGift31(43)
            assertEquals(listOf("31 file:///ar.svga 43"), effects)
        } finally {
            api.destroyActivityGiftPropsController("room")
            sub.dispose()
        }
    }
}
