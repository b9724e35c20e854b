/*
 * Drives the love room's gift panel through the replies a gift send can get and checks what the
 * user sees. @Before runs the main model task, starts the revenue manager for ROOM_LOVE, and hooks
 * the host's activity tracker to this application. It then attaches CydaRixComponentWrapper to a
 * bare FragmentActivity and opens the panel with a gift button event; @After undoes these steps in
 * reverse order. Each test feeds in a reply, which is a SendGiftAckEvent on the plug-in bus, a
 * seal packet or a real send. It then drains the main looper and reads the latest dialog or toast,
 * usually also checking that the panel closed.
 */
package com.cydemex.dreamer.quadelio.bottom

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.event.args.SendGiftAckEvent
import channelgift.ChannelComponentsGiftBtnClickEvent
import com.cydemex.dreamer.quadelio.CydaRixComponentWrapper
import com.cydemex.mobile.gift.model.LovePluginGiftProto
import com.cydemex.mobile.gift.nonbiz.comsumelimit.ObveToDataSource
import com.duowan.cydemex.R
import com.duowan.mobile.dispatcher.model.RoomType
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.duowan.yylove.model.SendGiftBizManager
import com.solvario.giftlib.uiwrapper.GiftLibWrapper
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.EventBus
import com.yy.mobile.plugin.fennero.core.reven.RevenueManager
import com.yy.peiwan.util.GlobleActivityManager
import gift.send.param.GiftSendParam
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The room's gift panel answers the pay service's reply to a send (its send result delegate). */
@RunWith(RobolectricTestRunner::class)
class GiftSendResultDelegateTest {

    private lateinit var room: ActivityController<FragmentActivity>

    @Before
    fun openThePanel() {
        MainSyncVLModelTask().run()
        RevenueManager.getInstance().doInit(RoomType.ROOM_LOVE)
        // the host's activity tracker follows this test's application (it registered with the first one only)
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(GlobleActivityManager.lifeCallback)
        // setup() drives the activity to resumed, and commitNow attaches the wrapper
        // synchronously, so its views exist before the gift button event arrives.
        room = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        room.get().supportFragmentManager.beginTransaction().add(android.R.id.content, CydaRixComponentWrapper()).commitNow()
        // The panel is opened for uid 42, the same uid carried by the replies and sends below.
        EventBus.getDefault().post(ChannelComponentsGiftBtnClickEvent(42L))
        shadowOf(Looper.getMainLooper()).idle()
        // The panel must be open before each reply, otherwise the later isShow() == false checks
        // would prove nothing.
        assertTrue(GiftLibWrapper.isShow())
    }

    @After
    fun closeTheRoom() {
        room.pause().stop().destroy()
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(GlobleActivityManager.lifeCallback)
        RevenueManager.getInstance().doUnInit(RoomType.ROOM_LOVE)
    }

