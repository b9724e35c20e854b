/*
 * Drives authorization and sharing through the installed Weibo client's share SDK, and falls back
 * to the parent controller's binding when the client is missing or lacks SDK support. bind creates
 * the share API and authorizes the user through SsoHandler; the returned bundle becomes a
 * SinaTokenInfo that is saved through the record listener and passed to the caller. share stores
 * the result listener, checks the client, then builds and sends a multi-message or single-message
 * request on a background task, depending on the client's supported API level. Authorization only
 * completes once handleOnResult forwards activity results to the SSO handler, and handleWbOnResp
 * maps a share response's error code onto the stored listener.
 */
package com.yy.android.sharesdk.sina;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;
import com.yy.android.sharesdk.entity.ShareSnsContent;
import com.yy.android.sharesdk.impl.OnActionResultListener;
import com.yy.android.sharesdk.impl.OnRecordListener;
import com.yy.android.sharesdk.log.LogUtil;
import com.yy.android.sharesdk.weixin.Util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 *微博V2接口
 *@see com.yy.android.sharesdk.sina.SinaSdkController
 * */
public class SinaSdkControllerV2 extends SinaSdkController {


    /**
     * Keys read from the Bundle returned by SSO authorization in bind; REMIND_IN and UID are used
     * the same way.
     */
    private static final String ACCESS_TOKEN = "access_token";
    private static final String EXPIRES_IN = "expires_in";
    private static final String REMIND_IN = "remind_in";

    //缩略图字节数上限
    private static final double THUMB_LENGTH_LIMIT = 32 * 1024;
    /**
     * Thumbnail edge in pixels: getFitThumb scales every shared image to a THUMB_SIZE by
     * THUMB_SIZE square, so the aspect ratio is not kept.
     */
    private static final int THUMB_SIZE = 250;
    private static final String UID = "uid";

    /**
     * Permission scope requested with the SSO authorization in bind.
     */
    public static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog,"
                    + "invitation_write";


    /**
     * Set on each shareV2 call and read by both the background task and handleWbOnResp, so a later
     * share replaces the listener that receives the results of an earlier one.
     */
    private OnActionResultListener onShareResultListener;  //分享结果回调
    /**
     * Created in bind or lazily in shareV2, and cleared by clearToken; registerWBResponse does
     * nothing while it is null.
     */
    private IWeiboShareAPI weiboShareAPI;//微博V2 API
    private WeiboAuth.AuthInfo authInfo = null;
    /**
     * Kept so handleOnResult can hand activity results back; it stays null until bind reaches the
     * SSO path.
     */
    private SsoHandler ssoHandler = null; //用于新浪微博V2的授权


    public SinaSdkControllerV2(OnRecordListener onRecordListener,int snsType) {
        super(onRecordListener,snsType);
    }

