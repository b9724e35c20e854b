package activitygift

import app.event.args.EmptyEventE
import app.event.args.LorroVia
import android.view.View
import app.gameapi.GameApi
import app.proto.Int64Record
import app.proto.Int64UInt32Message
import app.proto.KeyInfo3
import app.proto.MakeFriendsPacket
import app.svc.SvcDataResponse
import com.duowan.cydemex.engagement.SignIn
import com.duowan.cydemex.gamesdk.GameSdkHelper
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.opensource.svgaplayer.SVGAImageView
import datachannel.DataResponse
import org.robolectric.RuntimeEnvironment
import proto.KeyInfoHolder
import app.proto.RecordEnvelope
import com.cydemex.mobile.env.SvcApp
import com.duowan.cydemex.PluginBus
import com.duowan.cydemex.gamesdk.GameGiftApiImpl
import com.duowan.cydemex.model.LovePluginGiftActivityModel
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.google.protobuf.nano.MessageNano
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import packet.PacketBuilder
import java.util.concurrent.TimeUnit

/** ActivityGiftPropsController: a change-voice gift for everyone, received while signed in with the mic open, changes the voice through the live anchor SDK's voice changer until its end. */
@RunWith(RobolectricTestRunner::class)
class ActivityGiftVoiceChangeTest {

    /** The activity service's props effect config (as LovePluginGiftActivityModel reads it) for change-voice gift 21. */
    private fun configOfGift21(target: Int) {
        MainSyncVLModelTask().run()
        PluginBus.INSTANCE.get()
        val now = System.currentTimeMillis() / 1000
        val config = """[{"propsId":21,"type":"audio","svgaUrl":"file:///seat.svga","playMode":[-1],
            "property":[{"count":1,"ceil":10,"validTime":5,"target":[$target]},{"count":10,"ceil":-1,"validTime":9,"target":[$target]}]}]"""
        val reply = PacketBuilder().build(12153, MessageNano.toByteArray(RecordEnvelope().apply {
            secondCount = 12153
            int64Record = Int64Record().apply { count = now - 10; offset = now + 100; label = config }
        }))
        // the gift chain's interceptors read the model their INSTANCE found first (in an earlier test, before the
        // models were made anew): it gets the same config as the room's current model
        setOf(LoveModelManager.getModel(LovePluginGiftActivityModel::class.java), LovePluginGiftActivityModel.INSTANCE)
                .forEach { it.onReceive(SvcApp.Activity2.appid, reply) }
    }

    private fun receiveGift21(count: Int) {
        // a received gift, as SpecialGiftInterceptor hands it on
        val act = ActivityGiftInterceptor.ActAction().apply { propsId = 21; giftCount = count; receiveUid = 42 }
        ChangeVoiceGiftInterceptor(act, ArGiftInterceptor(act, null)).handle()
        ShadowLooper.idleMainLooper()
    }

    private var signedIn = false

    /** The room's mic model as the channel's start and end create and destroy it. */
    private fun micModelLifecycle(step: String) {
        val mic = LoveModelManager.getModel(com.cydemex.mobile.channel.mic.MicModel::class.java)
        com.cydemex.mobile.channel.mic.MicModel::class.java.getDeclaredMethod(step).apply { isAccessible = true }.invoke(mic)
    }

    private fun signInWithTheMicOpen() {
        com.duowan.cydemex.GlobalAppManager.application = RuntimeEnvironment.getApplication()
        SignIn.byPhone("13800000071")
        signedIn = true
        // the host's media engine (not rebuilt): the user's mic is open
        com.yy.android.sniper.api.darts.DartsApi.register(audio.AudioEngine::class.java, java.lang.reflect.Proxy.newProxyInstance(
                audio.AudioEngine::class.java.classLoader, arrayOf(audio.AudioEngine::class.java)) { _, m, _ -> if (m.name == "isOpenMic") true else null } as audio.AudioEngine)
        // the room's mic model takes the live core on entering the channel
        micModelLifecycle("onCreate")
        ShadowLooper.idleMainLooper()
    }

    @After
    fun signOutAndCloseTheMic() {
        if (!signedIn) return
        micModelLifecycle("onDestroy")
        com.yy.android.sniper.api.darts.DartsApi.register(audio.AudioEngine::class.java, null)
        com.duowan.cydemex.yysdkpackage.login.LoginApi.logout()
    }

    /** Signed in with the mic open, a change-voice gift for everyone (target 3) changes the voice and its end sets it back. */
    @Test
    fun aChangeVoiceGiftForEveryoneChangesTheVoiceUntilItsEnd() {
        configOfGift21(3)
        signInWithTheMicOpen()
        val voice = services.ServiceLocator.get(com.yy.dreamer.plugin.liveanchorapi.VoiceChangerApi::class.java) as com.yy.dreamer.plugin.liveanchorapi.HostVoiceChanger
        val api = GameGiftApiImpl()
        api.createActivityGiftPropsController("room")
        try {
            receiveGift21(3)
            assertTrue(voice.model in 1..13)
            ShadowLooper.idleMainLooper(5500, TimeUnit.MILLISECONDS)
            assertEquals(0, voice.model)
        } finally {
            api.destroyActivityGiftPropsController("room")
        }
    }

    /** A queued change-voice gift that shows while the room's gift activity model is gone is no change-voice gift; the model back, its end sets the voice back. */
    @Test
    fun aQueuedChangeVoiceGiftShowingWhileTheGiftActivityModelIsGoneThrowsNothing() {
        configOfGift21(3)
        signInWithTheMicOpen()
        val voice = services.ServiceLocator.get(com.yy.dreamer.plugin.liveanchorapi.VoiceChangerApi::class.java) as com.yy.dreamer.plugin.liveanchorapi.HostVoiceChanger
        val api = GameGiftApiImpl()
        api.createActivityGiftPropsController("room")
        val models = LoveModelManager.getInstance().getModels()
        receiveGift21(3)
        receiveGift21(3)
        val model = models.remove(LovePluginGiftActivityModel::class.java)!!
        try {
            // the first gift ends and the second one, queued, shows
            ShadowLooper.idleMainLooper(5500, TimeUnit.MILLISECONDS)
        } finally {
            models[LovePluginGiftActivityModel::class.java] = model
            // the second one's end sets the voice back
            ShadowLooper.idleMainLooper(5500, TimeUnit.MILLISECONDS)
            api.destroyActivityGiftPropsController("room")
        }
        assertEquals(0, voice.model)
    }
}
