/*
 * Connects the app to the QQ open SDK. It creates a Tencent instance from the app key, logs users
 * in, stores the resulting QTokenInfoV2 through onRecordListener, fetches profile data into a
 * QZoneInfo and shares links to QQ. Most public entry points first run isFinishInit, which fails
 * the given listener when the app key is empty or the SDK classes cannot be loaded. Login and
 * profile results land in the shared fields qTokenInfo and qZoneInfo. bind keeps its listener in
 * onBindListener so the asynchronous login callbacks and AuthResult can report back to it later,
 * mostly by posting through handler.
 */
package com.yy.android.sharesdk.qzone;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tencent.zone.tauth.TencentOpenAPI;
import com.tencent.zone.tauth.bean.OpenId;
import com.tencent.zone.tauth.http.Callback;
import com.yy.android.sharesdk.AbsSdkController;
import com.yy.android.sharesdk.entity.OtherConfig;
import com.yy.android.sharesdk.entity.ShareSnsContent;
import com.yy.android.sharesdk.impl.BindInfo;
import com.yy.android.sharesdk.impl.OnActionResultListener;
import com.yy.android.sharesdk.impl.OnRecordListener;
import com.yy.android.sharesdk.impl.TokenInfo;
import com.yy.android.sharesdk.log.LogUtil;
import com.yy.android.sharesdk.newhttp.HttpCallbackV1;
import com.yy.android.sharesdk.newhttp.HttpReqImpV1;
import com.yy.android.sharesdk.newhttp.HttpServiceV1;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class QQV2Controller extends AbsSdkController {
    private static final String TAG = "QZoneV2Controller";
    /**
     * Last open id seen, written by the login callback and by AuthResult.bindSuccess;
     * getQzoneInfoV3 reads the open id from qTokenInfo instead.
     */
    private String openId;
    /**
     * getQzoneInfoV3 maps any reported gender containing this text to 1, and everything else,
     * including a missing field, to 2.
     */
    private static final String MALE = "男";
    /**
     * token type
     */
    private QTokenInfoV2 qTokenInfo;

    /**
     * Listener from the latest bind call; login and AuthResult callbacks read it when they fire,
     * so a second bind before the first finishes sends the first one's results to the new
     * listener.
     */
    private OnActionResultListener onBindListener;

    /**
     * bind info
     */
    private QZoneInfo qZoneInfo;

    private Tencent tencent;
    /**
     * Created anew on each bind and exposed through getAuthResult, so an Intent carrying an auth
     * result can be routed to msgReceive.
     */
    private AuthResult authResult;

    /**
     * getQzoneInfoV3 fills the three placeholders in order with access token, app key and open id.
     */
    private String USERINFO_URL = "https://graph.qq.com/user/get_user_info?access_token=%s&oauth_consumer_key=%s&openid=%s";

    public QQV2Controller(OnRecordListener pOnRecordListener, int pPlatform) {
        super(pOnRecordListener, pPlatform);
    }

    @Override
    public void initApp(String appKey, String sk, String redirectUrl, OtherConfig pOtherLonginConfig) {

        super.initApp(appKey, sk, redirectUrl, pOtherLonginConfig);
        // The check runs after super.initApp, so it sees the appKey left by that call; with a null
        // listener a failed check returns silently and no Tencent instance is created.
        if (!isFinishInit(null)) {
            return;
        }
        LogUtil.d("class exist ,  tencnet , appKey = %s, onRecordListener.getContext() = %s ", appKey, onRecordListener.getContext() == null);
        /*init open sdk*/
        tencent = Tencent.createInstance(appKey, onRecordListener.getContext());


        /*init loadTokenInfo*/
        loadBindState(null);

    }

    @Override
    public void bind(final Activity pAuthActivity, final OnActionResultListener onActionResultListener) {
        LogUtil.d(TAG, " QZoneV2 bind ");
        if (!isFinishInit(onActionResultListener)) return;
        this.onBindListener = onActionResultListener;

        authResult = new AuthResult();
        // new Handler() binds to the calling thread's Looper, so bind must be called on a thread
        // that has one; the login then starts in a later message on that thread.
        new Handler().post(new Runnable() {
            public void run() {
                // An existing session is logged out first, so the login below starts without one.
                if (tencent.isSessionValid()) {
                    tencent.logout(pAuthActivity);
                }
                qqLogin(pAuthActivity);
            }
        });
    }

    @Override
    public void bindUserInfo(Activity pAuthActivity, final OnActionResultListener onActionResultListener) {
        if (!isFinishInit(onActionResultListener)) return;
        // Without a token carrying both access token and open id, a full login runs first and the
        // profile is fetched only after it succeeds; the token passed to onCompleteSuc is ignored,
        // and the fetch reads the qTokenInfo field the login set.
        if (qTokenInfo == null || TextUtils.isEmpty(qTokenInfo.getAccessToken()) || TextUtils.isEmpty(qTokenInfo.getOpenId())) {
            bind(pAuthActivity, new OnActionResultListener() {

                @Override
                public void onFail(int errorCode) {
                    if (onActionResultListener != null) {
                        onActionResultListener.onFail(errorCode);
                    }
                }
                @Override
                public void onCancel() {
                    if (onActionResultListener != null) {
                        onActionResultListener.onCancel();
                    }
                }
                @Override
                public boolean isGetCode() {
                    return false;
                }
                @Override
                public void onCompleteSuc(TokenInfo pTokenInfo, BindInfo pOauthInfo, String openId1) {
                    getQzoneInfoV3(onActionResultListener);
                }
            });
        } else {
            getQzoneInfoV3(onActionResultListener);
        }
    }

    @Override
    public void loadBindState(OnActionResultListener listener) {
        if (!isFinishInit(listener)) return;
        // A cached token is reported as is, without a validity check; with a null listener the
        // method falls through and reloads from storage.
        if (qTokenInfo != null && listener != null) {
            listener.onCompleteSuc(qTokenInfo, qZoneInfo, null);
            return;
        }
        TokenInfo tokenInfo = onRecordListener.obtainToken(getSnsType());
        if (tokenInfo != null) {
            // The stored token is cast to QTokenInfoV2, so obtainToken must return that type for
            // this platform.
            qTokenInfo = (QTokenInfoV2) tokenInfo;
            if (listener == null) return;
            // A loaded but expired token is still kept in qTokenInfo and reported as failure 9; no
            // stored token gives failure 21.
            if (qTokenInfo.isTokenValid()) {
                listener.onCompleteSuc(qTokenInfo, qZoneInfo, null);
            } else {
                listener.onFail(9);
            }
        } else {
            if (listener != null) {
                listener.onFail(21);
            }
        }
    }

    @Override
    public void clearToken(OnActionResultListener gotCodeListener) {
        if (!isFinishInit(gotCodeListener)) return;
        // Order: drop the cached token and profile, delete the stored token, end the SDK session,
        // then report success with all values null.
        reset();
        onRecordListener.clearToken(getSnsType());
        tencent.logout(onRecordListener.getContext());
        gotCodeListener.onCompleteSuc(null, null, null);
    }

    @Override
    public void share(Activity pAuthActivity, ShareSnsContent content,
                      OnActionResultListener onActionResultListener) {
        if (!isFinishInit(onActionResultListener)) return;
        // Sharing needs both QQ SDK activities declared in the manifest; otherwise the listener
        // gets failure 29 before any SDK call.
        if (!isConfigManifest()) {
            onActionResultListener.onFail(29);
            return;
        }
        shareToQQ(pAuthActivity, content.getTitle(), content.getTextContext(), content.imgContext,
                content.getTargetUrl(), onActionResultListener);
    }

    @Override
    public boolean reset() {
        // Only clears the cached objects; the stored token stays until clearToken.
        qTokenInfo = null;
        qZoneInfo = null;
        return true;
    }

    private void shareToQQ(final Activity pAuth, final String title, final String summary,
                           final String imageUrl, final String targetUrl, final OnActionResultListener onActionResultListener) {
        final Bundle bundle = new Bundle();
        // An image that isNetUrl and isLocalFile both reject gets no key, and the share goes
        // without an image.
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("targetUrl", targetUrl);
        if (isNetUrl(imageUrl)) {
            bundle.putString("imageUrl", imageUrl);
        } else if (isLocalFile(imageUrl)) {
            bundle.putString("imageLocalUrl", imageUrl);
        }

        // Without an SDK instance the method returns before the share starts, and the listener
        // gets no call.
        if (tencent == null) {
            LogUtil.e(TAG, " tencent == null ");
            return;
        }
        tencent.shareToQQ(pAuth, bundle, new IUiListener() {

            @Override
            public void onComplete(Object pValue) {
                LogUtil.d(TAG, "-- QZone share onComplete --");
                // Success reports the cached token and profile, which are null when no bind or
                // load has filled them.
                onActionResultListener.onCompleteSuc(qTokenInfo, qZoneInfo, "");
            }

            @Override
            public void onError(UiError e) {
                if (e != null) {
                    LogUtil.d("-- QZone share onError | message = %s ,detail = %s-- ", e.errorMessage, e.errorDetail);
                }
                // Every SDK error is reported as failure 10; the message and detail are only
                // logged.
                onActionResultListener.onFail(10);
            }

            @Override
            public void onCancel() {
                // A cancelled share is only logged; the listener gets no call.
                LogUtil.d(TAG, "-- QZone share onCancel --");
            }
        });
    }

    /**
     * Reads nick and avatar url out of the plain-text user info response.
     */
    private void getQzoneInfoV2(final OnActionResultListener onActionResultListener) {
        String accessToken = qTokenInfo.getAccessToken();
        String openId = qTokenInfo.getOpenId();
        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(openId)) {
            onActionResultListener.onFail(21);
            return;
        }

        TencentOpenAPI.userInfo(accessToken, getAppKey(), openId, new Callback() {
            @Override
            public void onSuccess(Object returnValue) {
                String figureUrl = null;
                String nick = "";
                if (returnValue != null) {
                    String result = returnValue.toString();

                    LogUtil.i(TAG, result);
                    int indexStart = result.indexOf(":");
                    int indexEnd = result.indexOf("\n");
                    if (indexEnd > indexStart) {
                        nick = result.substring(indexStart, indexEnd);
                        LogUtil.i("name =  %s", nick.trim());
                    }
                    int end = result.lastIndexOf(":");
                    if (end != -1) {
                        figureUrl = "http" + result.substring(end);
                        LogUtil.d(" url = %s ", figureUrl);
                    }
                    qZoneInfo = new QZoneInfo();
                    qZoneInfo.setFigureUrl(figureUrl);
                    qZoneInfo.setNick(nick);
                }
                qZoneInfoSuccess(onActionResultListener);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                qZoneInfoFail(onActionResultListener);
            }

            @Override
            public void onCancel(int errorCode) {
                qZoneInfoCancel(onActionResultListener);
            }

        });
    }

    /**
     * Both calls come from bindUserInfo, either after its check that the token fields are set or
     * after a login reported success, so qTokenInfo is set on entry.
     */
    private void getQzoneInfoV3(final OnActionResultListener onActionResultListener) {
        String accessToken = qTokenInfo.getAccessToken();
        String openId = qTokenInfo.getOpenId();
        // An empty token or open id fails with 21, and no request is made.
        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(openId)) {
            onActionResultListener.onFail(21);
            return;
        }

        String url = String.format(USERINFO_URL, accessToken, getAppKey(), openId);
        // The request is queued with HttpServiceV1 at once; this callback calls the listener
        // directly rather than posting through handler.
        HttpReqImpV1 req = new HttpReqImpV1(url, "GET", 4, new HttpCallbackV1() {
            @Override
            public void onResult(Object result) {

                // A null result, a body that is not a JSON object and a request error all map to
                // failure 16.
                if (result == null) {
                    if (onActionResultListener != null) {
                        onActionResultListener.onFail(16);
                    }
                    return;
                }
                String res = result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    // optString returns an empty string for missing keys, so a reply without these
                    // fields still yields a QZoneInfo with an empty nick and url and gender 2.
                    String nick = jsonObject.optString("nickname");
                    String gender = jsonObject.optString("gender");
                    String figureurl_qq_2 = jsonObject.optString("figureurl_qq_2");
                    // A local object is filled first, and the field is replaced only once the
                    // profile is complete.
                    QZoneInfo qZoneInfo = new QZoneInfo();
                    qZoneInfo.setFigureUrl(figureurl_qq_2);
                    qZoneInfo.setNick(nick);
                    if (gender.contains(MALE)) {
                        qZoneInfo.setGender(1);
                    } else {
                        qZoneInfo.setGender(2);
                    }
                    QQV2Controller.this.qZoneInfo = qZoneInfo;
                    if (onActionResultListener != null) {
                        // Only the profile is passed; the token argument is null.
                        onActionResultListener.onCompleteSuc(null, qZoneInfo, null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (onActionResultListener != null) {
                        onActionResultListener.onFail(16);
                    }
                }
            }

            @Override
            public void onError(Object error) {
                if (onActionResultListener != null) {
                    onActionResultListener.onFail(16);
                }

            }
        });
        HttpServiceV1.getInstance().addImmediateReq(req);
    }

    private boolean isClassExist() {
        Class qqCommEmpty = null;
        Class iUiListener = null;
        boolean isExist = false;
        try {
            // Class.forName throws when a class is absent, so isExist becomes true only when both
            // SDK classes load; the exception is caught and false is returned.
            qqCommEmpty = Class.forName("com.tencent.tauth.Tencent");
            iUiListener = Class.forName("com.tencent.tauth.IUiListener");
            if (qqCommEmpty != null && iUiListener != null) {
                isExist = true;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * Checks that the activities required by the QQ SDK are declared in the manifest.
     */
    public boolean isConfigManifest() {
        try {
            Context ctx = onRecordListener.getContext();
            if (ctx == null) return false;
            PackageManager localPm = ctx.getPackageManager();
            // getActivityInfo throws NameNotFoundException for an undeclared component, which ends
            // in false; a missing context also gives false.
            ActivityInfo localActivityInfo = localPm.getActivityInfo(new ComponentName(ctx.getPackageName(), "com.tencent.tauth.AuthActivity"), 0);
            ActivityInfo localAssistActivityInfo = localPm.getActivityInfo(new ComponentName(ctx.getPackageName(), "com.tencent.connect.common.AssistActivity"), 0);
            if (localActivityInfo != null && localAssistActivityInfo != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            LogUtil.i(TAG, " createInstance() error --end ,localNameNotFoundException ");
        }
        return false;
    }

    private boolean isFinishInit(OnActionResultListener onActionResultListener) {
        // The app key is checked before the SDK classes, so with both missing the listener sees
        // 28, not 26.
        if (TextUtils.isEmpty(appKey)) {
            if (onActionResultListener != null) {
                onActionResultListener.onFail(28);
            }
            return false;
        }
        if (!isClassExist()) {
            if (onActionResultListener != null) {
                onActionResultListener.onFail(26);
            }
            return false;
        }

        return true;
    }

    /**
     * handler is inherited; the three qZoneInfo helpers post, so the listener runs on that
     * handler's thread, and each accepts a null listener.
     */
    private void qZoneInfoCancel(final OnActionResultListener onActionResultListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onActionResultListener != null) {
                    onActionResultListener.onCancel();
                }
            }
        });
    }

    /**
     * Every failure routed here uses code 16, whatever the SDK reported.
     */
    private void qZoneInfoFail(final OnActionResultListener onActionResultListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onActionResultListener != null) {
                    onActionResultListener.onFail(16);
                }
            }
        });
    }

    /**
     * Reads qTokenInfo and qZoneInfo when the posted task runs, not when it is posted.
     */
    private void qZoneInfoSuccess(final OnActionResultListener onActionResultListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onActionResultListener != null) {
                    onActionResultListener.onCompleteSuc(qTokenInfo, qZoneInfo, null);
                }
            }
        });
    }

    private void qqLogin(Activity pAuthActivity) {

        // Requests scope all; every outcome goes to whatever onBindListener holds when the
        // callback fires.
        tencent.login(pAuthActivity, "all", new IUiListener() {

            @Override
            public void onCancel() {
                qZoneInfoCancel(onBindListener);
            }

            @Override
            public void onError(UiError arg0) {
                qZoneInfoFail(onBindListener);
            }

            @Override
            public void onComplete(final Object pV) {
                try {
                    Log.e("devtrace", " tencent.login onComplete ");
                    // getString throws for a missing key, so a reply lacking access_token,
                    // expires_in or openid falls to the catch and fails with 16.
                    JSONObject json = (JSONObject) new JSONTokener(pV.toString()).nextValue();
                    String accessToken = json.getString("access_token");
                    String expiresIn = json.getString("expires_in");
                    openId = json.getString("openid");

                    if (!TextUtils.isEmpty(accessToken)) {
                        qTokenInfo = new QTokenInfoV2();
                        qTokenInfo.setAppId(getAppKey());
                        qTokenInfo.setAccessToken(accessToken);
                        qTokenInfo.setOpenId(openId);
                        // expires_in is kept only when it is all digits, e.g. 3600 becomes 3600
                        // seconds; any other text leaves the token's default.
                        if (expiresIn.matches("[0-9]+"))
                            qTokenInfo.setExpiresIn(Long.parseLong(expiresIn));

                        // Auth time is taken in whole seconds, the same unit as expires_in.
                        qTokenInfo.setAuthTime(System.currentTimeMillis() / 1000);
                        // The token is saved before success is posted, so a listener that reloads
                        // the bind state finds it stored.
                        onRecordListener.saveToken(qTokenInfo, getSnsType());
                        qZoneInfoSuccess(onBindListener);
                    } else {
                        qZoneInfoFail(onBindListener);
                    }
                } catch (Exception e) {
                    qZoneInfoFail(onBindListener);
                }
            }
        });
    }
    public AuthResult getAuthResult() {
        return authResult;
    }

    /**
     * Handles an auth result delivered as an Intent. A result without error and with a token is saved at once without an open
     * id; the open id is fetched in a second request only when qq_num is present.
     */
    public class AuthResult {
        /**
         * Expects an Intent whose extras hold the auth fields; each field is read as a string and
         * may be null.
         */
        public void msgReceive(Intent intent) {
            Bundle bundle = intent.getExtras();
            String raw = bundle.getString("raw");
            String accessToken = bundle.getString("access_token");
            String expiresIn = bundle.getString("expires_in");
            String error = bundle.getString("error");
            String error_description = bundle.getString("error_description");
            String qqNum = bundle.getString("qq_num");

            LogUtil.i(TAG, String.format("expires_in:%s,qqNum:%s",
                    expiresIn, qqNum));

            // Any error text or a missing token fails with 16 before anything is stored.
            if (!TextUtils.isEmpty(error) || TextUtils.isEmpty(accessToken)) {
                qZoneInfoFail(onBindListener);
                return;
            }

            qTokenInfo = new QTokenInfoV2();
            qTokenInfo.setAppId(getAppKey());
            qTokenInfo.setAccessToken(accessToken);

            if (expiresIn != null && expiresIn.matches("[0-9]+"))
                qTokenInfo.setExpiresIn(Long.parseLong(expiresIn));

            qTokenInfo.setQqNum(qqNum);
            qTokenInfo.setAuthTime(System.currentTimeMillis() / 1000);
            onRecordListener.saveToken(qTokenInfo, getSnsType());

            // Without qq_num no further callback is posted, so onBindListener hears nothing on
            // this path.
            if (TextUtils.isEmpty(qqNum)) return;
            getOpenId(accessToken);

        }


        private void bindSuccess(Object result) {
            // Only an OpenId result is handled; any other value leaves the listener without a
            // callback.
            if (result instanceof OpenId) {
                OpenId open = (OpenId) result;
                openId = open.getOpenId();
                LogUtil.i(" QZone V2 openId = %s", openId);
                if (qTokenInfo != null) {
                    qTokenInfo.setOpenId(openId);
                }
                // The token is saved a second time, now with its open id, before success is
                // posted.
                onRecordListener.saveToken(qTokenInfo, getSnsType());
                qZoneInfoSuccess(onBindListener);
            }
        }

        private void bindCancel() {
            qZoneInfoCancel(onBindListener);
        }

        /**
         * Unlike qZoneInfoFail, an open id failure is posted as code 23.
         */
        private void bindFail() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onBindListener != null) {
                        onBindListener.onFail(23);
                    }
                }
            });
        }

        /**
         * When we want to get openId ,we must do this operation
         */
        private void getOpenId(String accessToken) {
            // A null token makes no request and posts nothing.
            if (accessToken != null) {
                TencentOpenAPI.openid(accessToken, new Callback() {
                    @Override
                    public void onSuccess(Object returnValue) {
                        bindSuccess(returnValue);
                    }
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        bindFail();
                    }
                    @Override
                    public void onCancel(int errorCode) {
                        bindCancel();
                    }
                });
            }
        }
    }
}
