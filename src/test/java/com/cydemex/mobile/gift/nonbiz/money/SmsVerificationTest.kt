/*
 * Exercises the pay module's SMS dialogs against a fake BindPhoneDataSource registered in the
 * Darts registry. The first test launches showSMSVerificationDialog in a main-thread coroutine,
 * types a code, clicks save, and follows the tip fragment until it closes itself. The second shows
 * the tip alone and destroys its activity before that close fires. RxJava's io scheduler is
 * swapped for trampoline so the fake's Observables deliver inline. tearDown restores the
 * scheduler, the previous data source and the activity. Every code that reaches the fake's check
 * is recorded in checked.
 */
package com.cydemex.mobile.gift.nonbiz.money

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cydemex.mobile.gift.nonbiz.bindphone.BindPhoneDataSource
import com.cydemex.mobile.gift.nonbiz.bindphone.VerificationTipDialog
import com.cydemex.mobile.gift.nonbiz.bindphone.bean.PhoneNumberBean
import com.cydemex.mobile.gift.nonbiz.bindphone.bean.VerifyCodeBean
import com.cydemex.mobile.gift.nonbiz.bindphone.bean.VerifySMSCodeBean
import com.duowan.cydemex.R
import com.yy.android.sniper.api.darts.DartsApi
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.MainScope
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import smsverify.SmsVerificationDialogs
import java.util.concurrent.TimeUnit

/**
 * A send over the consume limit asks for an SMS code (the pay module's SMS dialogs, ZWLovePay): the code dialog shows
 * the bound phone and the countdown, a code the server passes closes it and the tip says so, then closes itself.
 */
@RunWith(RobolectricTestRunner::class)
class SmsVerificationTest {

    /**
     * Codes passed to verifySMSCodeByNormal in call order; verifySMSCodeByRemote goes through it
     * too, so either path is recorded.
     */
    private val checked = ArrayList<String>()
    /**
     * Read when the instance is built, before setUp registers the fake, so tearDown can put back
     * what was there.
     */
    private val before = DartsApi.getDartsNullable(BindPhoneDataSource::class.java)
    private val scope = MainScope()
    private lateinit var room: ActivityController<FragmentActivity>

    /** The account server's answers: a bound phone, a code sent with a 60 second countdown, the code 1234 passes. */
    private val server = object : BindPhoneDataSource {
        override suspend fun fetchVerifyCode(): VerifyCodeBean = VerifyCodeBean(0, null, 60)
        override suspend fun fetchPhoneNumber(): PhoneNumberBean = PhoneNumberBean(0, null, "138****0032")
        override fun verifySMSCodeByNormal(verifyCode: String): Observable<VerifySMSCodeBean> {
            checked.add(verifyCode)
            // Status 0 only for the exact text "1234"; any other code gets 1.
            return Observable.just(VerifySMSCodeBean(if (verifyCode == "1234") 0 else 1, null))
        }

        // Delegates so a remote check hits the same recorder and the same pass rule.
        override fun verifySMSCodeByRemote(verifyCode: String): Observable<VerifySMSCodeBean> = verifySMSCodeByNormal(verifyCode)
    }

    @Before
    fun setUp() {
        // Trampoline runs io-scheduled work inline on the subscribing thread, so the verify result
        // is handled within the same looper idle as the click.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        DartsApi.register(BindPhoneDataSource::class.java, server)
        room = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        // The ?. covers a test that showed no dialog.
        ShadowDialog.getLatestDialog()?.dismiss()
        // Cancelling stops a showSMSVerificationDialog call that may still be suspended.
        scope.cancel()
        room.pause().stop().destroy()
        DartsApi.register(BindPhoneDataSource::class.java, before)
        RxJavaPlugins.reset()
    }

    @Test
    fun theCodeDialogShowsThePhoneAndAPassedCodeClosesItWithATip() {
        val dialogs = DartsApi.getDartsNullable(SmsVerificationDialogs::class.java)!!
        // MainScope dispatches on the main looper, so nothing runs until the idle below; the
        // coroutine passes its own scope into the dialog call.
        scope.launch { (dialogs as ZWLovePay).showSMSVerificationDialog(room.get(), this, "limit", null, null) }
        shadowOf(Looper.getMainLooper()).idle()

        val codeDialog = ShadowDialog.getLatestDialog()
        assertTrue(codeDialog.isShowing)
        assertEquals("短信验证", codeDialog.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(codeDialog.findViewById<TextView>(R.id.dialog_text).text.contains("138****0032"))
        codeDialog.findViewById<EditText>(R.id.et_input_code).setText("1234")
        codeDialog.findViewById<View>(R.id.btn_save).performClick()
        // The click starts the check; idling lets its result and the dialog change complete before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one check reached the fake, with the typed text unchanged.
        assertEquals(listOf("1234"), checked)
        assertFalse(codeDialog.isShowing)
        // The tip is a fragment looked up by tag, and the cast fails the test if something else
        // holds that tag.
        val tip = room.get().supportFragmentManager.findFragmentByTag("VerificationTipDialog") as VerificationTipDialog
        assertEquals("验证通过", tip.requireView().findViewById<TextView>(R.id.tv_tip).text.toString())
        assertEquals(View.VISIBLE, tip.requireView().findViewById<View>(R.id.tv_countdown).visibility)

        // the tip closes itself after three seconds
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        // The second idle runs anything the close itself posted at the advanced time.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, room.get().supportFragmentManager.findFragmentByTag("VerificationTipDialog"))
    }

    @Test
    fun theTipClosingItselfAfterItsRoomIsGoneDoesNothing() {
        // Shows the tip directly, with 0 as the second argument, with no code dialog before it.
        VerificationTipDialog.show(room.get(), 0)
        shadowOf(Looper.getMainLooper()).idle()
        // The tip's host activity is destroyed while its three-second close is still pending on
        // the main looper.
        room.pause().stop().destroy()
        // a fresh room for tearDown to close
        room = Robolectric.buildActivity(FragmentActivity::class.java).setup()

        // the tip's three-second self-close comes after its room was destroyed
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        // There is no assertion: the test passes as long as the delayed close runs against the
        // destroyed activity without throwing.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
