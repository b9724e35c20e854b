/*
 * Connects the sharing SDK to the WeChat open API: it registers the app, starts OAuth login,
 * exchanges the returned code for tokens, fetches the user profile and sends text, image and
 * web-page shares. Requests go out through IWXAPI. WeChat's answers arrive later via
 * registerIWXAPIEventHandler and handleOnResp, which send login results to authListener and share
 * results to onShareResultListener, so each of those fields holds the listener from the latest
 * bind or share call. After a successful code exchange, getTokenByCode parses a token and
 * refreshTokenAction refreshes it before reporting success and saving it through onRecordListener.
 * bind, loadBindState, clearToken, share and registerIWXAPIEventHandler first pass isFinishInit,
 * which needs a non-empty app key and the WeChat SDK class on the classpath.
 */
package com.yy.android.sharesdk.weixin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yy.android.sharesdk.AbsSdkController;
import com.yy.android.sharesdk.entity.OtherConfig;
import com.yy.android.sharesdk.entity.ShareSnsContent;
import com.yy.android.sharesdk.impl.OnActionResultListener;
import com.yy.android.sharesdk.impl.OnRecordListener;
import com.yy.android.sharesdk.impl.TokenInfo;
import com.yy.android.sharesdk.log.LogUtil;
import com.yy.android.sharesdk.newhttp.HttpCallbackV1;
import com.yy.android.sharesdk.newhttp.HttpReqImpV1;
import com.yy.android.sharesdk.newhttp.HttpServiceV1;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds per-instance state shared between outgoing requests and the later WeChat responses, so one
 * controller instance must handle both the request and its response.
 */
public class WeXinSdkController extends AbsSdkController {
    private static final String TAG = "WeXinSdkController";

    /**
     * Set by bind and read by handleOnResp, getTokenByCode and refreshTokenAction. A second bind
     * before the first login finishes sends the first login's outcome to the newer listener.
     */
    private OnActionResultListener authListener;
    /**
     * Created in initApp only when isFinishInit passes and stays null otherwise, which is why
     * methods check it after isFinishInit.
     */
    private IWXAPI api;
    /**
     * Loaded from onRecordListener in initApp and loadBindState, replaced by each token parse, set
     * to null by clearToken, and read by bindUserInfo for the access token and openid.
     */
    private WxTokenInfo wxTokenInfo;

    /**
     * Set by share before the background send, so handleOnResp can report WeChat's later share
     * answer to it.
     */
    private OnActionResultListener onShareResultListener;

    /**
     * 保存微信分享请求的内容以便于微信返回的时候还原请求内容
     */
    private Map<String, ShareSnsContent> wXShareStore = new HashMap<>();


    /**
     * The source is scaled to 150x150 pixels whatever its aspect ratio, before any size check.
     */
    private static final int THUMB_SIZE = 150;

    // 微信限制32K
    private static final double THUMB_LENGTH_LIMIT = 32 * 1024;

    /**
     * Supported by WeChat timeline API  553779201
     */
    private static final int TIME_LINE_SUPPORTED_VERSION = 0x21020001;

    //通过code获取access_token的接口
    private String AUTH_URL = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";

    //刷新access_token有效期
    private String REFRESH_URL = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s" +
            "&grant_type=refresh_token&refresh_token=%s";

    //拉取用户信息
    private String QUERY_USERINFO_URL = "https://api.weixin.qq.com/sns/userinfo?access_token=" +
            "%s&openid=%s&lang=zh_CN";

    public WeXinSdkController(OnRecordListener callBackListener, int snsType) {
        super(callBackListener, snsType);
    }

    @Override
    public void initApp(String appKey, String appSecrect, String redirectUrl, OtherConfig config) {
        // The super call runs first so that appKey holds the new key before isFinishInit checks
        // it.
        super.initApp(appKey, appSecrect, redirectUrl, config);
        if (isFinishInit(null)) {
            api  = WXAPIFactory.createWXAPI(onRecordListener.getContext(), getAppKey(), false);
        }
        if (onRecordListener != null) {
            // Reads the stored token with the literal type 5 rather than getSnsType(). The cast
            // expects the stored object to be a WxTokenInfo.
            wxTokenInfo = (WxTokenInfo) onRecordListener.obtainToken(5);
        }
    }

