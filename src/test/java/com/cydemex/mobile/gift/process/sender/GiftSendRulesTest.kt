package com.cydemex.mobile.gift.process.sender

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.channel.ChannelContext
import app.gameapi.GameApi
import app.gift.GiftInfoProvider
import com.cydemex.mobile.gift.GiftSdk
import com.cydemex.mobile.gift.OpenQuadeLioEvent
import com.duowan.cydemex.PluginBus
import com.duowan.cydemex.R
import com.duowan.cydemex.gamesdk.DreamerPlatformApiImpl
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.garvato.core.channel.ChannelInfo
import com.solvario.gift.buss.dialog.GiftDialogListener
import com.solvario.gift.buss.dialog.GiftTipDialog
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.apt.darts.`multivideo$$$DartsFactory$$$proxy`
import com.yy.mobile.EventBus
import com.yy.mobile.util.activity.YYActivityManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import selsara.SelsaRaController
import video.dating.model.VideoDatingGuestInfo
import java.lang.reflect.Proxy

/**
 * The send chain's rules (GiftSenderInterceptorFactory's chain, as GiftSdk.init builds it): a gift that lowers charm
 * needs a receiver, a gift sent several times over is confirmed first and never goes to several receivers at once.
 */
@RunWith(RobolectricTestRunner::class)
class GiftSendRulesTest {

    private val restore = ArrayList<() -> Unit>()
    private val sent = ArrayList<List<Any?>>()
    private var room: ActivityController<FragmentActivity>? = null

