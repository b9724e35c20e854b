/*
 * Starts LoginManager with nobody signed in, gets the bridge it installs from LoginApi and checks
 * two results. An AUTH_OK base-auth event posted on EventBus still leaves hasSpeakOrModifyInfoAuth
 * false, and the SDK's auth request count is the same as before the start.
 */
package com.cydemex.dreamer.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.yy.mobile.event.exp.LoginApi;
import com.yy.mobile.sdkwrapper.login.event.LoginGetUserBaseAuthInfoEventArgs;

import loginapi.LoginApiListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plugin's login start installs its bridge; signed out, the bridge asks no server and grants no speak/edit right. */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    @Test
    public void startInstallsBridgeThatDeniesSignedOutUser() {
        // Read before start so that any request made by start would show up as a difference.
        int before = com.yy.mobile.sdkwrapper.login.LoginApi.getInstance().getAuthRequestCount();
        LoginManager.getInstance().start();
        LoginApiListener bridge = LoginApi.getILoginApi();

        com.yy.mobile.EventBus.getDefault().post(new LoginGetUserBaseAuthInfoEventArgs(
                LoginGetUserBaseAuthInfoEventArgs.AuthCode.AUTH_OK, ""));
        assertFalse(bridge.hasSpeakOrModifyInfoAuth(true));
        assertEquals(before, com.yy.mobile.sdkwrapper.login.LoginApi.getInstance().getAuthRequestCount());
    }
}