    @Override
    public void bind(Activity curActivity, OnActionResultListener listener) {
        if(!isFinishInit(listener)) {
            return;
        }
        this.authListener = listener;
        boolean isReg = false;
        // api可为null,需要放到isFinishInit的后面
        if (api != null) {
            // isSupport returns -1 when WeChat is installed and new enough, otherwise 12 or 13,
            // and that code is passed straight to onFail.
            int isSupport = isSupport();
            if(isSupport != -1) {
                if(listener != null) {
                    listener.onFail(isSupport);
                }
                return;
            } else {
                isReg = api.registerApp(getAppKey());
            }
        }

        // registerApp's result is only logged here and does not stop the login request.
        if (isReg == true) {
            LogUtil.i(TAG,"  isReg = %s ", isReg);
        }

        // Scope and state come from OtherConfig. The state is compared again in isExpectedState
        // when the response returns; without a config both stay unset.
        SendAuth.Req req = new SendAuth.Req();
        if(getOtherConfig() != null) {
            // 作用域
            req.scope = getOtherConfig().getScope();
            // 用于保持请求和回调的状态，授权请求后原样带回给第三方
            req.state = getOtherConfig().getState();
        }
        // sendReq only hands the request to WeChat. The code or the error comes back later through
        // handleOnResp, not as a return value here.
        api.sendReq(req);
    }

    /**
     * Fetches the WeChat profile with the access token and openid held in wxTokenInfo and maps
     * openid, nickname, sex, headimgurl and unionid into a WeiXinInfo. It does not call
     * isFinishInit. Missing credentials report 2; an empty response, an HTTP error or a JSON error
     * reports 16.
     */
    @Override
    public void bindUserInfo(final Activity curActivity, final OnActionResultListener listener) {
        final String token;
        final String openID;
        if (wxTokenInfo != null) {
            token = wxTokenInfo.getAccessToken();
            openID = wxTokenInfo.getOpenid();
        } else {
            token = null;
            openID = null;
        }

        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(openID)) {
            if (listener != null) {
                listener.onFail(2);
                return;
            }
        }

