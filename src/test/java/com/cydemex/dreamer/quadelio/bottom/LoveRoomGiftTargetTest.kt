package com.cydemex.dreamer.quadelio.bottom

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.proto.KeyInfo3
import app.proto.MakeFriendsPacket
import app.proto.SessionReport
import app.svc.SvcDataResponse
import appevent.ShowGiftPanelEvent
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.engagement.SignIn
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.garvato.core.live.livecore.JoinChannelIntent
import com.duowan.cydemex.protocol.nano.FtsUserProfile
import com.duowan.cydemex.util.proto.ProtoPacker
import com.duowan.yylove.user.FtsUserProfileModel
import com.google.protobuf.nano.MessageNano
import com.solvario.giftlib.core.bean.GiftType
import com.solvario.giftlib.uiwrapper.GiftLibWrapper
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import com.yy.peiwan.util.GlobleActivityManager
import datachannel.DataResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import packet.PacketBuilder
import prirebex.GiftListReceiveEvent
import proto.KeyInfoHolder
import tv.athena.gift.core.giftapi.bean.GiftInfo
import tv.athena.gift.core.giftapi.callbackresult.LoadAllGiftResult

/** The love room as a channel jump opens it: the user card's gift button opens the panel on a seated guest, who gets the gift. */
@RunWith(RobolectricTestRunner::class)
class LoveRoomGiftTargetTest {
    private var room: ActivityController<WatchLiveActivity>? = null

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun signIn() {
        MainSyncVLModelTask().run()
        com.duowan.cydemex.PluginBus.INSTANCE.get()
        com.duowan.yylovemodel.PluginBus.INSTANCE.get()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(GlobleActivityManager.lifeCallback)
        SignIn.byPhone("13900000734")
    }

    @After
    fun leaveTheRoom() {
        room?.pause()?.stop()?.destroy()
        LoveModelManager.getModel(GameCenterModel::class.java)!!.onReceiveKeyInfo(null)
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(GlobleActivityManager.lifeCallback)
        com.cydemex.mobile.arch.LiveTemplateLife.INSTANCE.destroy()
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll()
        com.duowan.cydemex.gamesdk.GameSdkHelper.release()
        GiftLibWrapper.setMicRewardItems(emptyList())
        GiftLibWrapper.selectGift(null)
        LoginApi.logout()
        idle()
    }

    private fun View.labelled(text: String): View? = when (this) {
        is TextView -> takeIf { it.text == text }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).labelled(text) }
        else -> null
    }

    @Test
    fun theCardsGuestIsTheReceiverOfTheGiftSent() {
        val app = RuntimeEnvironment.getApplication()
        JoinChannelIntent.of(1061, 2062).setNewTask(true).build().start(app)
        room = Robolectric.buildActivity(WatchLiveActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        idle()
        // the dispatcher's key info: engagement (play type 0) with compere 777; the room loads its common components
        LoveModelManager.getModel(GameCenterModel::class.java)!!
            .onReceiveKeyInfo("{\"room_info\":{\"ssid\":2062},\"game_type\":0,\"compere_info\":{\"uid\":777}}")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
        // the top layer loads its delayed components (the gift panel among them) half a second after the main scene
        val panel = room!!.get().window.decorView
        val end = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(30)
        while (panel.labelled("赠送") == null && System.nanoTime() < end) {
            Thread.sleep(10)
            idle()
        }
        val gifts = listOf(GiftInfo().apply { propsId = 20; name = "rose" }, GiftInfo().apply { propsId = 21; name = "kiss" })
        EventBus.getDefault().post(GiftListReceiveEvent(LoadAllGiftResult(gifts), GiftType.GIFT.filterType))
        // the seat broadcast (857) seats guest 9202; the room asks the profile service about the guest (300 ms later)
        val seats = MakeFriendsPacket().apply {
            uri = 857
            wrapper = KeyInfoHolder().also { it.keyInfo = KeyInfo3().apply { guestSeats = arrayOf(SessionReport().apply { timestamp = 9202 }) } }
        }
        val broadcast = DataResponse().apply { payload = SvcDataResponse(SvcApp.MakeFriends.appid, PacketBuilder().build(857, MessageNano.toByteArray(seats))) }
        LoveModelManager.getModel(LoveEngagementModel::class.java)!!.onDataRecv(broadcast)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val profile = FtsUserProfile.FtsUserProfileMsg().setUri(3702)
        profile.batchGetUserProfileResp = FtsUserProfile.BatchGetUserProfileResp().apply {
            response = FtsUserProfile.ResponseHeader()
            userProfile = arrayOf(FtsUserProfile.UserProfile().setUid(9202).setNick("guest"))
        }
        LoveModelManager.getModel(FtsUserProfileModel::class.java)!!.onReceive(com.duowan.yylove.yysdkpackage.svc.SvcApp.FtsUserProfile.appid,
            ProtoPacker().packData(3702, MessageNano.toByteArray(profile)))
        // the profile reaches the room's cache off the main thread
        val cached = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(30)
        while (com.duowan.cydemex.model.CydeMexPluginModel.getInstance()?.getUserBaseInfoFromCache(9202) == null && System.nanoTime() < cached) {
            Thread.sleep(10)
            idle()
        }
        // the next seat broadcast lists the guest, now known, on the panel's mic row
        LoveModelManager.getModel(LoveEngagementModel::class.java)!!.onDataRecv(broadcast)
        val listed = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(30)
        while (panel.labelled("1 guest") == null && System.nanoTime() < listed) {
            Thread.sleep(10)
            idle()
        }
        // the guest's user card asks for the gift panel on the guest
        EventBus.getInstance().post(ShowGiftPanelEvent(9202L, 0, -1))
        idle()

        panel.labelled("rose")!!.performClick()
        panel.labelled("赠送")!!.performClick()
        idle()

        assertNotEquals("当前未选择收礼人～", ShadowToast.getTextOfLatestToast())
        // the pay service was asked and answers unpaid: the recharge offer shows
        assertEquals("余额不足，是否前往充值？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }
}
