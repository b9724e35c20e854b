/*
 * Looks up the love room's host-side services in DartsApi and drives each one the way the host
 * calls it, draining the Robolectric main looper by hand. The channel tests first make the
 * preparer register. They then prepare a friend channel with the CydeMexRoom template and watch
 * ChannelContext and the channel handler center. The other tests put in a recording data channel,
 * a fake config-center network or a fake web navigator, and feed protocol packets straight to the
 * models that receive them. Teardown removes the navigator, clears template life, installs a fresh
 * SvcDataChannel, drops the fake network and removes observers, so each swap lasts only one test.
 */
package com.duowan.cydemex

import android.app.Activity
import android.os.Looper
import app.channel.ChannelContext
import app.dreamer.impl.LoveFlavorApi
import app.gift.impl.LoveTemplateLiftApiImpl
import app.host.ChannelLinkPreparer
import app.proto.DeviceInfo4
import app.proto.RequestPacket
import app.proto.ZalbeTroPacket
import app.proto.context
import app.proto.uri
import app.svc.ProtoSvcModel
import channel2.ChannelJoinListener
import channel2.ChannelStatusNotifyHandlerCenter
import com.cydemex.dreamer.channel.ReadyLeaveChannelImpl
import com.cydemex.dreamer.compere.LoveRenvaNorApiImpl
import com.cydemex.dreamer.compere.VelleNixAuthModel
import com.cydemex.mobile.arch.LiveTemplateLife
import com.cydemex.mobile.dispatch.RoomTemplateType
import com.cydemex.mobile.env.SvcApp
import com.duowan.cydemex.gamesdk.RemoteAnimResFetcherImpl
import com.duowan.mobile.basemedia.api.constantdata.LinkChannelConstants
import com.duowan.mobile.basemedia.channel.ReadyLeaveChannelCallback
import com.duowan.mobile.basemedia.channel.prepare.ChannelPrepareHelper
import com.duowan.mobile.basemedia.channel.prepare.ChannelPrepareInfo
import com.duowan.mobile.dispatcher.ui.AnimResFetcher
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.example.configcenter.CacheKey
import com.example.configcenter.MobConfigKey
import com.example.configcenter.MobConfigValue
import com.example.configcenter.Network
import com.example.configcenter.Publess
import com.cydemex.supportyy.NavigationUtilApiImpl
import com.garvato.core.channel.ChannelInfo
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi
import webview.WebViewNavigator
import com.google.protobuf.nano.MessageNano
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.androidlib.util.notification.NotificationCenter
import fts.crossplay.FtsZalbeTroModel
import intercept.SvcDataChannel
import io.reactivex.Single
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import packet.PacketBuilder
import session.ChannelSessionApi
import talent.TalentAnchorApi
import datachannel.RecordingSvcLink

/**
 * The love room's services that the host looks up in the dreamerloveimpl Darts registry (which the
 * start registers) and calls itself: the channel it prepares, the channel it is about to leave,
 * the anchor's video and auth state, and the play's animation resources.
 */
@RunWith(RobolectricTestRunner::class)
class LoveRoomHostLookupsTest {

    /**
     * Records the packets sent on the data channel; only the auth-state test installs it.
     */
    private val link = RecordingSvcLink()

    @Before
    fun models() {
        MainSyncVLModelTask().run()
    }

