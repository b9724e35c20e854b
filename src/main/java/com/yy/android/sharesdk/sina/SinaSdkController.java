/*
 * Connects the app to Weibo through the Weibo SDK. bind runs the SDK authorization, turns the
 * returned Bundle into a SinaTokenInfo, persists it through onRecordListener and reports it.
 * bindUserInfo and share first check for a usable token and, if there is none, authorize through
 * goToAuth before fetching the user profile or posting a status. The token and the cached profile
 * are kept in sinaTokenInfo and sinaInfo, and reset clears both. Network results are posted to the
 * inherited handler before the caller's OnActionResultListener is told. Every public entry point
 * except clearToken first checks isFinishInit.
 */
package com.yy.android.sharesdk.sina;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.android.Oauth2AccessToken;
import com.sina.weibo.sdk.android.Weibo;
import com.sina.weibo.sdk.android.WeiboAuthListener;
import com.sina.weibo.sdk.android.WeiboDialogError;
import com.sina.weibo.sdk.android.WeiboException;
import com.sina.weibo.sdk.android.api.StatusesAPI;
import com.sina.weibo.sdk.android.net.RequestListener;
import com.yy.android.sharesdk.AbsSdkController;
import com.yy.android.sharesdk.entity.ErrorEntry;
import com.yy.android.sharesdk.entity.ShareSnsContent;
import com.yy.android.sharesdk.http.HttpRequest;
import com.yy.android.sharesdk.http.RequestParameters;
import com.yy.android.sharesdk.impl.BindInfo;
import com.yy.android.sharesdk.impl.HttpCallback;
import com.yy.android.sharesdk.impl.OnActionResultListener;
import com.yy.android.sharesdk.impl.OnRecordListener;
import com.yy.android.sharesdk.impl.TokenInfo;
import com.yy.android.sharesdk.log.LogUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * appKey, appSecret, redirectUrl, handler and onRecordListener are used here but declared in
 * AbsSdkController.
 */
public class SinaSdkController extends AbsSdkController {

    private static final String TAG = "SinaSdkController";

    /**
     * The profile endpoint is used by queryBindInfo and the revoke endpoint by revokeOauth; both
     * are sent as GET requests.
     */
    private static final String SINA_USER_SHOW = "https://api.weibo.com/2/users/show.json";
    private static final String SINA_USER_REVOKE = "https://api.weibo.com/oauth2/revokeoauth2";


    /**
     * These keys, together with ACCESS_TOKEN and UID, are read from the authorization Bundle in
     * bind.
     */
    private static final String EXPIRES_IN = "expires_in";
    private static final String REMIND_IN = "remind_in";

    private static final String ACCESS_TOKEN = "access_token";
    private static final String SCREEN_NAME = "screen_name";
    private static final String PROFILE_IMG_URL = "profile_image_url";
    /**
     * These keys and SOURCE_CONST name the request parameters; they hold the same strings as
     * ACCESS_TOKEN and UID.
     */
    private static final String ACCESS_TOKEN_CONST = "access_token";
    private static final String UID_CONST = "uid";
    private static final String SOURCE_CONST = "source";
    private static final String WEIBO_ID = "id";
    private static final String UID = "uid";
    private static final String NAME = "name";

    /**
     * Cached profile: when it is non-null, bindUserInfo answers at once without a request.
     * getSinaInfo fills it and reset sets it to null.
     */
    protected SinaInfo sinaInfo;
    /**
     * Current token: bind and loadBindState set it, reset sets it to null, and every request reads
     * its token and uid from it.
     */
    protected SinaTokenInfo sinaTokenInfo;

    private static final int MAX_LENGTH = 140;

    /**
     * With incomplete configuration the constructor returns quietly, because a null listener gets
     * no failure code; otherwise it prepares the SDK and restores any saved token.
     */
    public SinaSdkController(OnRecordListener onRecordListener, int snsType) {
        super(onRecordListener, snsType);

        if (!isFinishInit(null)) {
            return;
        }

        // The returned instance is not kept; bind and clearToken fetch it again with the same
        // three values.
        Weibo.getInstance(appKey, appSecret, redirectUrl);
        // With a null listener, loadBindState only loads a stored token into sinaTokenInfo and
        // skips the session check.
        loadBindState(null);

    }