    /**执行绑定*/
    @Override
    public void bind(final Activity activity, final OnActionResultListener listener) {

        // The API object is rebuilt on every bind, replacing any one made by an earlier share.
        weiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, getAppKey());
        boolean isWBAppInstalled = weiboShareAPI.isWeiboAppInstalled();
        weiboShareAPI.getWeiboAppSupportAPI();
        //未安装微博,或者当前安装的微博客户端不支持分享SDK
        if (!isWBAppInstalled) {
            // fall back
            super.bind(activity, listener);
            return;
        }
        // A client that is installed but cannot serve the SDK also falls back to the parent's
        // bind.
        if (!weiboShareAPI.isWeiboAppSupportAPI()) {
            super.bind(activity, listener);
            return;
        }
        authInfo = new WeiboAuth.AuthInfo(activity, getAppKey(), getRedirectUrl(),SCOPE);
        WeiboAuth weiboAuth = new WeiboAuth(activity, authInfo);
        ssoHandler = new SsoHandler(activity, weiboAuth);
        // The listener is driven by ssoHandler, which handleOnResult feeds with the activity
        // result, so the callbacks below run after bind has returned.
        ssoHandler.authorize(new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {
                Log.e("shareLog"," authorize onComplete ");
                String token = values.getString(ACCESS_TOKEN);
                String expires_in = values.getString(EXPIRES_IN);
                String remindIn = values.getString(REMIND_IN);
                String uid = values.getString(UID);

                // Auth time is kept in seconds so isTokenValid can compare it with expires_in; a
                // clock reading of 1,234,567 ms stores 1234.
                long createAt = System.currentTimeMillis() / 1000L;
                LogUtil.i(" expires_in = %s , uid = %s,createAt = %s ,remindIn = %s",
                        expires_in,uid,createAt,remindIn);
                // Replaces the inherited token object, so later share success callbacks report
                // this token.
                sinaTokenInfo = new SinaTokenInfo();
                sinaTokenInfo.setUid(uid);
                sinaTokenInfo.setExpiresIn(expires_in);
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
                Log.e("shareLog"," authorize onWeiboException ");
                if (listener != null) {
                    // Failure is reported with code 6, and no token is stored or saved.
                    listener.onFail(6);
                }
            }

            @Override
            public void onCancel() {
                Log.e("shareLog"," authorize onCancel ");
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    @Override
    public void loadBindState(OnActionResultListener listener) {
        super.loadBindState(listener);
    }

    /**清除绑定数据*/
    @Override
    public void clearToken(OnActionResultListener listener) {
        // Dropping the API and listener makes registerWBResponse a no-op and stops handleWbOnResp
        // from reporting until the next bind or share.
        weiboShareAPI = null;
        onShareResultListener = null;
        super.clearToken(listener);
    }

    @Override
    public boolean reset() {
        // Always reports false without touching any state.
        return false;
    }

    @Override
    protected void goToAuth(Activity activity, OnActionResultListener listener) {
        LogUtil.e("shareLog"," V2 ");
        // Re-authorization reuses bind, so it also falls back to the parent flow when the client
        // cannot be used.
        bind(activity,listener);
    }

    @Override
    public void bindUserInfo(Activity activity, OnActionResultListener listener) {
        super.bindUserInfo(activity,listener);
    }

    /**分享*/
    @Override
    public void share(Activity activity, ShareSnsContent shareSnsContent,
                      OnActionResultListener listener) {
        shareV2(activity, shareSnsContent, listener);
    }

    private void shareV2(final Activity activity, final ShareSnsContent shareSnsContent,
                         final OnActionResultListener onShareResultListener) {
        // Stored before any check, so the background task and handleWbOnResp both see this call's
        // listener.
        this.onShareResultListener = onShareResultListener;
        if (weiboShareAPI == null) {
            weiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, getAppKey());
        }
        boolean isWBAppInstalled = weiboShareAPI.isWeiboAppInstalled();
        // Registration runs before the installed check, so it happens even when the share then
        // fails with code 33.
        weiboShareAPI.registerApp();
        if (!isWBAppInstalled) {
            if (onShareResultListener != null) {
                onShareResultListener.onFail(33);
            }
            return;
        }

        // Code 34 is passed when the client is installed but isWeiboAppSupportAPI is false; no
        // request is sent.
        if (!weiboShareAPI.isWeiboAppSupportAPI()) {
            if (onShareResultListener != null) {
                onShareResultListener.onFail(34);
            }
            return;
        }


        // Image loading may open a network stream, so building and sending the message run off the
        // main thread.
        new AsyncTask<ShareSnsContent, Void, Void>() {
            @Override
            protected Void doInBackground(ShareSnsContent... shareSnsContentArray) {

                IWeiboShareAPI weiboShareAPI;
                OnActionResultListener listener;
                // Takes local copies so the task works with one API and one listener even if the
                // fields change while it runs, for example through clearToken.
                synchronized (SinaSdkControllerV2.this) {
                    weiboShareAPI = SinaSdkControllerV2.this.weiboShareAPI;
                    listener = SinaSdkControllerV2.this.onShareResultListener;
                }
                // A cleared API or an empty argument ends the task silently, with no listener
                // call.
                if (weiboShareAPI == null || shareSnsContentArray == null
                        || shareSnsContentArray.length <= 0) {
                    return null;
                }
                ShareSnsContent shareSnsContent = shareSnsContentArray[0];

                // Clients whose supported API level is above 10351 get a multi-message that can
                // carry text, image and web page together; others get a single media object.
                if (weiboShareAPI.getWeiboAppSupportAPI() > 10351) {
                    // 支持多消息分享
                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                    // Text is attached for every style, so an unknown style sends text only.
                    weiboMessage.textObject = getTextObject(shareSnsContent);
                    switch (shareSnsContent.shareStyle) {
                        case 0:
                            //文字分享
                            break;
                        case 1:
                            //图文分享(文字+图片)
                            weiboMessage.imageObject = getImageObject(shareSnsContent);
                            break;
                        case 2:
                            //图文分享(文字+图片+Url)
                            weiboMessage.imageObject = getImageObject(shareSnsContent);
                            weiboMessage.mediaObject = getWebPageObject(shareSnsContent);
                            // The web page card reuses the image object's bytes as its thumbnail.
                            weiboMessage.mediaObject.thumbData = weiboMessage.imageObject.imageData;
                            break;
                    }

                    SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
                    // The current time in milliseconds serves as the request's transaction id.
                    request.transaction = String.valueOf(System.currentTimeMillis());
                    request.multiMessage = weiboMessage;
                    //调用
                    boolean sendSucc = weiboShareAPI.sendRequest(request);
                    // Only a failed send is reported here, on the background thread; the outcome
                    // of a sent request is left to handleWbOnResp.
                    if (!sendSucc && listener != null) {
                        listener.onFail(0);
                    }
                } else {
                    int shareMode = shareSnsContent.shareStyle;
                    WeiboMessage weiboMessage = new WeiboMessage();
                    // A single message carries one object, so style 1 drops the text, style 2
                    // drops text and image, and an unknown style leaves mediaObject unset.
                    switch (shareSnsContent.shareStyle) {
                        case 0:
                            //文字
                            weiboMessage.mediaObject = getTextObject(shareSnsContent);
                            break;
                        case 1:
                            //图片
                            weiboMessage.mediaObject = getImageObject(shareSnsContent);
                            break;
                        case 2:
                            //网页
                            weiboMessage.mediaObject = getWebPageObject(shareSnsContent);
                            break;

                    }
                    SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
                    request.transaction = String.valueOf(System.currentTimeMillis());
                    request.message = weiboMessage;
                    //旧版接口不处理发送结果
                    weiboShareAPI.sendRequest(request);
                }

                return null;
            }
        }.execute(shareSnsContent);

    }


    /**返回对应大小的缩略图，字节数超过上限时再缩小*/
    private Bitmap getFitThumb(Bitmap bitmap, Bitmap.CompressFormat compressFormat) {
        //先对图进行缩放
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        if (thumbBmp == null) {
            return null;
        }

        // Compresses once only to measure the byte size against THUMB_LENGTH_LIMIT.
        byte[] result = Util.bmpToByteArray(thumbBmp, false, compressFormat);
        if (result.length > THUMB_LENGTH_LIMIT) {
            // Byte size is treated as proportional to area, so each side is divided by the square
            // root of the ratio: a 128 KB result gives ratio 4 and sides of (250 - 1) / 2 = 124.5.
            double multiotives = result.length / THUMB_LENGTH_LIMIT;
            thumbBmp = Util.zoomImage(thumbBmp, (thumbBmp.getWidth() - 1) / Math.sqrt(multiotives),
                    (thumbBmp.getHeight() - 1) / Math.sqrt(multiotives));
        }
        return thumbBmp;
    }

    /**初始化网页信息类*/
    private WebpageObject getWebPageObject(ShareSnsContent shareSnsContent) {
        // identify gets a fresh GUID on every call, and the title doubles as the default text.
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = shareSnsContent.getTitle();
        mediaObject.description = shareSnsContent.getTextContext();
        mediaObject.actionUrl = shareSnsContent.targetUrl;
        mediaObject.defaultText = shareSnsContent.getTitle();

        return mediaObject;

    }

    /**获得文字分享对象*/
    private TextObject getTextObject(ShareSnsContent shareSnsContent) {
        TextObject textObject = new TextObject();
        textObject.text = shareSnsContent.getTextContext();
        return textObject;
    }

    /**获得图片分享对象,判断图片的路径是否有效*/
    private ImageObject getImageObject(ShareSnsContent shareSnsContent) {
        ImageObject imageObject = new ImageObject();
        Bitmap srcBmp = null;
        String imgContext = shareSnsContent.imgContext;
        // A value that is neither a local file nor a network URL leaves the image object without
        // image data.
        if (isLocalFile(imgContext)) {
            srcBmp = BitmapFactory.decodeFile(imgContext);
        } else if (isNetUrl(imgContext)) {
            InputStream in = null;
            try {
                in = new URL(shareSnsContent.imgContext).openStream();
                srcBmp = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeQuietly(in);
            }
        }
        if (srcBmp != null) {
            Bitmap thumb = getFitThumb(srcBmp, shareSnsContent.compressFormat);
            // The source is recycled only when a separate thumbnail was produced, so the bitmap
            // set on the object stays usable.
            if (thumb != srcBmp) {
                srcBmp.recycle();
            }
            imageObject.setImageObject(thumb);
        }
        return imageObject;

    }

    /**
     * Forwards activity results to the SSO handler; it does nothing until bind has reached the SSO
     * path.
     */
    public void handleOnResult(int requestCode, int resultCode, Intent data) {
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }


    /**注册微博回调，以便于知道微博的分享情况*/
    public void registerWBResponse(Intent intent, IWeiboHandler.Response response) {
        // The client's response reaches the handler only while the API exists, that is after bind
        // or share and before clearToken.
        if (weiboShareAPI != null) {
            weiboShareAPI.handleWeiboResponse(intent, response);
        }
    }

    public void handleWbOnResp(BaseResponse response) {
        // Error code 0 reports success with the current token, 1 maps to failure 25, and 2 or any
        // other code maps to failure 10.
        switch (response.errCode) {
            case 0:
                //成功
                if (onShareResultListener != null) {
                    onShareResultListener.onCompleteSuc(sinaTokenInfo, null, null);
                }
                break;
            case 1:
                //取消
                if (onShareResultListener != null) {
                    onShareResultListener.onFail(25);
                }
                break;
            case 2:
                //失败
                if (onShareResultListener != null) {
                    onShareResultListener.onFail(10);
                }
                break;
            default:
                if (onShareResultListener != null) {
                    onShareResultListener.onFail(10);
                }
                break;
        }
    }

}
