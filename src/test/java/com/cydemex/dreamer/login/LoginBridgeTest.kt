package com.cydemex.dreamer.login

import android.os.Looper
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.engagement.SignIn
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.yy.androidlib.util.notification.NotificationCenter
import com.yy.mobile.EventBus
import com.yy.mobile.sdkwrapper.login.event.LoginGetUserBaseAuthInfoEventArgs
import com.yy.mobile.sdkwrapper.login.event.LoginGetUserBaseAuthInfoEventArgs.AuthCode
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
import org.robolectric.shadows.ShadowToast
import com.duowan.cydemex.yysdkpackage.login.LoginApi as AppLogin
import com.yy.mobile.event.exp.LoginApi as PlatformLogin
import com.yy.mobile.sdkwrapper.login.LoginApi as SdkLogin

/**
 * The room plugin's login module as the plugin entry starts it for a signed-in user: it installs
 * the login bridge, which asks the server for the user's base auth and answers the mic's
 * speak-or-edit question from the server's answer.
 */
@RunWith(RobolectricTestRunner::class)
class LoginBridgeTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun signIn() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication()
        MainSyncVLModelTask().run()
        SignIn.byPhone("13800000031")
    }

    @After
    fun signOut() {
        PlatformLogin.setILoginApi(null)
        AppLogin.logout()
        NotificationCenter.INSTANCE.removeAll()
    }

    /** Started, the bridge asks for the auth once; editing waits for the answer, and the server's OK allows it. */
    @Test
    fun theBridgeAllowsSpeakingOnceTheServerSaysOk() {
        val asked = SdkLogin.getInstance().authRequestCount
        LoginManager.getInstance().start()
        val bridge = PlatformLogin.getILoginApi()!!
        assertEquals(asked + 1, SdkLogin.getInstance().authRequestCount)
        assertFalse(bridge.hasSpeakOrModifyInfoAuth(true))

        EventBus.getDefault().post(LoginGetUserBaseAuthInfoEventArgs(AuthCode.AUTH_OK, ""))
        idle()

        assertTrue(bridge.hasSpeakOrModifyInfoAuth(true))
    }

    /** A refusal with a message denies, and shows the server's message. */
    @Test
    fun aRefusalDeniesAndShowsTheServersMessage() {
        LoginManager.getInstance().start()
        EventBus.getDefault().post(LoginGetUserBaseAuthInfoEventArgs(AuthCode.AUTH_DENIED, "speaking is closed for new accounts"))
        idle()

        assertFalse(PlatformLogin.getILoginApi()!!.hasSpeakOrModifyInfoAuth(true))
        assertEquals("speaking is closed for new accounts", ShadowToast.getTextOfLatestToast())
    }
}
