package com.cydemex.mobile.gift.nonbiz.bindphone

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cydemex.mobile.gift.nonbiz.money.ZWLovePay
import com.duowan.cydemex.R
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.common.http.HttpClient
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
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
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import smsverify.SmsVerificationDialogs
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The account server's bind-phone API as the pay module's SMS check uses it (LoveBindPhoneImpl, which the love
 * plug-in's Darts registry serves): the bound phone and the code check go to the account server's paths.
 */
@RunWith(RobolectricTestRunner::class)
class LoveBindPhoneImplTest {

    private val asked = CopyOnWriteArrayList<HttpUrl>()
    private val before = DartsApi.getDartsNullable(BindPhoneDataSource::class.java)
    private val retrofitField = HttpClient::class.java.getDeclaredField("retrofit").apply { isAccessible = true }
    private lateinit var realRetrofit: Retrofit
    private val scope = MainScope()
    private lateinit var room: ActivityController<FragmentActivity>

    /** The code server's answer; by default a code sent with a 60 second countdown. */
    private var codeAnswer = "{\"status\":0,\"countdown\":60}"

    /** The account server: a bound phone, the code answer, the code 4321 passes. */
    private fun answer(url: HttpUrl): String = when (url.encodedPath()) {
        "/account/get_phone_number" -> "{\"status\":0,\"phoneNumber\":\"139****0088\"}"
        "/account/get_verification_code" -> codeAnswer
        else -> "{\"status\":" + (if (url.queryParameter("code") == "4321") 0 else 1) + "}"
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        DartsApi.register(BindPhoneDataSource::class.java, LoveBindPhoneImpl())
        realRetrofit = retrofitField.get(HttpClient.getInstance()) as Retrofit
        retrofitField.set(HttpClient.getInstance(), realRetrofit.newBuilder().client(OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url()
            asked.add(url)
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), answer(url))).build()
        }.build()).build())
        room = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        // the dismissal tells the pay module (its dismiss listener runs on the main looper), which then forgets the dialog
        ShadowDialog.getLatestDialog()?.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        room.pause().stop().destroy()
        retrofitField.set(HttpClient.getInstance(), realRetrofit)
        DartsApi.register(BindPhoneDataSource::class.java, before)
        RxJavaPlugins.reset()
    }

    @Test
    fun theCodeDialogShowsTheServersPhoneAndTheTypedCodeIsCheckedByTheServer() {
        val dialogs = DartsApi.getDartsNullable(SmsVerificationDialogs::class.java)!!
        scope.launch { (dialogs as ZWLovePay).showSMSVerificationDialog(room.get(), this, "limit", null, null) }
        shadowOf(Looper.getMainLooper()).idle()

        val codeDialog = ShadowDialog.getLatestDialog()
        assertTrue(codeDialog.isShowing)
        assertTrue(codeDialog.findViewById<TextView>(R.id.dialog_text).text.contains("139****0088"))
        assertTrue(asked.map { it.encodedPath() }.containsAll(listOf("/account/get_phone_number", "/account/get_verification_code")))

        codeDialog.findViewById<EditText>(R.id.et_input_code).setText("4321")
        codeDialog.findViewById<View>(R.id.btn_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val check = asked.last()
        assertTrue(check.encodedPath(), check.encodedPath() == "/account/msg_verification_code" || check.encodedPath() == "/account/verification_code")
        assertEquals("4321", check.queryParameter("code"))
        assertFalse(codeDialog.isShowing)
    }

    /** A code answer without a countdown (the server sent no code) shows the server's word and no code dialog. */
    @Test
    fun aCodeTheServerDidNotSendShowsItsWordAndNoDialog() {
        codeAnswer = "{\"status\":1,\"msg\":\"too often\",\"countdown\":0}"
        val dialogs = DartsApi.getDartsNullable(SmsVerificationDialogs::class.java)!!
        scope.launch { (dialogs as ZWLovePay).showSMSVerificationDialog(room.get(), this, "limit", null, null) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("发送验证码失败, too often", ShadowToast.getTextOfLatestToast())
        assertEquals(null, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
    }

    /** When the code's countdown has run out the dialog offers a resend, which asks the server for a new code in the same dialog. */
    @Test
    fun theEndedCountdownOffersAResendThatAsksTheServerForANewCode() {
        codeAnswer = "{\"status\":0,\"countdown\":1}"
        val dialogs = DartsApi.getDartsNullable(SmsVerificationDialogs::class.java)!!
        scope.launch { (dialogs as ZWLovePay).showSMSVerificationDialog(room.get(), this, "limit", null, null) }
        shadowOf(Looper.getMainLooper()).idle()
        val codeDialog = ShadowDialog.getLatestDialog()
        val resend = codeDialog.findViewById<View>(R.id.btn_resend_code)
        // the countdown's timer ticks on its own thread and posts each change to the dialog
        val end = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(30)
        while (resend.visibility != View.VISIBLE && System.nanoTime() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(View.VISIBLE, resend.visibility)
        assertEquals(View.GONE, codeDialog.findViewById<View>(R.id.tv_countdown).visibility)

        resend.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, asked.count { it.encodedPath() == "/account/get_verification_code" })
        assertTrue(codeDialog.isShowing)
        assertEquals(codeDialog, ShadowDialog.getLatestDialog())
        codeDialog.findViewById<View>(R.id.btn_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(codeDialog.isShowing)
    }
}