        // String.format inserts the token and openid without URL-encoding, unlike the URLs built
        // in handleOnResp and refreshTokenAction.
        String infoUrl = String.format(QUERY_USERINFO_URL,token,openID);
        HttpReqImpV1 httpReqImpV1 = new HttpReqImpV1(infoUrl, "POST",
                4, new HttpCallbackV1() {
            @Override
            public void onResult(Object obj) {
                if (obj == null) {
                    if (listener != null) {
                        listener.onFail(16);
                    }
                    return;
                }
                String result = obj.toString();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString and optInt return an empty string or 0 for missing keys, so a
                    // valid JSON body without these keys still gives a WeiXinInfo with empty
                    // fields instead of reporting 16.
                    String openID = jsonObject.optString("openid");
                    String nickname = jsonObject.optString("nickname");
                    int sex = jsonObject.optInt("sex");
                    String headHandle = jsonObject.optString("headimgurl");
                    String unionid = jsonObject.optString("unionid");
                    WeiXinInfo weiXinInfo = new WeiXinInfo();
                    weiXinInfo.gender = sex;
                    weiXinInfo.openId = openID;
                    weiXinInfo.nick = nickname;
                    weiXinInfo.portraitUrl = headHandle;
                    // id is filled from unionid; the openid goes into openId.
                    weiXinInfo.id = unionid;
                    if (listener != null) {
                        listener.onCompleteSuc(null,weiXinInfo,null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFail(16);
                    }
                }

            }

            @Override
            public void onError(Object obj) {
                if (listener != null) {
                    listener.onFail(16);
                }
            }
        });
        // The request is queued for immediate execution, and one of the callbacks above runs when
        // it ends.
        HttpServiceV1.getInstance().addImmediateReq(httpReqImpV1);
    }

    /**
     * Reports bound only when the support check passes, registerApp succeeds and a stored token
     * exists. A missing token reports 21 before the support result is looked at. Otherwise the
     * isSupport code is passed on, which stays -1 when api is null or registerApp returned false.
     */
    @Override
    public void loadBindState(OnActionResultListener listener) {
        if(!isFinishInit(listener)) {
            return;
        }

        boolean isReg = false;
        int isSupport = -1;
        // api可为null,需要放到isFinishInit的后面
        if (api != null) {
            isSupport = isSupport();
            if(isSupport == -1) {
                isReg = api.registerApp(getAppKey());
            }
        }
        // Uses getSnsType() here and replaces wxTokenInfo with the stored token; the cast expects
        // a WxTokenInfo.
        TokenInfo tokenInfo = onRecordListener.obtainToken(getSnsType());
        if (tokenInfo != null) {
            wxTokenInfo = (WxTokenInfo) tokenInfo;
        } else {
            if (listener != null) {
                listener.onFail(21);
            }
            return;
        }
        if (listener != null) {
            if (isReg) {
                // 绑定过
                listener.onCompleteSuc(wxTokenInfo,null,null);
            } else {
                listener.onFail(isSupport);
            }
        }
    }

    /**
     * The in-memory token is dropped before storage is touched, so it is gone even when the call
     * reports 22. Success needs both that storage clears the token and that api exists; only then
     * is the app unregistered from WeChat. Because && short-circuits, a storage failure skips
     * unregisterApp.
     */
    @Override
    public void clearToken(OnActionResultListener listener) {
        if(!isFinishInit(listener)) {
            return;
        }

        wxTokenInfo = null;
        if(onRecordListener.clearToken(getSnsType()) && api != null) {
            api.unregisterApp();
            if (listener != null) {
                listener.onCompleteSuc(null,null,null);
            }
        } else {
            if (listener != null) {
                listener.onFail(22);
            }
        }
    }

    /**
     * Sends by shareStyle on a background AsyncTask because the builders may decode files and
     * download images: 0 text, 1 local image, 2 network image, 3 web page. Any other style leaves
     * isShare false, which reports 10.
     */
    @Override
    public void share(Activity curActivity, final ShareSnsContent content, final OnActionResultListener listener) {
        if(!isFinishInit(listener)) {
            return;
        }

        if (api != null) {
            int isSupport = isSupport();
            if(isSupport != -1 && listener != null) {
                listener.onFail(isSupport);
                return;
            }
        }
        // Stored before the task starts, so a fast WeChat answer still finds this listener.
        onShareResultListener = listener;
        String imgPath = content.imgContext;
        new AsyncTask<ShareSnsContent, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(ShareSnsContent... shareSnsContents) {
                boolean isShare = false;
                if (shareSnsContents != null && shareSnsContents.length > 0) {
                    ShareSnsContent share = shareSnsContents[0];
                    switch (share.shareStyle) {
                        case 0:
                            LogUtil.i(TAG,"-- WX share text--");
                            isShare = weiXinTextShareV2(share);
                            break;
                        case 1:
                            LogUtil.i(TAG,"-- WX  share local --");
                            isShare = weiXinLocalImgShareV2(share);
                            break;
                        case 2:
                            LogUtil.i(TAG,"-- WX share net url --");
                            isShare = weiXinNetImgShareV2(share);
                            break;
                        case 3:
                            isShare = weiXinWebPageShareV2(share);
                            break;
                        default:
                            break;
                    }
                }

                return isShare;
            }

            @Override
            protected void onPostExecute(Boolean isSuccess) {
                // Only a refused sendReq is reported here. Success is reported later by
                // handleOnResp when WeChat answers, together with the shared text.
                if (listener != null && !isSuccess) {
                    listener.onFail(10);
                }
            }
        }.execute(content);
    }

    /**
     * 将微信回调的 Intent 交给 handler 处理
     */
    public void registerIWXAPIEventHandler(Intent intent, IWXAPIEventHandler iwxapiEventHandler) {
        // Returns with no callback when isFinishInit fails, because no listener is passed.
        // Otherwise handleIntent reads WeChat's intent and calls the given handler.
        if(!isFinishInit(null)) {
            return;
        }
        api.handleIntent(intent, iwxapiEventHandler);
    }

    /**
     * 处理认证、分享等回调
     */
    public void handleOnResp(BaseResp baseResp) {
        // 微信点击确认返回
        if (baseResp == null) {
            return;
        }
        // Login responses are handled and returned inside this branch. Every other response type
        // falls through to the share handling below.
        if (baseResp instanceof SendAuth.Resp) {
            // 登陆返回
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // 用户同意,获取code
                SendAuth.Resp resp = ((SendAuth.Resp) baseResp);
                LogUtil.e(" content = %s,code = %s,state = %s , url = %s ",
                        baseResp.toString(),resp.code,resp.state,resp.url);
                // A state mismatch reports 30 and stops before the code is exchanged or handed
                // back.
                if (!isExpectedState(resp.state)) {
                    if (authListener != null) {
                        authListener.onFail(30);
                    }
                    return;
                }
                String codeUrl = null;
                try {
                    // App key, app secret and code are each URL-encoded before being put into the
                    // template.
                    codeUrl = String.format(AUTH_URL, URLEncoder.encode(getAppKey(), "UTF-8"),
                            URLEncoder.encode(getAppSecret(), "UTF-8"),
                            URLEncoder.encode(resp.code, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    if (authListener != null) {
                        authListener.onFail(30);
                    }
                }
                // When the listener asks only for the code (isGetCode), the code is returned in a
                // new WxTokenInfo and no token exchange happens. Otherwise getTokenByCode and then
                // refreshTokenAction run.
                if (authListener != null && authListener.isGetCode()) {
                    WxTokenInfo bindInfo = new WxTokenInfo();
                    bindInfo.setCode(resp.code);
                    authListener.onCompleteSuc(bindInfo,null,null);
                } else {
                    getTokenByCode(codeUrl);
                }
            }  else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                // Cancel reports 32 and denial reports 31. Any other error code in a login
                // response reports nothing.
                if (authListener != null) {
                    authListener.onFail(32);
                }
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                if (authListener != null) {
                    authListener.onFail(31);
                }
            }
            return;
        }

        // Share results: denial reports 23, cancel reports 25, and success completes with the
        // stored content's text. Other error codes report nothing.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                LogUtil.i(TAG," AUTH_DENIED ");
                if (onShareResultListener != null) {
                    onShareResultListener.onFail(23);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                LogUtil.i(TAG," share fail ");
                if (onShareResultListener != null) {
                    onShareResultListener.onFail(25);
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                // A transaction that is null or not found in wXShareStore gives null, so success
                // is then reported with an empty string.
                ShareSnsContent byTransaction = getShareSnsContext(baseResp.transaction);
                String content = "";
                if (byTransaction != null) {
                    content = byTransaction.getTextContext();
                    LogUtil.i(" content = %s ", content);
                }
                if (onShareResultListener != null) {
                    onShareResultListener.onCompleteSuc(null,null,content);
                }
                break;
        }
    }

    /**
     * 授权返回的 state 须与请求时带出的 state 一致
     */
    private boolean isExpectedState(String returnedState) {
        // With no configured state, any returned value passes. For example, an expected "abc"
        // against a returned null gives false, because equals(null) is false.
        OtherConfig config = getOtherConfig();
        String expected = config != null ? config.getState() : null;
        if (TextUtils.isEmpty(expected)) {
            return true;
        }
        return expected.equals(returnedState);
    }

    /**
     * 获取授权
     * @param requestUrl 用code换取access_token的地址
     */
    private void getTokenByCode(String requestUrl) {
        // Stores the parse result in wxTokenInfo even when it is null, so a failed exchange also
        // drops the token held before. Success is not reported here; it goes on to
        // refreshTokenAction.
        HttpReqImpV1 httpReqImpV1 = new HttpReqImpV1(requestUrl, "GET",
                4, new HttpCallbackV1() {
            @Override
            public void onResult(Object obj) {
                wxTokenInfo = parseAccessToken(obj);
                if (wxTokenInfo == null) {
                    if (authListener != null) {
                        authListener.onFail(30);
                    }
                } else {
                    refreshTokenAction();
                }
            }

            @Override
            public void onError(Object obj) {
                if (authListener != null) {
                    authListener.onFail(30);
                }
            }
        });
        HttpServiceV1.getInstance().addImmediateReq(httpReqImpV1);
    }

    /**
     * 解析微信授权数据
     * @param accessInfo 接口返回的内容
     */
    private WxTokenInfo parseAccessToken(Object accessInfo) {
        // Returns null for null input, for any body that contains "errcode" in any letter case,
        // and for malformed JSON. Otherwise it returns a WxTokenInfo whose fields are null for
        // missing keys, because each optString has a null fallback.
        WxTokenInfo bindInfo = null;
        if (accessInfo != null) {
            String jsonStr = accessInfo.toString();
            Log.e("devuser"," result length = "+jsonStr.length());
            if (jsonStr.toLowerCase().contains("errcode")) {
                // {"errcode":40030,"errmsg":"invalid refresh token"}
                // {"errcode":40163,"errmsg":"code been used"}
                String[] errorContents = jsonStr.split(",");
                String errorCode = "";
                String errorMsg = "";
                if (errorContents.length >= 2) {
                    errorCode = errorContents[0].split(":")[1];
                    errorMsg = errorContents[1].split(":")[1];
                    Log.e("devuser","errcode ="+errorCode+" // errmsg = "+errorMsg);

                }
            } else {
                // 形如 {"access_token":..,"expires_in":..,"refresh_token":..,"openid":..,"scope":..}
                try {
                    JSONObject json = new JSONObject(jsonStr);
                    bindInfo = new WxTokenInfo();
                    bindInfo.setAccessToken(json.optString("access_token", null));
                    bindInfo.setExpiresIn(json.optString("expires_in", null));
                    bindInfo.setRefreshToken(json.optString("refresh_token", null));
                    bindInfo.setOpenId(json.optString("openid", null));
                    bindInfo.setScope(json.optString("scope", null));
                    // zipInfo's result is used only to decide whether to log the parse.
                    String save = bindInfo.zipInfo();
                    if (save != null) {
                        LogUtil.i("devuser", " wxTokenInfo parsed");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return bindInfo;
    }

    /**
     * 刷新授权信息
     */
    private void refreshTokenAction() {
        // Called only from getTokenByCode after a successful exchange. It asks WeChat for a new
        // token using the refresh token just received, and only this response is reported to
        // authListener and saved.
        if (wxTokenInfo == null) {
            return;
        }
        String refreshTokenUrl = "";
        try {
            refreshTokenUrl = String.format(REFRESH_URL,
                    URLEncoder.encode(getAppKey(), "UTF-8"),
                    URLEncoder.encode(wxTokenInfo.getRefreshToken(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.i("devuser"," refresh token request");

        HttpReqImpV1 httpReqImpV1 = new HttpReqImpV1(refreshTokenUrl, "GET",
                4, new HttpCallbackV1() {
            @Override
            public void onResult(Object obj) {
                // Replaces wxTokenInfo with the refreshed result. A null parse reports 30 and
                // leaves wxTokenInfo null with nothing saved.
                wxTokenInfo = parseAccessToken(obj);
                LogUtil.i("devuser"," refresh Suc ");
                if (wxTokenInfo == null) {
                    if (authListener != null) {
                        authListener.onFail(30);
                    }
                } else {
                    if (authListener != null) {
                        authListener.onCompleteSuc(wxTokenInfo,null,null);
                    }
                    if (onRecordListener != null) {
                        onRecordListener.saveToken(wxTokenInfo,getSnsType());
                    }
                }
            }

            @Override
            public void onError(Object obj) {
                if (authListener != null) {
                    authListener.onFail(30);
                }
            }
        });
        HttpServiceV1.getInstance().addImmediateReq(httpReqImpV1);
    }

    /**
     * 是否支持
     * @return 1.不在微信应用-12 2.版本不支持-13
     */
    private int isSupport() {
        // Expects a non-null api; every caller checks this first. If WeChat is not installed the
        // result is 12 and the version is not checked. If it is installed but its support level is
        // below TIME_LINE_SUPPORTED_VERSION the result is 13.
        int code = -1;
        if(api.isWXAppInstalled()) {
            if(api.getWXAppSupportAPI() < TIME_LINE_SUPPORTED_VERSION){
                code = 13;
            }
        } else {
            code = 12;
        }
        return code;
    }

    /**
     * 微信文本分享
     * @param content 分享内容
     */
    private boolean weiXinTextShareV2(ShareSnsContent content) {
        // wxScene 0 sends to a chat session; any other value sends to the timeline. The other
        // builders use the same rule.
        int shareConst = content.wxScene;
        String textContext = content.getTextContext();
        //初始化一个 WXTextObject 对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = textContext;
        //用该对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = textContext;
        //构造一个 Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction 字段用于唯一标识一个请求
        req.transaction = content.getTransaction();
        req.message = msg;
        req.scene = shareConst == 0?SendMessageToWX.Req
                .WXSceneSession:SendMessageToWX.Req.WXSceneTimeline;
        //调用 api 接口发送数据到微信
        boolean sendReq = api.sendReq(req);
        if (sendReq) {
            // Stored only after WeChat accepts the request, so handleOnResp can find this content
            // by the same transaction.
            wXShareStore.put(content.getTransaction(),content);
        }
        return sendReq;
    }

    /**
     * 分享网络网页
     * @param content 分享内容
     */
    private boolean weiXinWebPageShareV2(ShareSnsContent content) {
        // The thumbnail source falls into three cases: a path that isLocalFile accepts, an empty
        // path with a caller-supplied imgBit, or anything else, which is treated as a URL and
        // downloaded.
        int shareConst = content.wxScene;
        String textContext = content.getTextContext();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = content.targetUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        // 标题
        msg.title = content.title;
        // 描述
        msg.description = textContext;

        Bitmap bmp;
        // A local file builds its thumbnail and sends the request right here, returning early
        // without reaching the shared send code below.
        if (isLocalFile(content.imgContext)) {
            bmp = BitmapFactory.decodeFile(content.imgContext);
            if (bmp != null) {
                msg.thumbData = getFitThumb(bmp,content.compressFormat);
                // 需要回收
                bmp.recycle();
            }
            //构造一个 Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            //transaction 字段用于唯一标识一个请求
            req.transaction = content.getTransaction();
            req.message = msg;
            req.scene = shareConst == 0 ?
                    SendMessageToWX.Req.WXSceneSession :
                    SendMessageToWX.Req.WXSceneTimeline;
            //调用 api 接口发送数据到微信
            boolean sendReq = api.sendReq(req);
            if (sendReq) {
                wXShareStore.put(content.getTransaction(),content);
            }
            return sendReq;
        } else if(TextUtils.isEmpty(content.imgContext)) {
            if(content.imgBit != null) {
                // imgBit is passed to getFitThumb but not recycled here, unlike the bitmaps this
                // class decodes itself.
                msg.thumbData = getFitThumb(content.imgBit,content.compressFormat);
            }
        } else {
            bmp = null;
            InputStream in = null;
            try {
                in = new URL(content.imgContext).openStream();
                // A failed download or decode is logged and the share still goes out, just without
                // a thumbnail.
                bmp = BitmapFactory.decodeStream(in);
                if (bmp != null) {
                    msg.thumbData = getFitThumb(bmp,content.compressFormat);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The full-size bitmap is recycled in finally, after getFitThumb has turned it
                // into thumbnail bytes. The stream is closed on every path.
                if (bmp != null) {
                    bmp.recycle();
                }
                closeQuietly(in);
            }
        }
        msg.title = content.title;
        //构造一个 Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction 字段用于唯一标识一个请求
        req.transaction = content.getTransaction();
        req.message = msg;
        req.scene = shareConst == 0 ?
                SendMessageToWX.Req.WXSceneSession :
                SendMessageToWX.Req.WXSceneTimeline;
        //调用 api 接口发送数据到微信
        boolean sendReq = api.sendReq(req);
        if (sendReq) {
            wXShareStore.put(content.getTransaction(),content);
        }
        return sendReq;
    }

    /**
     * 分享网络图片
     * @param content 分享内容
     */
    private boolean weiXinNetImgShareV2(ShareSnsContent content) {
        // The image itself is sent by URL through imageUrl. The bitmap is downloaded here only to
        // build the thumbnail, so a failed download still sends the share without thumbData.
        int shareConst = content.wxScene;
        String textContext = content.getTextContext();
        String netImgUrl = content.imgContext;
        //初始化 WXImageObject 和 WXMediaMessage 对象
        WXImageObject imgObj = new WXImageObject();
        imgObj.imageUrl = netImgUrl;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap bmp = null;
        InputStream in = null;
        try {
            in = new URL(netImgUrl).openStream();
            bmp = BitmapFactory.decodeStream(in);
            if (bmp != null) {
                msg.thumbData = getFitThumb(bmp,content.compressFormat);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bmp != null) {
                bmp.recycle();
            }
            closeQuietly(in);
        }

        msg.description = textContext;
        msg.title = content.title;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction 字段用于唯一标识一个请求
        req.transaction = content.getTransaction();
        req.message = msg;

        req.scene = shareConst == 0?
                SendMessageToWX.Req.WXSceneSession :
                SendMessageToWX.Req.WXSceneTimeline;
        //调用 api 接口发送数据到微信
        boolean sendReq = api.sendReq(req);
        if (sendReq) {
            wXShareStore.put(content.getTransaction(),content);
        }
        return sendReq;
    }

    /**
     * 分享本地图片
     * @param content 分享内容
     */
    private boolean weiXinLocalImgShareV2(ShareSnsContent content) {
        // WeChat reads the full image from the path. decodeFile here only feeds the thumbnail, so
        // a file that cannot be decoded leaves thumbData unset and the share still goes out.
        int shareConst = content.wxScene;
        String textContext = content.getTextContext();
        String localPath = content.imgContext;
        //初始化 WXImageObject 和 WXMediaMessage 对象
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(localPath);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        msg.description = textContext;
        Bitmap bitmap = BitmapFactory.decodeFile(localPath);
        if (bitmap != null) {
            msg.thumbData = getFitThumb(bitmap,content.compressFormat);
            bitmap.recycle();
        }
        msg.title = content.title;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction 字段用于唯一标识一个请求
        req.transaction = content.getTransaction();
        req.message = msg;

        req.scene = shareConst == 0?
                SendMessageToWX.Req.WXSceneSession:
                SendMessageToWX.Req.WXSceneTimeline;
        //调用 api 接口发送数据到微信
        boolean sendReq = api.sendReq(req);
        if (sendReq) {
            wXShareStore.put(content.getTransaction(),content);
        }
        return sendReq;
    }

    /**
     * 得到合适的缩略图
     * @param scaledBitmap 原图
     * @return 压缩后的缩略图数据
     */
    private byte[] getFitThumb(Bitmap scaledBitmap ,Bitmap.CompressFormat compressFormat) {
        // Compresses the 150x150 copy. If the bytes go over 32 KiB, it shrinks each side by the
        // square root of the overshoot and compresses once more. Example: 131072 bytes gives a
        // ratio of 4 and a root of 2, so each side targets 149/2 = 74.5. The area falls to about a
        // quarter, which brings the bytes near the limit.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(scaledBitmap, THUMB_SIZE, THUMB_SIZE, true);
        if(thumbBmp == null) {
            return null;
        }
        byte[] thumbData = Util.bmpToByteArray(thumbBmp, false,compressFormat);
        if(thumbData.length > THUMB_LENGTH_LIMIT){
            thumbBmp = Util.zoomImage(thumbBmp,
                    (thumbBmp.getWidth() -1) / Math.sqrt(thumbData.length/ THUMB_LENGTH_LIMIT),
                    (thumbBmp.getHeight() - 1) / Math.sqrt(thumbData.length/ THUMB_LENGTH_LIMIT));
            thumbData =  Util.bmpToByteArray(thumbBmp, true,compressFormat);
        }else{
            // When no resize is needed, the scaled copy is recycled here once its bytes exist.
            thumbBmp.recycle();
        }
        return thumbData;
    }

    /**
     * 检测是否有微信SDK
     */
    private boolean isClassExist() {
        // Looks up IWXAPI by name, so an absent WeChat SDK gives false instead of failing when the
        // API is used.
        boolean isExist = false;
        try {
            Class<?> aClass = Class.forName("com.tencent.mm.sdk.openapi.IWXAPI");
            if (aClass != null) {
                isExist = true;
            }
        } catch (ClassNotFoundException e) {
            isExist = false;
        }
        LogUtil.i(TAG," isExist = %s", isExist);
        return isExist;
    }

    private boolean isFinishInit(OnActionResultListener listener) {
        // Checks the key first: an empty appKey reports 28, then a missing SDK class reports 26.
        // With a null listener the failure is silent and only false is returned.
        if(TextUtils.isEmpty(appKey)) {
            if (listener != null) {
                listener.onFail(28);
            }
            return false;
        }
        if (!isClassExist()) {
            if (listener != null) {
                listener.onFail(26);
            }
            return false;
        }
        return true;
    }

    /**
     * 从调起SDK,传过来的授权信息
     * @param accessToken 授权 token
     * @param openId 用户 openid
     */
    public void setTokenInfo(String accessToken, String openId) {
        // Keeps the refresh token and other fields of an existing token, overwrites only the
        // access token and openid, then saves the merged object.
        if (wxTokenInfo == null) {
            wxTokenInfo = new WxTokenInfo();
        }
        wxTokenInfo.setAccessToken(accessToken);
        wxTokenInfo.setOpenId(openId);

        if (onRecordListener != null) {
            onRecordListener.saveToken(wxTokenInfo, getSnsType());
        }
    }

    public ShareSnsContent getShareSnsContext(String transaction) {
        // A null transaction returns null without touching the map, and an unknown transaction
        // also gives null.
        if (transaction == null) {
            return null;
        }
        return wXShareStore.get(transaction);
    }

    @Override
    public boolean reset() {
        // Always reports true and leaves the token, the listeners and wXShareStore unchanged.
        return true;
    }
}