    /**
     * Only the result code and the server's message vary between tests. The other fields are
     * fixed: 20 matches the 20 passed to sendGift below, and the receiver list is [42]. The idle
     * call lets the main-thread handling finish before dialogs or toasts are read.
     */
    private fun ack(result: Int, message: String) {
        (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(SendGiftAckEvent(result, 20L, message, "", "0", listOf(42L)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSendThePayServiceAnswersUnpaidClosesThePanelAndOffersRecharge() {
        val to = LovePluginGiftProto.GiftSendUser().apply { uid = 42L; nickName = "guest" }
        // No ack is posted here, so the unpaid answer must come from the send path itself; the
        // looper is drained right after for that reason.
        SendGiftBizManager.sendGift(GiftSendParam(0, 20, 1, listOf(to), 7L, false, 0L), 20, 1, 42L, "guest", "", 7L, false, 0L, 0, 1)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(GiftLibWrapper.isShow())
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("余额不足，是否前往充值？", shadowOf(prompt).message.toString())
        assertEquals("去充值", prompt.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
    }

    /** The seal service's answer to a seal payment (5006) short of balance closes the panel and offers recharge. */
    @Test
    fun aSealPaymentShortOfBalanceClosesThePanelAndOffersRecharge() {
        // 5006 is used both as the message uri and as the packet type in the build below, and the
        // reply targets uid 42, the panel's target.
        val reply = app.proto.FtsSealMessage().apply {
            uri = 5006
            payForSealResp = app.proto.PayForSealResp().apply { result = app.proto.SealResult().apply { code = 103 }; targetUid = 42L }
        }
        // Handed straight to the seal model's receive entry with the FtsSeal app id, as if the
        // packet had come from the service.
        seal.SealPluginModel.getInstance().onReceive(com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp.FtsSeal.appid,
            packet.PacketBuilder().build(5006, com.google.protobuf.nano.MessageNano.toByteArray(reply)))
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(GiftLibWrapper.isShow())
        assertEquals("余额不足，是否前往充值？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }

    @Test
    fun aSendOverTheGiftLimitAsksToBindAPhoneWithTheServersWords() {
        // The prompt must show the server's text verbatim, not a local string.
        ack(-18, "请先绑定手机号")

        assertFalse(GiftLibWrapper.isShow())
        val prompt: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("温馨提示", shadowOf(prompt).title.toString())
        assertEquals("请先绑定手机号", shadowOf(prompt).message.toString())
        assertEquals("立即绑定", prompt.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())

        // binding now opens the app's bind-phone screen (through the host's bind-phone service)
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the intent the room activity started, so the bind screen is
        // checked by class name without being launched.
        assertEquals("com.duowan.cydemex.prelogin.BindCellphoneActivity", shadowOf(room.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun anyOtherRefusalIsToldWithItsOwnWordsOrTheServersAndClosesThePanel() {
        // With an empty server message, -12 falls back to the app's own string, which is read from
        // resources rather than written out.
        ack(-12, "")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cydemex_send_gift_result_free_gift_close), ShadowToast.getTextOfLatestToast())
        assertFalse(GiftLibWrapper.isShow())

        // The panel was already closed by the -12 reply, so only the toast is checked for -601.
        ack(-601, "消费可疑")
        assertEquals("消费可疑", ShadowToast.getTextOfLatestToast())
    }
    /**
     * The consume lock (-609) asks for an SMS code: the code dialog shows the server's words while the lock service
     * (UserConsumeLockLimitImpl) asks for the code; its host does not answer here, so the failure is told as well.
     */
    @Test
    fun aSendStoppedByTheConsumeLockAsksForAnSmsCodeWithTheServersWords() {
        // The object registered as SmsVerificationDialogs is cast to ZWLovePay; its pendingDialog
        // field lets the test see the code dialog and clean it up.
        val pay = com.yy.android.sniper.api.darts.DartsApi.getDartsNullable(smsverify.SmsVerificationDialogs::class.java)
                as com.cydemex.mobile.gift.nonbiz.money.ZWLovePay
        try {
            ack(-609, "本次消费已锁定，请短信验证")
            assertFalse(GiftLibWrapper.isShow())
            var codeDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            var i = 0
            // Polls every 10 ms, up to 3000 rounds (about 30 seconds), until a dialog is pending
            // and some toast exists, re-reading the latest dialog each round.
            while (i++ < 3000 && (pay.pendingDialog == null || ShadowToast.getTextOfLatestToast() == null)) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
                codeDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            }
            assertTrue(codeDialog.isShowing)
            assertEquals("安全验证", codeDialog.findViewById<android.widget.TextView>(R.id.title)!!.text.toString())
            assertEquals("本次消费已锁定，请短信验证", codeDialog.findViewById<android.widget.TextView>(R.id.dialog_text)!!.text.toString())
            assertEquals("发送验证码失败, null", ShadowToast.getTextOfLatestToast())
        } finally {
            // The dialog is dismissed and cleared even when an assertion fails, so the shared pay
            // object does not carry it into later tests.
            pay.pendingDialog?.dismiss()
            pay.pendingDialog = null
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
    /** A code request its caller gives up on stops only itself: the lock service, one for the process, still answers the next. */
    @Test
    fun aCancelledSmsCodeRequestLeavesTheNextOneAnswered() {
        // The lock service is taken from Darts, where one instance serves the process; !! fails
        // the test at once if none is registered.
        val lock = com.yy.android.sniper.api.darts.DartsApi.getDartsNullable(ObveToDataSource::class.java)!!
        val io = TestScheduler() // the requests wait here until the test runs them
        // The previous handler is saved for finally. Until then every io scheduler request gets
        // the TestScheduler, so nothing runs until triggerActions.
        val before = RxJavaPlugins.getIoSchedulerHandler()
        RxJavaPlugins.setIoSchedulerHandler { io }
        // Unconfined runs each launch inline up to its first suspension, so the first request is
        // already waiting when cancel() hits it.
        val caller = CoroutineScope(Dispatchers.Unconfined)
        try {
            caller.launch { lock.fetchVerifyCode("1") }.cancel()
            var answered = false
            // answered becomes true only if cancelling the first request left the shared service
            // able to finish this one.
            caller.launch { lock.fetchVerifyCode("1"); answered = true }
            io.triggerActions() // the host does not answer here, so the request ends with null
            assertTrue(answered)
        } finally {
            // Cancels anything still suspended, so no coroutine outlives the test.
            caller.cancel()
            RxJavaPlugins.setIoSchedulerHandler(before)
        }
    }
    /** A large recharge (-603) asks, through the host's real-name service, to bind a phone with the server's words. */
    @Test
    fun aLargeRechargeAsksToBindAPhoneWithTheServersWords() {
        // the plug-in's start hands the host its real-name service
        com.yy.mobile.ylink.bridge.CoreApiManager.getInstance().putApi(com.cydemex.mobile.user.realname.VerifyRealNameApi::class.java,
                com.cydemex.dreamer.user.realname.VerifyRealNameApiImpl::class.java)
        // Must come after putApi above, because the prompt is reached through the real-name API
        // registered there.
        ack(-603, "大额充值请先绑定手机")

        assertFalse(GiftLibWrapper.isShow())
        val prompt: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(prompt.isShowing)
        // Reads the message from the dialog's android.R.id.message view, so it checks the text the
        // layout actually shows.
        assertEquals("大额充值请先绑定手机", prompt.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // Closes the prompt with its negative button and drains the looper, so the dialog does not
        // stay open.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
