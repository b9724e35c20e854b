/*
 * Saves and reads third-party tokens through ShareSdkController instances keyed by user. Each step
 * builds a new controller, so a read can only succeed from what an earlier controller persisted,
 * not from in-memory state.
 */
package com.yy.android.sharesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.yy.android.sharesdk.impl.TokenInfo;
import com.yy.android.sharesdk.qzone.QTokenInfoV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Third-party tokens are kept per signed-in user and per platform, and survive a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareSdkTokenStoreTest {

    /**
     * Returns a fresh controller bound to the application context and to the given user's store
     * key.
     */
    private static ShareSdkController controllerFor(String user) {
        ShareSdkController controller = new ShareSdkController();
        controller.initContext(RuntimeEnvironment.getApplication());
        controller.setStoreKey(user);
        return controller;
    }

    @Test
    public void qqTokenIsReadBackForItsUserOnly() {
        QTokenInfoV2 token = new QTokenInfoV2();
        token.setAppId("qq-app");
        token.setAccessToken("access");
        token.setOpenId("open-1");
        token.setExpiresIn(7200);
        // Auth time is in seconds; with 7200 s to expire counted from now, the token read back is
        // still valid.
        token.setAuthTime(System.currentTimeMillis() / 1000);
        controllerFor("u1").saveToken(token, ShareConstant.SnsType.QQ_V2);

        TokenInfo read = controllerFor("u1").obtainToken(ShareConstant.SnsType.QQ_V2);
        assertTrue(read instanceof QTokenInfoV2);
        assertEquals("open-1", ((QTokenInfoV2) read).getOpenId());
        assertTrue(read.isTokenValid());

        // A different user key, or a different platform for the same user, finds nothing.
        assertNull(controllerFor("u2").obtainToken(ShareConstant.SnsType.QQ_V2));
        assertNull(controllerFor("u1").obtainToken(ShareConstant.SnsType.WE_CHAT));

        ShareSdkController u1 = controllerFor("u1");
        // clearToken on a saved token reports true, and the same controller then reads null.
        assertTrue(u1.clearToken(ShareConstant.SnsType.QQ_V2));
        assertNull(u1.obtainToken(ShareConstant.SnsType.QQ_V2));
    }

    @Test
    public void expiredTokenIsNotHandedBack() {
        QTokenInfoV2 token = new QTokenInfoV2();
        token.setAccessToken("access");
        token.setOpenId("open-2");
        token.setExpiresIn(100);
        // Authorized 1000 s ago with a 100 s lifetime, the token expired about 900 s ago, so
        // obtainToken returns null even though it was just saved.
        token.setAuthTime(System.currentTimeMillis() / 1000 - 1000);
        controllerFor("u3").saveToken(token, ShareConstant.SnsType.QQ_V2);
        assertNull(controllerFor("u3").obtainToken(ShareConstant.SnsType.QQ_V2));
    }
}
