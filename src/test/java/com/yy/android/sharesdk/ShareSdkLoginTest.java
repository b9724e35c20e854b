/*
 * Drives third-party login through the shared ShareSdk singleton under Robolectric and records
 * each outcome the listener reports. setUp registers the WeChat key info, with its scope and
 * state, before any login, and each test reads the recorded codes by the order they arrived in.
 */
package com.yy.android.sharesdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.yy.android.sharesdk.entity.OtherConfig;
import com.yy.android.sharesdk.impl.BindInfo;
import com.yy.android.sharesdk.impl.OnActionResultListener;
import com.yy.android.sharesdk.impl.TokenInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Third-party login through the share SDK, as the login screen starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareSdkLoginTest {

    private Activity activity;
    /**
     * Each callback appends one code: 0 for success, -1 for cancel, otherwise the failure's error
     * code, so a test reads outcomes by index in the order they were reported.
     */
    private final List<Integer> failures = new ArrayList<>();

    private final OnActionResultListener listener = new OnActionResultListener() {
        @Override
        public void onCompleteSuc(TokenInfo tokenInfo, BindInfo bindInfo, String remark) {
            failures.add(0);
        }

        @Override
        public void onFail(int errorCode) {
            failures.add(errorCode);
        }

        @Override
        public void onCancel() {
            failures.add(-1);
        }

        @Override
        public boolean isGetCode() {
            return false;
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareSdk.INSTANCE.initContext(activity.getApplicationContext());
        // The state given here, "state-1", is the one the forged reply in the first test differs
        // from; the null argument is passed as is.
        ShareSdk.INSTANCE.initKeyInfo(ShareConstant.SnsType.WE_CHAT, "wx-app", "wx-secret", null,
                new OtherConfig("snsapi_userinfo", "state-1"));
    }

    @Test
    public void weChatLoginWithoutTheAppFailsAndAForgedReplyIsRefused() {
        ShareSdk.INSTANCE.login(ShareConstant.SnsType.WE_CHAT, activity, listener);
        // Index 0 is read as soon as login returns, so the failure is expected on the calling
        // thread; no WeChat app is installed on the Robolectric device.
        assertEquals(ShareConstant.ErrorCode.WECHAT_NOT_INSTALL, (int) failures.get(0));

        SendAuth.Resp forged = new SendAuth.Resp();
        forged.errCode = BaseResp.ErrCode.ERR_OK;
        forged.code = "code";
        // Only the state differs from "state-1" set in setUp, and ERR_OK and a code are present,
        // so the refusal is expected from that mismatch and lands at index 1.
        forged.state = "other-state";
        ShareSdk.INSTANCE.handleWeiXinOnResp(forged);
        assertEquals(ShareConstant.ErrorCode.WECHAT_AUTH_FAIL, (int) failures.get(1));
    }

    @Test
    public void loginWithoutNetworkFails() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // The app is missing here as well, so getting NET_UNAVAILABLE as the first outcome shows
        // the network is checked before the app.
        ShareSdk.INSTANCE.login(ShareConstant.SnsType.WE_CHAT, activity, listener);
        assertEquals(ShareConstant.ErrorCode.NET_UNAVAILABLE, (int) failures.get(0));
    }
}