    /**
     * On success the Bundle strings become a new SinaTokenInfo, which is saved and then reported.
     * An SDK exception reports code 6, a dialog error code 8, and a cancel is forwarded as
     * onCancel.
     */
    @Override
    public void bind(final Activity act, final OnActionResultListener listener) {

        if (!isFinishInit(listener)) {
            return;
        }

        Weibo sinaWeibo = Weibo.getInstance(getAppKey(), getAppSecret(), getRedirectUrl());
        sinaWeibo.authorize(act, new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {

                String token = values.getString(ACCESS_TOKEN);
                String expiresIn = values.getString(EXPIRES_IN);
                String remindIn = values.getString(REMIND_IN);
                String uid = values.getString(UID);

                // authTime is kept in seconds, so 1,000,000,123 ms becomes 1,000,000, while
                // expiresIn stays the raw string from the Bundle.
                long createAt = System.currentTimeMillis() / 1000;

                LogUtil.i(" expires_in = %s , uid = %s,createAt = %s ,remindIn = %s",
                        expiresIn, uid, createAt, remindIn);

                // Replacing the field lets code waiting on this authorization, such as goToAuth
                // callers, read the new token from sinaTokenInfo.
                sinaTokenInfo = new SinaTokenInfo();
                sinaTokenInfo.setUid(uid);
                sinaTokenInfo.setExpiresIn(expiresIn);
                sinaTokenInfo.setToken(token);
                sinaTokenInfo.setAuthTime(createAt);
                sinaTokenInfo.setRemindIn(remindIn);

                if (onRecordListener != null) {
                    onRecordListener.saveToken(sinaTokenInfo, getSnsType());
                }

                if (listener != null) {
                    listener.onCompleteSuc(sinaTokenInfo, null, null);
                }
            }

            @Override
            public void onWeiboException(WeiboException e) {
                if (listener != null) {
                    listener.onFail(6);
                }
            }

            @Override
            public void onError(WeiboDialogError e) {
                if (listener != null) {
                    listener.onFail(8);
                }
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

    }

    /**
     * Returns the cached profile if there is one. Otherwise it makes sure a valid token exists,
     * authorizing first if needed, and then fetches the profile through getSinaInfo.
     */
    @Override
    public void bindUserInfo(final Activity act, final OnActionResultListener listener) {

        if (!isFinishInit(listener)) {
            return;
        }

        if (sinaInfo != null) {
            if (listener != null) {
                listener.onCompleteSuc(sinaTokenInfo, sinaInfo, null);
            }
            return;
        }

        // This path checks validity with SinaTokenInfo.isTokenValid, while share and loadBindState
        // check Oauth2AccessToken.isSessionValid.
        boolean isValid = sinaTokenInfo != null && sinaTokenInfo.isTokenValid();
        if (!isValid) {
            // The wrapper ignores the tokenInfo argument and goes on to the profile request, which
            // reads the sinaTokenInfo that bind has just set; failures and cancels are passed
            // straight to the caller.
            goToAuth(act, new OnActionResultListener() {
                @Override
                public boolean isGetCode() {
                    return false;
                }

                @Override
                public void onCompleteSuc(TokenInfo tokenInfo, BindInfo bindInfo,
                                          String jsonInfo) {
                    getSinaInfo(act, listener);
                }

                @Override
                public void onFail(int errorCode) {
                    if (listener != null) {
                        listener.onFail(errorCode);
                    }
                }

                @Override
                public void onCancel() {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
        } else {

            getSinaInfo(act, listener);

        }

    }

    /**
     * A token held in memory is reported without a validity check. Otherwise the stored token is
     * loaded: a valid session reports success, an invalid or unbuildable one reports code 9, and
     * no stored token reports code 21.
     */
    @Override
    public void loadBindState(OnActionResultListener listener) {

        if (!isFinishInit(listener)) {
            return;
        }

        // With a null listener this branch is skipped, so an in-memory token is reloaded from
        // onRecordListener.
        if (sinaTokenInfo != null && listener != null) {
            listener.onCompleteSuc(sinaTokenInfo, null, null);
            return;
        }

        TokenInfo tokenInfo = onRecordListener.obtainToken(getSnsType());
        if (tokenInfo != null) {

            // The cast requires onRecordListener to return a SinaTokenInfo for this sns type; any
            // other TokenInfo subtype throws ClassCastException.
            sinaTokenInfo = (SinaTokenInfo) tokenInfo;
            if (listener == null) {
                return;
            }


            // getAccessToken returns null when the token or expiresIn is empty, and that case also
            // ends in code 9.
            Oauth2AccessToken oauth2AccessToken = getAccessToken();
            if (oauth2AccessToken != null && oauth2AccessToken.isSessionValid()) {
                listener.onCompleteSuc(sinaTokenInfo, null, null);
            } else {
                listener.onFail(9);
            }

        } else {

            if (listener != null) {
                listener.onFail(21);
            }

        }

    }

    /**
     * Stops if the text fails the inherited length check. Otherwise it posts at once with a valid
     * session, or authorizes first and then posts with the newly stored token.
     */
    @Override
    public void share(Activity act, final ShareSnsContent shareSnsContent,
                      final OnActionResultListener listener) {
        if (!isFinishInit(listener)) {
            return;
        }

        final String text = shareSnsContent.getTextContext();
        final String imgContext = shareSnsContent.imgContext;

        if (isContentLengthFail(listener, text)) {
            return;
        }

        String token = getToken();
        Oauth2AccessToken oauthToken = getAccessToken();
        // A valid session needs a non-empty token, an Oauth2AccessToken that could be built (which
        // also needs expiresIn), and isSessionValid returning true.
        boolean isValid = !TextUtils.isEmpty(token) && oauthToken != null && oauthToken
                .isSessionValid();

        if (!isValid) {

            goToAuth(act, new OnActionResultListener() {
                @Override
                public void onCompleteSuc(TokenInfo tokenInfo, BindInfo bindInfo, String jsonInfo) {
                    // The access token is rebuilt from sinaTokenInfo, which bind's onComplete set
                    // just before calling this listener.
                    Oauth2AccessToken token = getAccessToken();
                    shareToWeibo(text, imgContext, listener, token);
                }

                @Override
                public void onFail(int errorCode) {
                    if (listener != null) {
                        listener.onFail(errorCode);
                    }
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

        } else {
            shareToWeibo(text, imgContext, listener, oauthToken);
        }
    }


    /**
     * reset runs first because it needs the current token to send the revoke request. Then the
     * SDK's token and the stored token are cleared. Only the result of onRecordListener.clearToken
     * decides between success and code 22.
     */
    @Override
    public void clearToken(OnActionResultListener listener) {
        reset();

        Weibo sinaWeibo = Weibo.getInstance(getAppKey(), getAppSecret(), getRedirectUrl());
        if (sinaWeibo != null) {

            LogUtil.i(TAG, " clearToken ");
            sinaWeibo.clearToken();
        }

        boolean result = onRecordListener.clearToken(getSnsType());

        if (listener == null) {
            return;
        }

        if (result) {
            listener.onCompleteSuc(null, null, null);
        } else {
            listener.onFail(22);
        }

    }

    /**
     * Asks for the user profile using the app key as source plus the token and uid. When the app
     * key is empty or no token is held, nothing is sent and the callback is never called.
     */
    private void queryBindInfo(Context context, HttpCallback callback) {
        HttpRequest request = new HttpRequest();
        if (!TextUtils.isEmpty(appKey) && sinaTokenInfo != null) {

            RequestParameters params = new RequestParameters();
            params.put(SOURCE_CONST, appKey);
            params.put(ACCESS_TOKEN_CONST, sinaTokenInfo.getToken());
            params.put(UID_CONST, sinaTokenInfo.getUid());

            // The token is passed both as a query parameter and as a separate openUrl argument.
            request.openUrl(context, SINA_USER_SHOW, "GET", params, null,
                    sinaTokenInfo.getToken(), null, callback);

        }
    }

    /**
     * One listener is shared by every status post. Each outcome is posted to handler and delivered
     * to whatever onActionResultListener holds when the runnable runs: success carries the raw
     * response, an IOException reports code 7, and a WeiboException reports a parsed code or code
     * 6.
     */
    private RequestListener requestListener = new RequestListener() {

        @Override
        public void onComplete(final String response) {
            LogUtil.d(TAG, "-- share  onComplete--");

            // Posting moves the caller's callback off the SDK's request thread onto the handler's
            // thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onActionResultListener != null) {
                        onActionResultListener.onCompleteSuc(sinaTokenInfo, sinaInfo, response);
                    }
                }
            });

        }

        @Override
        public void onIOException(IOException e) {
            LogUtil.d(TAG, "-- share onIOException --");

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onActionResultListener != null) {
                        onActionResultListener.onFail(7);
                    }
                }
            });

        }

        @Override
        public void onError(final WeiboException e) {
            LogUtil.d("-- share onError  %s --", e.getMessage());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (e != null) {
                        String msg = e.getMessage();
                        // The message is parsed as JSON: {"error_code":123,"error":"x"} reports
                        // code 123, and JSON without error_code reports 0 because optInt defaults
                        // to 0. A message that is not JSON yields null and falls through to code
                        // 6.
                        ErrorEntry entry = parseErrorJson(msg);
                        if (entry != null) {
                            // The parsed entry is recorded through onRecordListener even when no
                            // result listener is set.
                            onRecordListener.addErrorEntry(entry);

                            if (onActionResultListener != null) {
                                onActionResultListener.onFail(entry.code);
                                return;
                            }

                        }

                    }

                    if (onActionResultListener != null) {
                        onActionResultListener.onFail(6);
                    }
                }
            });


        }
    };
    /**
     * Set by shareToWeibo and read only inside requestListener's posted runnables.
     */
    private OnActionResultListener onActionResultListener;

    /**
     * The result tells only whether the revoke request was started, which needs a non-empty app
     * key and a token. The server's answer is handled later in the callback by parseRevoke.
     */
    private boolean revokeOauth(Context context) {
        HttpRequest request = new HttpRequest();
        if (!TextUtils.isEmpty(appKey) && sinaTokenInfo != null) {

            RequestParameters params = new RequestParameters();
            params.put(ACCESS_TOKEN_CONST, sinaTokenInfo.getToken());
            request.openUrl(context, SINA_USER_REVOKE, "GET", params, null,
                    sinaTokenInfo
                            .getToken(), null, new HttpCallback() {
                        @Override
                        public void onResult(Object respones) {
                            if (respones != null && respones instanceof String) {
                                String result = (String) respones;
                                LogUtil.i(" response = %s", result);
                                if (result == null) {
                                    return;
                                }

                                parseRevoke(result);

                            }
                        }
                    });

        } else {
            return false;
        }

        return true;

    }

    /**
     * The JSON "id" field becomes the SinaInfo id, and missing keys come through as empty strings
     * from optString. Malformed JSON returns null, which sinaInfoCallback reports as code 16.
     */
    private SinaInfo parseSinaInfo(String jsonInfo) {

        try {
            SinaInfo sinaInfo = new SinaInfo();
            JSONObject jsonObject = new JSONObject(jsonInfo);

            String screenName = jsonObject.optString(SCREEN_NAME);
            String name = jsonObject.optString(NAME);
            String profileImgUrl = jsonObject.optString(PROFILE_IMG_URL);
            String uid = jsonObject.optString(WEIBO_ID);
            String gender = jsonObject.optString("gender");

            // gender: 1 = male, 2 = female, 0 = unknown
            if (!TextUtils.isEmpty(gender)) {
                // A value starting with "m" maps to 1, "f" maps to 2, and any other value keeps the
                // default 0.
                if (gender.startsWith("m")) {
                    sinaInfo.setGender(1);
                } else if (gender.startsWith("f")) {
                    sinaInfo.setGender(2);
                }
            } else {
                sinaInfo.setGender(0);
            }

            LogUtil.d(" screenName = %s,name= %s,profileImgUrl = %s", screenName, name,
                    profileImgUrl);

            sinaInfo.setId(uid);
            sinaInfo.setScreenName(screenName);
            sinaInfo.setName(name);
            sinaInfo.setProfileImgUrl(profileImgUrl);
            return sinaInfo;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;

        }

    }

    /**
     * Used by bindUserInfo and share whenever a token is missing or invalid; because it calls
     * bind, the passed listener receives bind's callbacks.
     */
    protected void goToAuth(Activity act, final OnActionResultListener listener) {
        bind(act, listener);
    }

    /**
     * Picks the SDK call by image: a local file is uploaded, a network URL goes through
     * uploadUrlText, and anything else posts text only. All three calls answer through
     * requestListener.
     */
    protected void shareToWeibo(String text, String imgContext,
                                OnActionResultListener listener, Oauth2AccessToken accessToken) {
        StatusesAPI statusesAPI = new StatusesAPI(accessToken);

        if (isLocalFile(imgContext)) {
            statusesAPI.upload(text, imgContext, null, null, requestListener);
        } else if (isNetUrl(imgContext)) {
            statusesAPI.uploadUrlText(text, imgContext, null, null, requestListener);
        } else {
            statusesAPI.update(text, null, null, requestListener);
        }

        // requestListener reads this field only when its runnable runs, so the listener of the
        // latest share is the one that gets told.
        this.onActionResultListener = listener;

    }

    @Override
    public boolean reset() {

        boolean isOk = revokeOauth(onRecordListener.getContext());
        if (isOk) {
            LogUtil.i(TAG, " Sina reset isRevoke = %s", isOk);
        }

        sinaTokenInfo = null;
        sinaInfo = null;

        return isOk;
    }

    /**
     * Treats a missing token object and an empty token string the same, so callers test only for
     * null or empty.
     */
    private String getToken() {
        if (sinaTokenInfo == null) {
            return null;
        }

        if (TextUtils.isEmpty(sinaTokenInfo.getToken())) {
            return null;
        }

        return sinaTokenInfo.getToken();
    }

    private String getExpiresIn() {
        if (sinaTokenInfo == null) {
            return null;
        }

        if (TextUtils.isEmpty(sinaTokenInfo.getExpiresIn())) {
            return null;
        }

        return sinaTokenInfo.getExpiresIn();
    }


    /**
     * The SDK token is built from both strings; if either is empty, null is returned and every
     * caller treats the session as invalid.
     */
    private Oauth2AccessToken getAccessToken() {
        String token = getToken();
        String expiresIn = getExpiresIn();

        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(expiresIn)) {
            return null;
        }

        LogUtil.i("expiresIn = %s ", expiresIn);

        return new Oauth2AccessToken(token, expiresIn);
    }


    /**
     * Turns an SDK error message into an ErrorEntry. A missing "error" key gives an empty desc,
     * and text that is not JSON returns null.
     */
    private ErrorEntry parseErrorJson(String errorStr) {

        try {
            JSONObject jsonObject = new JSONObject(errorStr);
            int errorCode = jsonObject.optInt("error_code");
            String desc = jsonObject.optString("error");

            ErrorEntry errorEntry = new ErrorEntry();
            errorEntry.code = errorCode;
            errorEntry.desc = desc;

            return errorEntry;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;

        }

    }

    /**
     * Reports code 28 when the app key, app secret or redirect URL is null or empty. A null
     * listener, as in the constructor, gets no callback.
     */
    protected boolean isFinishInit(OnActionResultListener listener) {
        if (appKey == null || TextUtils.isEmpty(appKey) || TextUtils
                .isEmpty(appSecret) ||
                TextUtils.isEmpty(redirectUrl)) {
            if (listener != null) {
                listener.onFail(28);
            }
            return false;
        }
        return true;
    }

    /**
     * Returns true only when "result" reads as the string "true". A missing key or malformed JSON
     * throws JSONException and returns false.
     */
    private boolean parseRevoke(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String result = jsonObject.getString("result");

            LogUtil.i(" result = %s", result);
            if (!TextUtils.isEmpty(result) && result.equals("true")) {
                return true;
            } else {
                return false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Uses the application context for the request. A non-empty String response replaces sinaInfo
     * with the parsed profile; an empty one leaves sinaInfo as it was. A null or non-String
     * response triggers no callback at all.
     */
    private void getSinaInfo(final Activity act, final OnActionResultListener listener) {
        queryBindInfo(act.getApplicationContext(), new HttpCallback() {
            @Override
            public void onResult(Object respones) {
                if (respones != null && respones instanceof String) {
                    String result = (String) respones;
                    LogUtil.d(" response = %s", result);
                    if (!TextUtils.isEmpty(result)) {
                        sinaInfo = parseSinaInfo(result);
                    }

                    sinaInfoCallback(listener);

                }
            }
        });
    }

    /**
     * Posted to handler so the listener runs on its thread. A null sinaInfo, from a parse failure
     * or an empty response, reports code 16, and otherwise the token and profile are reported
     * together.
     */
    private void sinaInfoCallback(final OnActionResultListener listener) {

        handler.post(new Runnable() {
            @Override
            public void run() {

                if (listener == null) {
                    return;
                }

                if (sinaInfo == null) {
                    listener.onFail(16);
                } else {
                    listener.onCompleteSuc(sinaTokenInfo, sinaInfo, null);
                }

            }
        });

    }
}
