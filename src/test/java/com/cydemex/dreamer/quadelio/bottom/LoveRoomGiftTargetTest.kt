package com.cydemex.dreamer.quadelio.bottom

import android.os.Looper
import appevent.ShowGiftPanelEvent
import com.duowan.cydemex.engagement.SignIn
import com.duowan.cydemex.engagement.answerProfile
import com.duowan.cydemex.engagement.enterLoveRoom
import com.duowan.cydemex.engagement.labelled
import com.duowan.cydemex.engagement.seatGuest
import com.duowan.cydemex.engagement.waitFor
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.solvario.giftlib.core.bean.GiftType
import com.solvario.giftlib.uiwrapper.GiftLibWrapper
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import com.yy.peiwan.util.GlobleActivityManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import prirebex.GiftListReceiveEvent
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

    @Test
    fun theCardsGuestIsTheReceiverOfTheGiftSent() {
        room = enterLoveRoom(1061, 2062)
        // the top layer loads its delayed components (the gift panel among them) half a second after the main scene
        val panel = room!!.get().window.decorView
        waitFor { panel.labelled("赠送") != null }
        val gifts = listOf(GiftInfo().apply { propsId = 20; name = "rose" }, GiftInfo().apply { propsId = 21; name = "kiss" })
        EventBus.getDefault().post(GiftListReceiveEvent(LoadAllGiftResult(gifts), GiftType.GIFT.filterType))
        // the seat broadcast seats guest 9202; the room asks the profile service about the guest (300 ms later)
        seatGuest(9202)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        answerProfile(9202, "guest")
        // the profile reaches the room's cache off the main thread
        waitFor { com.duowan.cydemex.model.CydeMexPluginModel.getInstance()?.getUserBaseInfoFromCache(9202) != null }
        // the next seat broadcast lists the guest, now known, on the panel's mic row
        seatGuest(9202)
        waitFor { panel.labelled("1 guest") != null }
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
