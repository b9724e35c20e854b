package com.cydemex.mobile.channel.mic

import android.Manifest
import android.os.Looper
import audio.AudioEngine
import com.cydemex.mobile.media.mic.ControlMicModel
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.engagement.SignIn
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.garvato.core.channel.ChannelInfo
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.dreamer.plugin.liveanchorapi.AudioPublishApi
import com.yy.mobile.EventBus
import com.yy.mobile.sdkwrapper.login.event.LoginGetUserBaseAuthInfoEventArgs
import lifecycle.LifeCycleProviderFactory
import micevent.TopMicEvent
import micevents.MicClosedChangeEvent
import micevents.MicOpenChangeEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import syrirel.SyriRelStateEvent
import voice.ForbiddenBroadcastEvent
import java.lang.reflect.Proxy

/**
 * The room's mic models: MicModel tells its watchers (the game SDK's media API) when the user joins or leaves the multi-mic list,
 * and ControlMicModel opens and closes the user's mic from the talk button, closing it on a ban.
 */
@RunWith(RobolectricTestRunner::class)
class MicModelTest {

    private var me = 0L
    private var micOpen = false
    private val engineCalls = ArrayList<String>()
    private val seen = ArrayList<Any>()
    private val watchers = io.reactivex.disposables.CompositeDisposable()

    private fun <T> engine(api: Class<T>, answer: (String) -> Any?): T =
        api.cast(Proxy.newProxyInstance(api.classLoader, arrayOf(api)) { _, method, _ -> answer(method.name) })

    @Before
    fun signInAndEnterTheRoom() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication()
        MainSyncVLModelTask().run()
        SignIn.byPhone("13800000062")
        me = LoginApi.uid
        // the host's media engine (not rebuilt): it keeps whether the mic is open
        DartsApi.register(AudioEngine::class.java, engine(AudioEngine::class.java) { name ->
            engineCalls.add(name)
            if (name == "openMicPublish") micOpen = true
            if (name == "isOpenMic") micOpen else null
        })
        DartsApi.register(AudioPublishApi::class.java, engine(AudioPublishApi::class.java) { name ->
            engineCalls.add(name)
            if (name == "stopAudioPublish") micOpen = false
            null
        })
        ChannelApi.Factory.get().currentChannelInfo = ChannelInfo().apply { topSid = 100; subSid = 200 }
        watchers.add(EventBus.getDefault().observe(MicClosedChangeEvent::class.java).subscribe { seen.add(it) })
        watchers.add((EventApi.getPluginBus("plugin_cydemex") as EventBus).observe(MicOpenChangeEvent::class.java).subscribe { seen.add(it) })
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL).onCreate()
        idle()
    }

    @After
    fun leaveAndSignOut() {
        watchers.dispose()
        ChannelApi.Factory.get().setMicMultiList(LongArray(0))
        ChannelApi.Factory.get().setMicOrder(emptyList())
        EventBus.getDefault().post(SyriRelStateEvent())
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL).onDestroy()
        DartsApi.register(AudioEngine::class.java, null)
        DartsApi.register(AudioPublishApi::class.java, null)
        ChannelApi.Factory.get().currentChannelInfo = null
        LoginApi.logout()
    }

    @Test
    fun theModelTellsWhenTheUserJoinsOrLeavesTheMultiMic() {
        val mic = LoveModelManager.getModel(MicModel::class.java)
        val changes = ArrayList<MultiMicListChange>()
        val watch = mic.getChorusRelay().skip(1).subscribe { changes.add(it) }

        // the user joins the multi-mic list
        ChannelApi.Factory.get().setMicMultiList(longArrayOf(me))
        EventBus.getDefault().post(SyriRelStateEvent())
        assertEquals(1, changes.size)
        assertFalse(changes[0].beforeMyMultiMicState)
        assertTrue(changes[0].afterMyMultiMicState)
        assertTrue(mic.isMeInChorus())

        // another user joins: the user's own state did not change, nothing is told
        ChannelApi.Factory.get().setMicMultiList(longArrayOf(me, 77))
        EventBus.getDefault().post(SyriRelStateEvent())
        assertEquals(1, changes.size)
        assertTrue(mic.isUserInChorus(77))

        // the user leaves
        ChannelApi.Factory.get().setMicMultiList(longArrayOf(77))
        EventBus.getDefault().post(SyriRelStateEvent())
        assertEquals(2, changes.size)
        assertTrue(changes[1].beforeMyMultiMicState)
        assertFalse(changes[1].afterMyMultiMicState)
        watch.dispose()
    }

    @Test
    fun theTalkButtonOpensAndClosesTheMicOfTheQueuesHead() {
        // the user heads the mic queue, holds the record permission, and the server grants speaking
        ChannelApi.Factory.get().setMicOrder(listOf(me))
        EventBus.getDefault().post(TopMicEvent())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        com.cydemex.dreamer.login.LoginManager.getInstance().start()
        EventBus.getDefault().post(LoginGetUserBaseAuthInfoEventArgs(LoginGetUserBaseAuthInfoEventArgs.AuthCode.AUTH_OK, ""))
        val control = LoveModelManager.getModel(ControlMicModel::class.java)

        control.switchTalking()
        assertTrue(engineCalls.toString(), engineCalls.contains("openMicPublish"))
        assertTrue(control.isMicOpened)
        assertEquals(setOf<Any>(MicClosedChangeEvent(false), MicOpenChangeEvent(true)), seen.toSet())

        // a second tap closes it, as the user's own choice
        control.switchTalking()
        assertFalse(control.isMicOpened)
        // the controller marks the hand close on the room's mic model (MicModel.getInstance(), the model the manager holds now)
        assertTrue(LoveModelManager.getModel(MicModel::class.java).isMeHandCloseMic())
        assertEquals(MicOpenChangeEvent(false), seen.last())
    }

    @Test
    fun aBanInTheRoomClosesTheOpenMicAndOneElsewhereDoesNot() {
        micOpen = true
        // a ban of the user in another channel
        EventBus.getDefault().post(ForbiddenBroadcastEvent(100, 201, me, true))
        assertTrue(micOpen)
        // a ban of the user here: the mic is closed, and the room is told
        EventBus.getDefault().post(ForbiddenBroadcastEvent(100, 200, me, true))
        assertFalse(micOpen)
        assertEquals(setOf<Any>(MicClosedChangeEvent(true), MicOpenChangeEvent(false)), seen.toSet())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