    @After
    fun leave() {
        // Registering null removes the fake navigator that the web-page test put in.
        DartsApi.register(WebViewNavigator::class.java, null)
        LiveTemplateLife.INSTANCE.destroy()
        // Puts a new SvcDataChannel back in place of the recording link.
        LoveModelManager.getInstance().setDataChannel(SvcDataChannel())
        Publess.performNetwork(null)
        NotificationCenter.INSTANCE.removeAll()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Fills the prepare info with both channel ids and the CydeMexRoom template id, then asks the
     * helper to prepare a friend-type link, passed as the enum's ordinal.
     */
    private fun prepareFriendChannel(top: Long, sub: Long) {
        val info = ChannelPrepareInfo().apply {
            topSid = top
            subSid = sub
            templateId = RoomTemplateType.CydeMexRoom.templateId
        }
        // what the host does before it joins a friend (love) room
        ChannelPrepareHelper.prepare(LinkChannelConstants.LinkChannelType.FRIEND.ordinal, info)
    }

    /** The host has the preparer register for love rooms; a love room it prepares becomes the room's channel. */
    @Test
    fun aPreparedLoveChannelBecomesTheRoomsChannel() {
        val preparer = DartsApi.getDartsNullable(ChannelLinkPreparer::class.java)
        assertTrue(preparer is LoveTemplateLiftApiImpl)
        // Called before any preparation, as the host does, so the preparation below reaches the
        // room.
        preparer!!.initChannelLinkPrepare()

        prepareFriendChannel(7001L, 7002L)

        // isSameChannel compares both the top id and the sub id with the prepared pair.
        assertTrue(ChannelContext.instance.isSameChannel(7001L, 7002L))
        assertEquals(RoomTemplateType.CydeMexRoom.templateId, ChannelContext.instance.templateId)
    }

    /** Told that the host is about to leave the room's channel, the room tears down and forgets it. */
    @Test
    fun leavingTheChannelForgetsIt() {
        DartsApi.getDartsNullable(ChannelLinkPreparer::class.java)!!.initChannelLinkPrepare()
        prepareFriendChannel(7101L, 7102L)
        assertTrue(ChannelContext.instance.isSameChannel(7101L, 7102L))

        val leave = DartsApi.getDartsNullable(ReadyLeaveChannelCallback::class.java)
        assertTrue(leave is ReadyLeaveChannelImpl)
        // Leave notice for the pair just prepared, 7101 and 7102.
        leave!!.onReadLeaveChannel(ChannelInfo().apply { topSid = 7101L; subSid = 7102L })

        // After the notice, ChannelContext no longer holds that pair.
        assertFalse(ChannelContext.instance.isSameChannel(7101L, 7102L))
    }

    /** The room's channel handlers, told that the room's channel is being left, learn the template of that room. */
    @Test
    fun theLeaveNoticeNamesTheLeftRoomsTemplate() {
        DartsApi.getDartsNullable(ChannelLinkPreparer::class.java)!!.initChannelLinkPrepare()
        prepareFriendChannel(7201L, 7202L)
        var leftTemplate: String? = null
        val handler = object : ChannelJoinListener {
            override fun onHandlerClear() {}
            override fun onJoinChannelProgressHandler(channelId: Long, subChannelId: Long, progress: String) {}
            // The template id arrives in the leaveReason argument; the other two arguments are
            // ignored.
            override fun onReadyLeaveChannelHandler(uid1: Long, timestamp: Long, leaveReason: String) {
                leftTemplate = leaveReason
            }
        }
        // Registered only around the leave call and removed in finally, so the handler stays out
        // of later notices.
        ChannelStatusNotifyHandlerCenter.instance.registerChannelHandler(handler)
        try {
            DartsApi.getDartsNullable(ReadyLeaveChannelCallback::class.java)!!
                .onReadLeaveChannel(ChannelInfo().apply { topSid = 7201L; subSid = 7202L })
        } finally {
            ChannelStatusNotifyHandlerCenter.instance.unRegisterChannelHandler(handler)
        }

        // leftTemplate stays null if the handler is never called, and then this check fails.
        assertEquals(RoomTemplateType.CydeMexRoom.templateId, leftTemplate)
    }

    /** The host's suspend call for the anchor's video and auth state asks the template service and ends with its answer. */
    @Test
    fun theAnchorsAuthStateComesFromTheTemplateService() {
        // Routes the model's outgoing packets into the recording link so the request can be read
        // back.
        LoveModelManager.getInstance().setDataChannel(link)
        val api = DartsApi.getDartsNullable(TalentAnchorApi::class.java)
        assertTrue(api is LoveRenvaNorApiImpl)

        var answer: Any? = "pending"
        // Unconfined dispatch with UNDISPATCHED start runs the coroutine on this thread until it
        // suspends, so the request is already sent when launch returns and the answer is still
        // pending.
        val job = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { answer = api!!.requestRenvaNorData() }
        // single fails unless exactly one packet went to the love-template app with uri 3037.
        val request = link.sent.single { it.appid == SvcApp.LoveTemplate.appid && it.uri == 3037 }
        // The request carries the context that the reply must echo.
        val asked = (request.payload as ProtoSvcModel.UriPbData).msg as RequestPacket
        assertEquals("pending", answer)

        // The reply uses uri 3038, the same context, and a foreground device in state 1.
        val reply = RequestPacket().apply {
            uri = 3038
            context = asked.context
            deviceInfo = DeviceInfo4().apply { isForeground = true; state = 1 }
        }
        // Handing the reply to the auth model resumes the suspended call on this thread, so the
        // job has completed right after.
        VelleNixAuthModel.getInstance().onReceive(SvcApp.LoveTemplate.appid, PacketBuilder().build(3038, MessageNano.toByteArray(reply)))

        assertTrue(job.isCompleted)
        // Both flags of the session are expected to be true for that device info.
        assertEquals(ChannelSessionApi(true, true), answer)
    }

    /** The play's animation resources come from the config center; weapons above level 8 show the level-8 weapon. */
    @Test
    fun weaponAnimationsComeFromTheConfigCenter() {
        // Nine quoted addresses, weapon0 to weapon8, joined with commas into a JSON array.
        val weapons = (0..8).joinToString(",") { "\"https://svga.example/weapon$it.svga\"" }
        // Fake network: every config request gets the same value, which holds the weapon list
        // under love_mobile_svga_source_dreamer.
        Publess.performNetwork(object : Network<CacheKey> {
            override fun performNetwork(req: CacheKey): Single<MobConfigValue> =
                Single.just(MobConfigValue("dreamer", 1, hashMapOf("love_mobile_svga_source_dreamer" to "{\"config\":{\"weapon\":[$weapons]}}")))

            // Every key maps to one empty CacheKey.
            override fun extractKey(key: MobConfigKey): CacheKey = object : CacheKey {}
        })
        idle()
        val fetcher = DartsApi.getDartsNullable(AnimResFetcher::class.java)
        assertTrue(fetcher is RemoteAnimResFetcherImpl)
        // The first call's answer is not checked; the looper is drained before the checks below.
        fetcher!!.getWeapon(0)
        idle()

        // Level 3 gives the fourth address, weapon3.
        assertEquals("https://svga.example/weapon3.svga", fetcher.getWeapon(3))
        // Level 12 is past the last index, 8, so the level-8 address comes back.
        assertEquals("https://svga.example/weapon8.svga", fetcher.getWeapon(12))
    }

    /**
     * The gift panel asks the love flavour whether to show the union tab: it shows while the
     * cross-play service reports the union switch on, and only that switch counts.
     */
    @Test
    fun theUnionTabFollowsTheCrossPlaySwitch() {
        val flavor = DartsApi.getDartsNullable(LoveFlavorApi::class.java)!!
        val crossPlay = LoveModelManager.getModel(FtsZalbeTroModel::class.java)!!
        // Builds a cross-play packet with one switch state, put in getSwitchResp for uri 16002 and
        // in switchChangeBroadcast for any other uri, then hands its bytes to the model.
        fun receive(uri: Int, key: String, on: Boolean) {
            val state = ZalbeTroPacket.SwitchState().apply { switchType = key; switchOn = on }
            val packet = ZalbeTroPacket().apply {
                this.uri = uri
                if (uri == 16002) getSwitchResp = state else switchChangeBroadcast = state
            }
            crossPlay.onReceive(SvcApp.FtsZalbeTro.appid, PacketBuilder().build(uri, MessageNano.toByteArray(packet)))
        }
        // The tab is off before any packet arrives.
        assertFalse(flavor.hasUnionTab())

        receive(16002, "DATING_YYF_GIFT_BOX", true)
        assertTrue(flavor.hasUnionTab())

        // A change to another switch leaves the tab shown.
        receive(16003, "OTHER_SWITCH", false)
        assertTrue(flavor.hasUnionTab())

        // A broadcast that turns the union switch off hides the tab.
        receive(16003, "DATING_YYF_GIFT_BOX", false)
        assertFalse(flavor.hasUnionTab())
    }

    /**
     * A page the room opens (the withdraw page of the top bar) goes to the host's web view once
     * the host's web plugin is loaded: before that, the opening waits for it.
     */
    @Test
    fun aWebPageWaitsForTheHostsWebPluginThenOpens() {
        val opened = ArrayList<String>()
        // Tasks handed to runnableAfterPluginLoad; the test runs them itself once loaded is true.
        val waiting = ArrayList<() -> Unit>()
        var loaded = false
        // Fake navigator: only the overload that takes a title records anything, so opened shows
        // which calls reached it.
        DartsApi.register(WebViewNavigator::class.java, object : WebViewNavigator {
            override val isPluginActive: Boolean get() = loaded
            override fun runnableAfterPluginLoad(task: () -> Unit) { waiting.add(task) }
            override fun toJSSupportedWebView(act: Activity, url: String?) {}
            override fun toJSSupportedWebView(act: Activity, url: String?, feature: Int, disableRefresh: Boolean, autoFinish: Boolean, showFeedback: Boolean) {}
            override fun toJSSupportedWebView(act: Activity, url: String?, title: String?, disableRefresh: Boolean, autoFinish: Boolean, forceUseTitle: Boolean) {
                opened.add("$url title=$title refresh-off=$disableRefresh auto-finish=$autoFinish")
            }
        })
        // Navigation is taken from CoreApiManager, not from Darts.
        val navigation = CoreApiManager.getInstance().getApi(NavigationUtilApi::class.java)
        assertTrue(navigation is NavigationUtilApiImpl)
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        try {
            navigation!!.toJSSupportedWebView(screen.get(), "https://pay.example/withdraw", true, true)
            // The plugin is not loaded, so nothing opens and the opening waits in waiting.
            assertTrue(opened.isEmpty())

            loaded = true
            // Running the waiting tasks opens the withdraw page; the rules page then opens
            // straight away because the plugin is active.
            waiting.forEach { it() }
            navigation.toJSSupportedWebView(screen.get(), "https://pay.example/rules", false, false)
        } finally {
            screen.pause().stop().destroy()
        }

        // Both pages open in call order with an empty title, and the two flags are passed through
        // as refresh-off and auto-finish.
        assertEquals(listOf("https://pay.example/withdraw title= refresh-off=true auto-finish=true",
                "https://pay.example/rules title= refresh-off=false auto-finish=false"), opened)
    }
}