    @Suppress("UNCHECKED_CAST")
    private fun <T> host(api: Class<T>, answers: Map<String, Any?>) {
        val before = DartsApi.getDartsNullable(api)
        DartsApi.register(api, Proxy.newProxyInstance(api.classLoader, arrayOf(api)) { _, method, args ->
            if (method.name.startsWith("sendProp") || method.name == "notifyRandomGiftAckOnSendResult") sent.add(listOf(method.name) + args.toList())
            answers[method.name] ?: when (method.returnType) {
                Int::class.javaPrimitiveType -> 0
                Long::class.javaPrimitiveType -> 0L
                Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as T)
        restore.add { DartsApi.register(api, before) }
    }

    @Before
    fun enterTheRoom() {
        MainSyncVLModelTask().run()
        PluginBus.INSTANCE.get()
        GameApi.setPlatformApi(DreamerPlatformApiImpl())
        DartsApi.init(`multivideo$$$DartsFactory$$$proxy`())
        GiftSdk.init()
        ChannelContext.updateChannelInfo(ChannelInfo().apply { topSid = 1001; subSid = 2002 })
        CacheGiftWrapper.release()
        // the host's activity tracker follows this test's application (it registered with the first one only)
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(YYActivityManager)
        room = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    }

    @After
    fun leave() {
        room?.pause()?.stop()?.destroy()
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(YYActivityManager)
        restore.asReversed().forEach { it() }
        CacheGiftWrapper.release()
    }

    private fun toast(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun aGiftThatLowersCharmIsRefusedWithoutAReceiver() {
        host(GiftInfoProvider::class.java, mapOf("isDecreaseCharmGift" to true))

        GiftSender.sendGift(0, 20001, 1, 1, 0L, "", "{}", 7L, false, 0L, null)

        assertEquals(toast(R.string.cydemex_send_gift_no_person), ShadowToast.getTextOfLatestToast())
        assertTrue(sent.isEmpty())
        assertNull(CacheGiftWrapper.getCachedGiftWrapper())
    }

    /** The room's game type as the game center's key info gives it; restored after the test. */
    private fun playing(gameType: Int, compere: Long = 42L) {
        val center = com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getModel(com.duowan.cydemex.playmodel.gamecenter.GameCenterModel::class.java)
        val keyInfo: Any? = org.robolectric.util.ReflectionHelpers.getField(center, "keyInfo")
        restore.add { org.robolectric.util.ReflectionHelpers.setField(center, "keyInfo", keyInfo) }
        center.onReceiveKeyInfo("{\"room_info\":{\"ssid\":0},\"game_type\":$gameType,\"compere_info\":{\"uid\":$compere}}", true)
    }

    /** The play SDK's link to the services, keeping the messages the models send; the puzzle sender's computation pool runs in place. */
    private fun link(): List<Any?> {
        val sent = java.util.concurrent.CopyOnWriteArrayList<Any?>()
        com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getInstance().setDataChannel(object : datachannel.DataChannel {
            override fun getConnectState() = com.yy.android.yyloveannotation.ChannelState.STATE_READY
            override fun init() {}
            override fun unInit() {}
            override fun sendRequest(req: datachannel.DataRequest) { ((req.payload as? app.svc.SvcDataRequest)?.payload as? app.svc.ProtoSvcModel.UriPbData)?.let { sent.add(it.msg) } }
            override fun setOnConnectStateChange(listener: datachannel.ChannelStateListener?) {}
            override fun setOnDataRecvListener(listener: datachannel.DataRecvListener?) {}
            override fun setOnEntConnectStateChange(listener: datachannel.EntJsonListener?) {}
        })
        restore.add { com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getInstance().setDataChannel(intercept.SvcDataChannel()) }
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler { io.reactivex.schedulers.Schedulers.trampoline() }
        restore.add { io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(null) }
        return sent
    }

    /** In the team vote (game 25) a charm-lowering gift goes out only while the other team (seats 3 and up against 0-2) has a guest. */
    @Test
    fun aGiftThatLowersCharmInTheTeamVoteIsRefusedWhileTheOtherTeamIsEmpty() {
        host(GiftInfoProvider::class.java, mapOf("isDecreaseCharmGift" to true))
        val guests = mutableListOf(com.solvario.giftlib.core.data.RewardGuestInfo(41L, 2, 1), com.solvario.giftlib.core.data.RewardGuestInfo(43L, 3, 2))
        host(com.solvario.giftlib.core.data.GiftShowWrapper::class.java, mapOf("getAllRewardGuestInfo" to guests))
        playing(25)

        GiftSender.sendGift(0, 20001, 1, 1, 41L, "nick", "{}", 42L, false, 0L, null)
        assertEquals(toast(R.string.cydemex_decrease_charm_no_person), ShadowToast.getTextOfLatestToast())
        assertTrue(sent.isEmpty())

        // a guest sits down on the other team's seat 4
        guests.add(com.solvario.giftlib.core.data.RewardGuestInfo(44L, 5, 4))
        GiftSender.sendGift(0, 20001, 1, 1, 41L, "nick", "{}", 42L, false, 0L, null)
        assertEquals(listOf("sendProp"), sent.map { it[0] })
    }

    @Test
    fun aGiftSentSeveralTimesOverIsConfirmedFirstThenGoesOutAndThePanelCloses() {
        host(GiftInfoProvider::class.java, mapOf("getGiftPrice" to 1500, "getGiftIcon" to "rose.png", "isSupportComboShow" to true))
        val asked = ArrayList<List<Any?>>()
        var confirm: GiftDialogListener? = null
        host(GiftTipDialog::class.java, emptyMap())
        DartsApi.register(GiftTipDialog::class.java, object : GiftTipDialog {
            override fun onShowDialogTip(activity: Activity, money: String, propCount: Int, combo: Int, imageUrl: String, listener: GiftDialogListener) {
                asked.add(listOf(money, propCount, combo, imageUrl))
                confirm = listener
            }

            override fun hideDialogTip() {}
        })
        val closes = ArrayList<OpenQuadeLioEvent>()
        val refused = ArrayList<String?>()
        val bus = EventApi.getPluginBus("plugin_cydemex") as EventBus
        val sub = bus.register(OpenQuadeLioEvent::class.java).subscribe { closes.add(it) }
        val subRefused = bus.register(com.cydemex.mobile.gift.OnCheckParamFailEvent::class.java).subscribe { refused.add(it.errMsg) }

        try {
            GiftSender.sendGift(0, 20001, 2, 3, 42L, "nick", "{}", 7L, false, 0L, null)
            // 1.5 a gift, two gifts, three times over
            assertEquals(listOf(listOf<Any?>("9.0", 2, 3, "rose.png")), asked)
            assertTrue(sent.isEmpty())

            confirm!!.onDialogOk()
        } finally {
            sub.dispose()
            subRefused.dispose()
        }
        assertEquals(emptyList<String?>(), refused)
        assertEquals(1, sent.size)
        assertEquals(3, CacheGiftWrapper.getCachedGiftWrapper()!!.mParam.combcnt)
        assertEquals(listOf(false), closes.map { it.open })
    }

    @Test
    fun aGiftSentSeveralTimesOverToSeveralReceiversIsRefused() {
        host(GiftInfoProvider::class.java, emptyMap())
        val receivers = listOf(41L, 42L).map { uid -> com.cydemex.mobile.gift.model.LovePluginGiftProto.GiftSendUser().apply { this.uid = uid } }

        GiftSender.sendGiftToMulti(0, 20001, 1, 2, receivers, 7L, false, 0L)

        assertEquals("该礼物暂不支持全麦打赏", ShadowToast.getTextOfLatestToast())
        assertTrue(sent.isEmpty())
    }

    private fun videoDating(vararg guests: Long) = host(SelsaRaController::class.java, mapOf("isVideoDatingTemplateGroup" to true,
        "getAllValidGuests" to guests.mapIndexed { seat, uid -> VideoDatingGuestInfo(uid = uid, position = seat) }))

    @Test
    fun aRandomGiftInVideoDatingGoesToAGuestDrawnFromTheSeats() {
        host(GiftInfoProvider::class.java, emptyMap())
        videoDating(11L, 12L, 13L)

        GiftSender.sendGift(13, 20001, 1, 1, 0L, "", "{}", 7L, false, 0L, null)

        val drawn = CacheGiftWrapper.getCachedGiftWrapper()!!.mParam.targetUid
        assertTrue(drawn in listOf(11L, 12L, 13L))
        assertEquals(listOf("sendProp"), sent.map { it[0] })
    }

    @Test
    fun aRandomGiftWithOnlyOneGuestToDrawIsRefusedAndReportedUnsent() {
        host(GiftInfoProvider::class.java, emptyMap())
        videoDating(11L)

        GiftSender.sendGift(13, 20001, 1, 1, 0L, "", "{}", 7L, false, 0L, null)

        assertEquals(toast(R.string.cydemex_send_gift_random_no_others_person), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(listOf<Any?>("notifyRandomGiftAckOnSendResult", false, 20001)), sent)
    }

    @Test
    fun theComboOfASentSealGiftPaysForTheSealAgainThroughTheSealSender() {
        host(GiftInfoProvider::class.java, emptyMap())
        host(app.gift.SeatInfoProvider::class.java, mapOf("queryTargetCompereByUid" to 42L, "queryTargetSeatNameByUid" to "1"))
        val link = link()
        // the room's owner and compere is 42, so the resend finds its receiver in the room
        playing(0)

        // three of a seal (type 10086) sent to the compere, then the combo button's resend (CydeMexGiftComboComponent)
        GiftSender.sendGift(10086, 31, 3, 1, 42L, "host", "{}", 42L, false, 0L, null)
        assertEquals(10086, CacheGiftWrapper.getCachedGiftWrapper()!!.type)
        assertTrue(com.duowan.yylove.model.SendGiftBizManager.instance.onSendLastGift())

        val pay = link.filterIsInstance<app.proto.FtsSealMessage>().single { it.uri == 5005 }.payForSealReq
        assertEquals(42L, pay.targetUid)
        assertEquals(1, pay.seatPos)   // the receiver is the compere
        assertEquals(31, pay.prop.propId)
        assertEquals(3, pay.prop.count)
    }

    /** The combo resend of a puzzle gift (type 14) goes out as the puzzle model's consume request, paid by the compere. */
    @Test
    fun theComboOfASentPuzzleGiftGoesOutThroughThePuzzleSender() {
        host(GiftInfoProvider::class.java, emptyMap())
        host(app.gift.SeatInfoProvider::class.java, mapOf("queryTargetCompereByUid" to 42L, "queryTargetSeatNameByUid" to "1"))
        val link = link()
        playing(0)

        // three of puzzle piece 31 sent to the compere, then the combo button's resend
        GiftSender.sendGift(14, 31, 3, 1, 42L, "host", "{\"target\":\"42\",\"targetNick\":\"host\"}", 42L, false, 0L, null)
        assertEquals(14, CacheGiftWrapper.getCachedGiftWrapper()!!.type)
        assertTrue(com.duowan.yylove.model.SendGiftBizManager.instance.onSendLastGift())

        val consume = link.filterIsInstance<app.proto.PuzzleMessage>().single { it.uri == 24500 }.consumeReq
        assertEquals(31, consume.propId)
        assertEquals(3, consume.propCount)
        assertEquals(0, consume.sendMode)
        assertEquals(42L, consume.settlementUid)   // the compere pays out
        assertEquals(42L, consume.targetUid)
        assertEquals("host", consume.targetNick)
        assertEquals(listOf(42L), consume.guests.map { it.uid })
    }

    /** The engagement model's key info (the seat broadcast 857): the compere and the guests, each a uid on a seat number. */
    private fun seats(compere: Long, vararg guests: Pair<Long, Int>) {
        val model = com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getModel(com.duowan.cydemex.playmodel.engagement.LoveEngagementModel::class.java)
        val before: Any? = org.robolectric.util.ReflectionHelpers.getField(model, "keyInfo")
        restore.add { org.robolectric.util.ReflectionHelpers.setField(model, "keyInfo", before) }
        val push = app.proto.MakeFriendsPacket().apply {
            uri = 857
            wrapper = proto.KeyInfoHolder().apply {
                keyInfo = app.proto.KeyInfo3().apply {
                    this.compere = app.proto.Int64UInt32Message().apply { first = compere }
                    guestSeats = guests.map { (uid, seat) -> app.proto.SessionReport().apply { timestamp = uid; width = seat } }.toTypedArray()
                }
            }
        }
        model.onDataRecv(datachannel.DataResponse().apply {
            payload = app.svc.SvcDataResponse(com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp.MakeFriends.appid,
                packet.PacketBuilder().build(857, com.google.protobuf.nano.MessageNano.toByteArray(push)))
        })
    }

    /** In the old team rank (game 2) a charm-lowering gift needs a guest on the other team's seats (4 and up against 1-3); the compere may always have it. */
    @Test
    fun aGiftThatLowersCharmInTheTeamRankIsRefusedWhileTheOtherTeamIsEmptyExceptForTheCompere() {
        host(GiftInfoProvider::class.java, mapOf("isDecreaseCharmGift" to true))
        playing(2)
        seats(42L, 41L to 2, 43L to 3)

        GiftSender.sendGift(0, 20001, 1, 1, 41L, "nick", "{}", 42L, false, 0L, null)
        assertEquals(toast(R.string.cydemex_decrease_charm_no_person), ShadowToast.getTextOfLatestToast())
        assertTrue(sent.isEmpty())

        GiftSender.sendGift(0, 20001, 1, 1, 42L, "host", "{}", 42L, false, 0L, null)
        assertEquals(1, sent.size)

        seats(42L, 41L to 2, 44L to 4)
        GiftSender.sendGift(0, 20001, 1, 1, 41L, "nick", "{}", 42L, false, 0L, null)
        assertEquals(2, sent.size)
    }

    /** In the instant match vote (game 27) a guest of the right team (seats 3 and up) gets a charm-lowering gift only while the left team has a guest. */
    @Test
    fun aGiftThatLowersCharmInTheMatchVoteToTheRightTeamIsRefusedWhileTheLeftTeamIsEmpty() {
        host(GiftInfoProvider::class.java, mapOf("isDecreaseCharmGift" to true))
        val guests = mutableListOf(com.solvario.giftlib.core.data.RewardGuestInfo(44L, 5, 4))
        host(com.solvario.giftlib.core.data.GiftShowWrapper::class.java, mapOf("getAllRewardGuestInfo" to guests))
        playing(27)

        GiftSender.sendGift(0, 20001, 1, 1, 44L, "nick", "{}", 42L, false, 0L, null)
        assertEquals(toast(R.string.cydemex_decrease_charm_no_person), ShadowToast.getTextOfLatestToast())
        assertTrue(sent.isEmpty())

        guests.add(com.solvario.giftlib.core.data.RewardGuestInfo(41L, 2, 1))
        GiftSender.sendGift(0, 20001, 1, 1, 44L, "nick", "{}", 42L, false, 0L, null)
        assertEquals(listOf("sendProp"), sent.map { it[0] })
    }

    /** In the channel fight (game 7) before a match, a charm-lowering gift goes out only once the fight's key info (broadcast 300) seats a guest. */
    @Test
    fun aGiftThatLowersCharmInTheChannelFightIsRefusedUntilAGuestIsSeated() {
        host(GiftInfoProvider::class.java, mapOf("isDecreaseCharmGift" to true))
        playing(7)
        val fight = com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getModel2(com.duowan.cydemex.playmodel.allador.AllaDorModel2::class.java)!!
        restore.add { fight.reset() }

        GiftSender.sendGift(0, 20001, 1, 1, 41L, "nick", "{}", 42L, false, 0L, null)
        assertEquals(toast(R.string.cydemex_decrease_charm_no_person), ShadowToast.getTextOfLatestToast())
        assertTrue(sent.isEmpty())

        val broadcast = app.proto.BundleMessage().apply {
            uint32Field1 = 300
            int64Field5 = 10L
            keyInfoBroadcast = app.proto.BundleMessage.KeyInfoMsg().apply {
                keyInfo = proto.AllaDorKeyInfo().apply { status = 2; leftGuestInfo = arrayOf(app.proto.GuestInfo().apply { uid = 41L }) }
            }
        }
        fight.onReceive(com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp.AllaDor.appid,
            packet.PacketBuilder().build(300, com.google.protobuf.nano.MessageNano.toByteArray(broadcast)))
        GiftSender.sendGift(0, 20001, 1, 1, 41L, "nick", "{}", 42L, false, 0L, null)
        assertEquals(listOf("sendProp"), sent.map { it[0] })
    }

    /** The combo resend of a puzzle gift (type 14) sent to several seated guests goes out as one consume request in the multi mode, paid by the compere. */
    @Test
    fun theComboOfAPuzzleGiftToSeveralGuestsGoesOutAsOneMultiConsume() {
        host(GiftInfoProvider::class.java, emptyMap())
        host(app.gift.SeatInfoProvider::class.java, mapOf("queryTargetSeatNameByUid" to "1"))
        playing(0)
        seats(42L, 41L to 1, 43L to 2)
        // the link comes after the seats: with its pool run in place, each room model's user lookup of the seats would wait out its timeout
        val link = link()
        val receivers = listOf(41L, 43L).map { uid -> com.cydemex.mobile.gift.model.LovePluginGiftProto.GiftSendUser().apply { this.uid = uid; expand = "{}" } }

        GiftSender.sendGiftToMulti(14, 31, 2, 1, receivers, 42L, false, 0L)
        assertTrue(com.duowan.yylove.model.SendGiftBizManager.instance.onSendLastGift())

        val consume = link.filterIsInstance<app.proto.PuzzleMessage>().single { it.uri == 24500 }.consumeReq
        assertEquals(listOf(1, 31, 2), listOf(consume.sendMode, consume.propId, consume.propCount))
        assertEquals(42L, consume.settlementUid)
        assertEquals(2, consume.guests.size)
    }

    /** In video dating (the live business model's template group) the gift is settled by its receiver, not by the compere. */
    @Test
    fun aGiftInVideoDatingIsSettledByItsReceiver() {
        host(GiftInfoProvider::class.java, emptyMap())
        videoDating(11L, 12L)

        GiftSender.sendGift(0, 20001, 1, 1, 12L, "guest", "{}", 7L, false, 0L, null)

        assertEquals(listOf("sendProp"), sent.map { it[0] })
        assertEquals(12L, sent.single()[7])
    }

    /** The compere changes while the send's alert check still waits on the task pool: the send is reported to the report center. */
    @Test
    fun aGiftWhoseCompereChangesDuringTheSendIsReportedToTheReportCenter() {
        host(GiftInfoProvider::class.java, emptyMap())
        playing(0)
        seats(42L, 41L to 1)
        val reports = java.util.concurrent.CopyOnWriteArrayList<String>()
        val center = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("localhost", 0), 0)
        center.createContext("/report_center/problem_collect/v2/problem/report") { exchange ->
            reports.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        center.start()
        // the report center's host is reached through this machine
        val proxies = java.net.ProxySelector.getDefault()
        java.net.ProxySelector.setDefault(java.net.ProxySelector.of(center.address))
        // the task pool's two workers are busy until the compere has changed
        val busy = java.util.concurrent.CountDownLatch(1)
        repeat(2) { com.yy.mobile.util.taskexecutor.YYTaskExecutor.execute { busy.await() } }
        try {
            GiftSender.sendGift(0, 20001, 1, 1, 41L, "nick", "{}", 42L, false, 0L, null)
            playing(0, compere = 43L)
            busy.countDown()
            val end = System.currentTimeMillis() + 30000
            while (reports.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        } finally {
            busy.countDown()
            java.net.ProxySelector.setDefault(proxies)
            center.stop(0)
        }
        assertEquals(1, sent.size)
        assertTrue(reports.toString(), reports.single().contains("主持人更换了，从[42]变更为[43]"))
    }
}
