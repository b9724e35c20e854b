/*
 * Runs the share SDK's sign-in, share and logout paths under Robolectric, where no WeChat, QQ or
 * Weibo app is installed. As a result, login and share first report the missing app or a failure.
 * One shared listener records every result in arrival order, so tests read answers by index. setUp
 * creates a plain Activity as the login screen and gives ShareSdk its application context. Each
 * test calls initKeyInfo for its platform before login, share, logout or isLogin. Callback screens
 * are built and destroyed inside the test that uses them.
 */
package com.yy.android.sharesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.duowan.cydemex.engagement.LatestToast;
import com.duowan.yylove.wxapi.WXEntryActivity;
import com.duowan.yylove.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.yy.android.sharesdk.entity.OtherConfig;
import com.yy.android.sharesdk.entity.ShareSnsContent;
import com.yy.android.sharesdk.weixin.ShareBaseActivity;
import com.yy.android.sharesdk.weixin.WeXinSdkController;
import com.yy.android.sharesdk.impl.BindInfo;
import com.yy.android.sharesdk.impl.OnActionResultListener;
import com.yy.android.sharesdk.impl.TokenInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Third-party sign-in answers as the login screen gets them through the share SDK, and the callback screens that
 * WeChat opens with its replies.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareCallbacksTest {

    /**
     * Kept so that tearDown can pause, stop and destroy the login screen after each test.
     */
    private ActivityController<Activity> login;
    private Activity activity;
    /**
     * Holds 0 for success, -1 for cancel and the error code for a failure, in the order they
     * arrive.
     */
    private final List<Integer> answers = new ArrayList<>();

    private final OnActionResultListener listener = new OnActionResultListener() {
        @Override
        public void onCompleteSuc(TokenInfo tokenInfo, BindInfo bindInfo, String remark) {
            answers.add(0);
        }

        @Override
        public void onFail(int errorCode) {
            answers.add(errorCode);
        }

        @Override
        public void onCancel() {
            answers.add(-1);
        }

        @Override
        public boolean isGetCode() {
            return false;
        }
    };

    @Before
    public void setUp() {
        login = Robolectric.buildActivity(Activity.class).setup();
        activity = login.get();
        // Runs before every test, so the SDK has a context before a test configures a platform.
        ShareSdk.INSTANCE.initContext(activity.getApplicationContext());
    }

    @After
    public void tearDown() {
        login.pause().stop().destroy();
    }

    @Test
    public void weChatsCallbackScreenHandsACancelledSignInToTheLoginAndCloses() {
        ShareSdk.INSTANCE.initKeyInfo(ShareConstant.SnsType.WE_CHAT, "wx-app", "wx-secret", null,
                new OtherConfig("snsapi_userinfo", "state-1"));
        // With no WeChat app, login reports WECHAT_NOT_INSTALL at once, but the listener stays
        // attached for the later reply.
        ShareSdk.INSTANCE.login(ShareConstant.SnsType.WE_CHAT, activity, listener);
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class).setup();

        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The user's cancel reaches the listener as failure code 32, not through onCancel, so it
        // lands second in answers.
        entry.get().onResp(cancelled);

        assertEquals(ShareConstant.ErrorCode.WECHAT_NOT_INSTALL, (int) answers.get(0));
        assertEquals(32, (int) answers.get(1));
        // The callback screen finishes after it hands the reply on.
        assertTrue(entry.get().isFinishing());
        entry.pause().stop().destroy();
    }

    @Test
    public void weChatPaysCallbackScreenAsksToSignInToWeChatWhenPayFailsAndCloses() {
        ActivityController<WXPayEntryActivity> pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        BaseResp failed = new BaseResp() {
        };
        // An error code of -1 on the pay callback screen makes it show the toast asked for below.
        failed.errCode = -1;
        pay.get().onResp(failed);

        // LatestToast.text() reads the most recent toast shown.
        assertEquals("请先登录微信账号", LatestToast.text());
        assertTrue(pay.get().isFinishing());
        pay.pause().stop().destroy();
    }

    @Test
    public void qqSignInWithoutTheQqAppFailsAndLeavesNothingSignedIn() {
        ShareSdk.INSTANCE.initKeyInfo(ShareConstant.SnsType.QQ_V2, "qq-app", null, null, null);
        ShareSdk.INSTANCE.login(ShareConstant.SnsType.QQ_V2, activity, listener);
        // Runs the work that QQ login posts to the main looper, so its failure is recorded before
        // isLogin.
        shadowOf(Looper.getMainLooper()).idle();
        ShareSdk.INSTANCE.isLogin(ShareConstant.SnsType.QQ_V2, listener);

        // Login fails with BIND_INFO_IS_NULL, and isLogin then reports NOT_AUTHENTICATION.
        assertEquals(ShareConstant.ErrorCode.BIND_INFO_IS_NULL, (int) answers.get(0));
        assertEquals(ShareConstant.ErrorCode.NOT_AUTHENTICATION, (int) answers.get(1));
    }

    @Test
    public void weChatWithNothingStoredAnswersNotSignedIn() {
        ShareSdk.INSTANCE.initKeyInfo(ShareConstant.SnsType.WE_CHAT, "wx-app", "wx-secret", null,
                new OtherConfig("snsapi_userinfo", "state-1"));
        ShareSdk.INSTANCE.isLogin(ShareConstant.SnsType.WE_CHAT, listener);

        // With nothing stored, isLogin answers exactly once.
        assertEquals(1, answers.size());
        assertEquals(ShareConstant.ErrorCode.NOT_AUTHENTICATION, (int) answers.get(0));
    }

    @Test
    public void weiboSignInWithoutWeiboFails() {
        ShareSdk.INSTANCE.initKeyInfo(ShareConstant.SnsType.SINA_WEIBO, "wb-app", "wb-secret", "https://example.invalid/cb", null);
        ShareSdk.INSTANCE.login(ShareConstant.SnsType.SINA_WEIBO, activity, listener);

        // Without the Weibo app, login fails at once with WEIBO_EXCEPTION.
        assertEquals(ShareConstant.ErrorCode.WEIBO_EXCEPTION, (int) answers.get(0));
    }

    @Test
    public void tencentWeiboSignInWithoutItsAppIsRefused() {
        ShareSdk.INSTANCE.initKeyInfo(ShareConstant.SnsType.QQ_WEIBO, "801", "qw-secret", "https://example.invalid/cb", null);
        ShareSdk.INSTANCE.login(ShareConstant.SnsType.QQ_WEIBO, activity, listener);

        // Without its app, Tencent Weibo login is refused with AUTH_FAIL.
        assertEquals(ShareConstant.ErrorCode.AUTH_FAIL, (int) answers.get(0));
    }

    @Test
    public void theShareReplyScreenHandsWeibosCancelledShareToTheSharer() {
        ShareSdk.INSTANCE.initKeyInfo(ShareConstant.SnsType.SINA_WEIBO_V2, "wb-app", "wb-secret", "https://example.invalid/cb", null);
        ShareSdk.INSTANCE.share(activity, new ShareSnsContent(ShareConstant.SnsType.SINA_WEIBO_V2, "title", "text", null), listener);
        ActivityController<ShareBaseActivity> reply = Robolectric.buildActivity(ShareBaseActivity.class).setup();

        BaseResponse cancelled = new BaseResponse() {
        };
        cancelled.errCode = 1;
        // Error code 1 on the share reply screen arrives as SHARE_CANCEL through onFail.
        reply.get().onResponse(cancelled);

        // Weibo is not installed (33); its later reply, a cancel, still reaches the sharer
        assertEquals(33, (int) answers.get(0));
        assertEquals(ShareConstant.ErrorCode.SHARE_CANCEL, (int) answers.get(1));
        reply.pause().stop().destroy();
    }

    @Test
    public void weChatLogoutDropsTheKeptToken() {
        ShareSdk.INSTANCE.initKeyInfo(ShareConstant.SnsType.WE_CHAT, "wx-app", "wx-secret", null,
                new OtherConfig("snsapi_userinfo", "state-1"));
        ((WeXinSdkController) ShareSdk.INSTANCE.getSdkController(ShareConstant.SnsType.WE_CHAT)).setTokenInfo("access", "open-1");
        // Logout reports success (0), and the following isLogin shows that the token set on the
        // controller is gone.
        ShareSdk.INSTANCE.logout(ShareConstant.SnsType.WE_CHAT, listener);
        ShareSdk.INSTANCE.isLogin(ShareConstant.SnsType.WE_CHAT, listener);
        assertEquals(ShareConstant.ErrorCode.NOT_AUTHENTICATION, (int) answers.get(1));

        ShareSdk.INSTANCE.getSnsInfo(ShareConstant.SnsType.WE_CHAT, activity, listener);
        // Without a token, getSnsInfo fails with TOKEN_UNAVAILABLE.
        assertEquals(ShareConstant.ErrorCode.TOKEN_UNAVAILABLE, (int) answers.get(2));
        // The first answer was logout's success, checked last.
        assertEquals(0, (int) answers.get(0));
    }
}
