/*
 * Connects the share SDK to the Tencent Weibo SDK. bind starts single sign-on through AuthHelper.
 * Its AuthResultListener builds a QWeiboTokenInfo, caches it, saves it through onRecordListener
 * and notifies the caller. share and bindUserInfo use the cached token while it is valid;
 * otherwise they call bind with a wrapper listener that resumes the original request once
 * authorization passes. Share results come back through the single httpCallback, which posts them
 * to whichever listener the latest share call stored. loadBindState restores a saved token, and
 * reset and clearToken drop the cached state.
 */
package com.yy.android.sharesdk.qqweibo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.weibo.android.api.UserAPI;
import com.tencent.weibo.android.api.WeiboAPI;
import com.tencent.weibo.android.component.Authorize;
import com.tencent.weibo.android.component.sso.AuthHelper;
import com.tencent.weibo.android.component.sso.OnAuthListener;
import com.tencent.weibo.android.component.sso.WeiboToken;
import com.tencent.weibo.android.model.AccountModel;
import com.tencent.weibo.android.model.ModelResult;
import com.tencent.weibo.android.network.HttpCallback;
import com.yy.android.sharesdk.AbsSdkController;
import com.yy.android.sharesdk.entity.ShareSnsContent;
import com.yy.android.sharesdk.impl.BindInfo;
import com.yy.android.sharesdk.impl.OnActionResultListener;
import com.yy.android.sharesdk.impl.OnRecordListener;
import com.yy.android.sharesdk.impl.TokenInfo;
import com.yy.android.sharesdk.log.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class QWeiboSdkController extends AbsSdkController {
    private static final String TAG = "QWeiboSdkController";

    private final static String JSON_DATA = "data";

    private final static String JSON_NICK = "nick";

    private final static String JSON_NAME = "name";

    /**
     * User profile cached by getQWeiboInfo; reported alongside the token and nulled by reset.
     */
    private QWeiboInfo qWeiboInfo;

    /**
     * Current token, set by onAuthPassed or loadBindState; getToken and every validity check read
     * it.
     */
    private QWeiboTokenInfo qWeiboTokenInfo;

    private AuthResultListener authResultListener;

    private OnActionResultListener onShareResultListener;

    /**
     * One instance is shared by all share calls, so results go to the listener of the most recent
     * share. Each outcome is posted through handler rather than called directly. Expiry is tested
     * before success, so an expired result reports onFail(9) even if it also counts as success. A
     * null result produces no callback at all.
     */
    private HttpCallback httpCallback = new HttpCallback() {

        @Override
        public void onResult(Object object) {
            LogUtil.d(TAG, "-- HttpCallback onResult  --");
            if (object != null) {
                final ModelResult result = (ModelResult) object;
                if (result.isExpires()) {
                    LogUtil.d(TAG, " --  HttpCallback expires -- ");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (onShareResultListener != null) {
                                onShareResultListener.onFail(9);
                            }
                        }
                    });
                } else if (result.isSuccess()) {
                    LogUtil.d(TAG, " HttpCallback -- success -- ");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (onShareResultListener != null) {
                                onShareResultListener.onCompleteSuc(qWeiboTokenInfo, qWeiboInfo,
                                        result.toString());
                            }
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (onShareResultListener != null) {
                                onShareResultListener.onFail(10);
                            }
                        }
                    });
                }
            }
        }

    };

    public QWeiboSdkController(OnRecordListener onRecordListener, int snsType) {
        super(onRecordListener, snsType);
    }

    @Override
    public void bind(final Activity act, OnActionResultListener listener) {
        if (!isFinishInit(listener)) {
            return;
        }
        // The listener is kept in a field so getAuthResultListener can hand it out. The app key is
        // passed as a long, which is 0 when it is not all digits.
        authResultListener = new AuthResultListener(act, listener);
        AuthHelper.register(act.getApplicationContext(), getAppKeyInLong(), this.getAppSecret(),
                authResultListener);
        AuthHelper.auth(act.getApplicationContext(), "");

        // With a null listener this reports nothing. If a saved record exists, it replaces
        // qWeiboTokenInfo.
        loadBindState(null);
    }

    @Override
    public void bindUserInfo(final Activity act, final OnActionResultListener listener) {
        if (!isFinishInit(listener)) {
            return;
        }
        final String accessToken = this.getToken();
        AccountModel accountModel = null;
        UserAPI userAPI = null;
        boolean tokenValid = false;
        // getToken returns non-null only when qWeiboTokenInfo exists, so the isTokenValid call
        // cannot hit a null token.
        if (!TextUtils.isEmpty(accessToken)) {
            accountModel = new AccountModel(accessToken);
            userAPI = new UserAPI(accountModel);
            tokenValid = this.qWeiboTokenInfo.isTokenValid();
        }
        if (tokenValid) {
            getQWeiboInfo(act, listener, userAPI);
        } else {
            // On success, onAuthPassed has already stored the fresh token, so the wrapper reads it
            // and goes on to fetch the profile. If there is still no token, it returns without
            // calling the caller's listener.
            bind(act, new OnActionResultListener() {

                @Override
                public void onFail(int failType) {
                    if (listener != null) {
                        listener.onFail(failType);
                    }
                }

                @Override
                public void onCompleteSuc(TokenInfo tokenInfo, BindInfo bindInfo, String reserve) {
                    String accessToken = getToken();
                    if (accessToken == null) {
                        LogUtil.i(TAG, "QWeibo accessToken == null");
                        return;
                    }
                    AccountModel accountModel = new AccountModel(accessToken);
                    UserAPI userAPI = new UserAPI(accountModel);
                    getQWeiboInfo(act, listener, userAPI);
                }

                @Override
                public void onCancel() {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }

                @Override
                public boolean isGetCode() {
                    return false;
                }
            });
        }
    }

    /**
     * Requests the user profile as JSON. On success, the profile is parsed into qWeiboInfo and
     * reported with the current token. A failed result gives onFail(19), and a null result gives
     * no callback.
     */
    private void getQWeiboInfo(Activity act, final OnActionResultListener listener,
            UserAPI userAPI) {
        userAPI.getUserInfo(act.getApplicationContext(), "json", new HttpCallback() {
            @Override
            public void onResult(Object object) {
                if (object != null) {
                    ModelResult result = (ModelResult) object;
                    if (result != null && result.isSuccess()) {
                        String resultString = result.getObj().toString();
                        LogUtil.d(" resultString = %s", resultString);
                        qWeiboInfo = parseQWeiboInfo(resultString);
                        if (listener != null) {
                            listener.onCompleteSuc(qWeiboTokenInfo, qWeiboInfo, null);
                        }
                    } else if (listener != null) {
                        listener.onFail(19);
                    }
                }
            }
        }, null, 4);
    }

    /**
     * Expects {"data":{"name":...,"nick":...}}. name becomes the name and nick becomes the screen
     * name. A missing key throws JSONException and yields null, which the caller still reports as
     * success.
     */
    private QWeiboInfo parseQWeiboInfo(String resultStr) {
        try {
            JSONObject root = new JSONObject(resultStr);
            JSONObject dataObject = root.getJSONObject(JSON_DATA);
            String userName = dataObject.getString(JSON_NAME);
            String nickName = dataObject.getString(JSON_NICK);
            LogUtil.d(" name = %s , nick = %s ", userName, nickName);
            QWeiboInfo qWeiboInfo = new QWeiboInfo();
            qWeiboInfo.setScreenName(nickName);
            qWeiboInfo.setName(userName);
            return qWeiboInfo;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void loadBindState(OnActionResultListener listener) {
        if (!isFinishInit(listener)) {
            return;
        }
        // This shortcut needs both a cached token and a listener, and it does not check expiry. A
        // null listener falls through and reloads the saved record.
        if (qWeiboTokenInfo != null && listener != null) {
            listener.onCompleteSuc(qWeiboTokenInfo, qWeiboInfo, null);
            return;
        }
        TokenInfo info = onRecordListener.obtainToken(getSnsType());
        LogUtil.e(TAG, " info = %s ", null == info);
        if (info != null) {
            // The cast assumes the recorder returns a QWeiboTokenInfo for this snsType.
            qWeiboTokenInfo = (QWeiboTokenInfo) info;
            if (listener == null) {
                return;
            }
            boolean tokenValid = qWeiboTokenInfo.isTokenValid();
            // A saved but expired token reports onFail(9). No saved record reports onFail(21).
            if (tokenValid) {
                listener.onCompleteSuc(qWeiboTokenInfo, qWeiboInfo, null);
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
    public void share(final Activity activity, ShareSnsContent snsContent,
            final OnActionResultListener listener) {
        if (!isFinishInit(listener)) {
            return;
        }
        // Stored before the length check so httpCallback can route the asynchronous result to this
        // caller.
        this.onShareResultListener = listener;
        final String accessToken = this.getToken();

        final String content = snsContent.getTextContext();
        final String imgContent = snsContent.imgContext;

        if (isContentLengthFail(listener, content)) {
            return;
        }

        AccountModel accountModel = null;
        WeiboAPI weiboAPI = null;
        boolean tokenValid = false;
        if (!TextUtils.isEmpty(accessToken)) {
            accountModel = new AccountModel(accessToken);
            weiboAPI = new WeiboAPI(accountModel);
            tokenValid = qWeiboTokenInfo.isTokenValid();
        }
        if (!tokenValid) {// token不合法则要重新绑定
            // content and imgContent are captured so the share can be replayed with the new token
            // once bind succeeds. An empty token after bind ends silently.
            this.bind(activity, new OnActionResultListener() {

                @Override
                public void onFail(int failType) {
                    if (listener != null) {
                        listener.onFail(failType);
                    }
                }

                @Override
                public void onCompleteSuc(TokenInfo tokenInfo, BindInfo bindInfo, String reserve) {
                    String accessToken = getToken();
                    if (TextUtils.isEmpty(accessToken)) {
                        LogUtil.i(TAG, " QWeiobo accessToken == null");
                        return;
                    }
                    AccountModel accountModel = new AccountModel(accessToken);
                    WeiboAPI weiboAPI = new WeiboAPI(accountModel);
                    shareToQWeibo(activity, content, imgContent, weiboAPI);
                }

                @Override
                public void onCancel() {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }

                @Override
                public boolean isGetCode() {
                    return false;
                }
            });
            return;
        }
        shareToQWeibo(activity, content, imgContent, weiboAPI);
    }

    /**
     * The post type depends on the image string. A network URL goes to addPicUrl, a local file
     * path goes to addPic, and anything else posts text only through addWeibo. All three report
     * through httpCallback.
     */
    private void shareToQWeibo(Activity activity, String weibo_content, String localicon,
            WeiboAPI mWeiboApi) {
        if (isNetUrl(localicon)) {
            mWeiboApi.addPicUrl(activity, weibo_content, "json", 0.0, 0.0, localicon, 0, 0,
                    httpCallback, null, 4);
        } else if (isLocalFile(localicon)) {
            mWeiboApi.addPic(activity, weibo_content, "json", 0.0, 0.0, localicon, 0, 0,
                    httpCallback, null, 4);
        } else {
            mWeiboApi.addWeibo(activity, weibo_content, "json", 0.0, 0.0, 0, 0, httpCallback, null,
                    4);
        }
    }

    @Override
    public void clearToken(OnActionResultListener listener) {
        // reset runs first, so a successful clear reports null token and null user info to the
        // listener.
        this.reset();
        boolean suc = onRecordListener.clearToken(getSnsType());

        if (suc) {
            listener.onCompleteSuc(qWeiboTokenInfo, qWeiboInfo, null);
        } else {
            listener.onFail(22);
        }
    }

    @Override
    public boolean reset() {
        qWeiboTokenInfo = null;
        qWeiboInfo = null;
        return true;
    }

    /**
     * Keeps the Activity used to launch web authorization and the caller's listener. It serves a
     * single bind call.
     */
    public class AuthResultListener implements OnAuthListener, Serializable {
        Activity act;
        OnActionResultListener listener;

        public AuthResultListener(Activity act, OnActionResultListener listener) {
            this.act = act;
            this.listener = listener;
        }

        @Override
        public void onWeiBoNotInstalled() {
            LogUtil.d(TAG, "-- onWeiBoNotInstalled --");
            // SSO cannot be used here, so the listener is unregistered and the Authorize activity
            // is opened with the app key and redirect URL instead. The caller's listener is not
            // notified from this path.
            AuthHelper.unregister(act.getApplicationContext());
            Intent i = new Intent(act, Authorize.class);
            i.putExtra("APP_KEY", getAppKey());
            i.putExtra("REDIRECT_URI", getRedirectUrl());
            act.startActivity(i);
        }

        @Override
        public void onWeiboVersionMisMatch() {
            LogUtil.d(TAG, "-- onWeiboVersionMisMatch --");
            AuthHelper.unregister(act.getApplicationContext());
            Intent i = new Intent(act, Authorize.class);
            i.putExtra("APP_KEY", getAppKey());
            i.putExtra("REDIRECT_URI", getRedirectUrl());
            act.startActivity(i);
        }

        @Override
        public void onAuthFail(int result, String err) {
            LogUtil.d(TAG, "-- onAuthFail --");
            AuthHelper.unregister(act.getApplicationContext());
            if (listener != null) {
                // Every SSO failure maps to onFail(23) whatever result code and error text the SDK
                // gives.
                listener.onFail(23);
            }
        }

        @Override
        public void onAuthPassed(String name, WeiboToken token) {
            LogUtil.d(TAG, "--  onAuthPassed --");
            qWeiboTokenInfo = new QWeiboTokenInfo();

            LogUtil.d(TAG, "QWeibo expires_in = %s,openId = %s",
                    token.expiresIn, token.openID);

            qWeiboTokenInfo.setAccessToken(token.accessToken);
            qWeiboTokenInfo.setExpiresIn(token.expiresIn);
            qWeiboTokenInfo.setOpenId(token.openID);
            qWeiboTokenInfo.setRefreshToken(token.refreshToken);
            qWeiboTokenInfo.setOmasToken(token.omasToken);
            qWeiboTokenInfo.setOmasKey(token.omasKey);
            // Auth time is stored in seconds because isTokenValid subtracts it from the current
            // time in seconds and compares the gap with expiresIn.
            qWeiboTokenInfo.setAuthTime(System.currentTimeMillis() / 1000);
            onRecordListener.saveToken(qWeiboTokenInfo, getSnsType());

            if (listener != null) {
                // The SSO account name is passed as the reserve string. qWeiboInfo may still be
                // null or from an earlier profile fetch.
                listener.onCompleteSuc(qWeiboTokenInfo, qWeiboInfo, name);
            }
        }
    }

    /**
     * Only an all-digit key is parsed; for example, "801234567" becomes 801234567. An empty or
     * non-numeric key logs an error and yields 0.
     */
    private long getAppKeyInLong() {
        String appKeyStr = this.getAppKey();
        if (!TextUtils.isEmpty(appKeyStr) && appKeyStr.matches("[0-9]+")) {
            return Long.parseLong(appKeyStr);
        }
        LogUtil.e(TAG, "-- appKey error --");
        return 0;
    }

    /**
     * A sample size of 2 decodes at half width and half height, so an 800x600 file becomes
     * 400x300. A missing file returns null.
     */
    private Bitmap getBitmapByFilePath(String filePath) {
        Bitmap volImg = null;
        try {
            FileInputStream fis = new FileInputStream(filePath);
            BitmapFactory.Options bfoOptions = new BitmapFactory.Options();
            bfoOptions.inJustDecodeBounds = false;
            bfoOptions.inSampleSize = 2;
            volImg = BitmapFactory.decodeStream(fis, null, bfoOptions);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            volImg.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return volImg;
    }

    /**
     * Returns either null or a non-empty access token, never an empty string.
     */
    private String getToken() {
        if (qWeiboTokenInfo != null && !TextUtils.isEmpty(qWeiboTokenInfo.getAccessToken())) {
            return qWeiboTokenInfo.getAccessToken();
        }
        LogUtil.i(TAG, " QWeibo token == null ");
        return null;
    }

    /**
     * appKey and appSecret come from the base class. If either is empty, the call fails with
     * onFail(28) and the caller returns early.
     */
    private boolean isFinishInit(OnActionResultListener listener) {
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            if (listener != null) {
                listener.onFail(28);
            }
            return false;
        }
        return true;
    }

    private void clearAuthResultListener() {
        authResultListener = null;
    }

    /**
     * Returns the listener from the latest bind, or null before any bind.
     */
    public AuthResultListener getAuthResultListener() {
        return authResultListener;
    }
}
