/*
 * Gives apps a single entry point to sign in, query user info, check bind state, sign out and
 * share across social platforms. The enum's one instance builds a ShareSdkController, which holds
 * one controller per platform number; each public method looks up the controller for the given
 * number and delegates to it. Login, user-info and share first check the network and report
 * NET_UNAVAILABLE to the listener instead of calling a controller. WeChat and Weibo callbacks that
 * arrive at the app are forwarded to the matching controller, and initContext stores the context
 * that token storage uses.
 */
package com.yy.android.sharesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.yy.android.sharesdk.entity.OtherConfig;
import com.yy.android.sharesdk.entity.ShareSnsContent;
import com.yy.android.sharesdk.impl.OnActionResultListener;
import com.yy.android.sharesdk.log.LogUtil;
import com.yy.android.sharesdk.sina.SinaSdkControllerV2;
import com.yy.android.sharesdk.weixin.WeXinSdkController;

/**
 * 分享的sdk
 */
public enum ShareSdk {

    /**
     * 单例
     */
    INSTANCE;

    private static final String TAG = "ShareSdk";
    private ShareSdkController shareSdkController;

    /**
     * Runs once, when INSTANCE is first used; the controllers exist from then on, but their keys
     * stay null until initKeyInfo and the context stays null until initContext.
     */
    ShareSdk() {

        LogUtil.d(TAG, " ShareSdk structure ");
        shareSdkController = new ShareSdkController();
    }

    /**
     * 初始化存储的信息
     *
     * @param key 密钥
     */
    public void setStoreKey(String key) {

        LogUtil.d(TAG, " store key ");

        // Besides storing the key, this resets every registered controller and reloads each one's
        // bind state with no listener.
        shareSdkController.setStoreKey(key);
    }

    /**
     *
     * @param snsType
     *            分享的类型
     * @param miniInfo
     *            appKey
     * @param secet 开放平台申请应用时获得的 App Secret
     * @param RedirectUrl
     *            回调地址
     * @param otherConfig
     *            其他配置信息
     */
    public void initKeyInfo(int snsType, String miniInfo, String secet,
                            String RedirectUrl, OtherConfig otherConfig) {

        // Only the selected platform is configured, and an unregistered snsType returns null so
        // the call does nothing. The secret and redirect URL become empty strings when null, while
        // the key and otherConfig are passed unchanged.
        AbsSdkController controller = shareSdkController.getController(snsType);

        if (controller != null) {
            controller.initApp(miniInfo, (secet == null ? "" : secet),
                    RedirectUrl == null ? "" : RedirectUrl,
                    otherConfig);
        }
    }

    /**
     * 登录
     *
     * @param snsType
     *            分享类型
     * @param activity
     *            对应Activity
     * @param actionResultListener
     *            被回调类
     */
    public void login(int snsType, final Activity activity,
                      final OnActionResultListener actionResultListener) {

        // The network check comes before the controller lookup, so with no connection the listener
        // gets NET_UNAVAILABLE and no controller is touched; the listener may be null.
        if (!ShareUtils.isNetworkConnected(activity)) {

            if (actionResultListener != null) {
                actionResultListener.onFail(ShareConstant.ErrorCode.NET_UNAVAILABLE);
            }
            return;
        }

        AbsSdkController sdkController = shareSdkController
                .getController(snsType);
        sdkController.bind(activity, actionResultListener);
    }

    /**
     * 获取SNS信息
     *
     * @param snsType
     *            分享类型
     * @param activity
     *            对应activity
     * @param actionResultListener
     *            被回调类
     */
    public void getSnsInfo(int snsType, final Activity activity,
                           final OnActionResultListener actionResultListener) {

        if (!ShareUtils.isNetworkConnected(activity)) {

            if (actionResultListener != null) {
                actionResultListener.onFail(ShareConstant.ErrorCode.NET_UNAVAILABLE);
            }
            return;
        }

        AbsSdkController sdkController = shareSdkController
                .getController(snsType);
        sdkController.bindUserInfo(activity, actionResultListener);
    }

    /**
     * 获取登录信息标记
     *
     * @param snsType
     *            分享的类型
     * @param actionResultListener
     *            被回调类
     */
    public void isLogin(int snsType,
                        final OnActionResultListener actionResultListener) {

        // Unlike login and getSnsInfo, no network check is made; the call goes straight to the
        // controller.
        AbsSdkController sdkController = shareSdkController
                .getController(snsType);
        sdkController.loadBindState(actionResultListener);
    }

    /**
     * 退出登录
     *
     * @param snsType
     *            分享的类型
     * @param actionResultListener
     *            被回调类
     */
    public void logout(int snsType,
                       final OnActionResultListener actionResultListener) {

        // Like isLogin, this runs without a network check.
        AbsSdkController sdkController = shareSdkController
                .getController(snsType);

        sdkController.clearToken(actionResultListener);
    }

    /**
     * 分享
     *
     * @param shareSnsContent
     *            snsType决定分享渠道
     */
    public void share(Activity activity, ShareSnsContent shareSnsContent,
                      final OnActionResultListener actionResultListener) {

        // A null content is rejected with SHARE_SNS_CONTENT_NULL before the network check, since
        // its type field is what selects the controller.
        if (shareSnsContent == null) {

            if (actionResultListener != null) {
                actionResultListener
                        .onFail(ShareConstant.ErrorCode.SHARE_SNS_CONTENT_NULL);
            }

            return;
        }

        if (!ShareUtils.isNetworkConnected(activity)) {

            if (actionResultListener != null) {
                actionResultListener.onFail(ShareConstant.ErrorCode.NET_UNAVAILABLE);
            }
            return;
        }

        // The channel comes from shareSnsContent.type, not from a separate argument, so the
        // content object alone decides which platform is used.
        AbsSdkController sdkController = shareSdkController.getController
                (shareSnsContent.type);

        sdkController.share(activity, shareSnsContent, actionResultListener);
    }

    /**
     * 注册微信事件回调
     */
    public void registerWeiXinEventHandler(Intent intent,
                                           IWXAPIEventHandler eventHandler) {

        // The instanceof test is false both for null and for a controller of another class, so the
        // handler is dropped silently when no WeChat controller is registered.
        AbsSdkController sdkController = getSdkController(ShareConstant.SnsType.WE_CHAT);
        if (sdkController instanceof WeXinSdkController) {
            WeXinSdkController weXinSdkController = (WeXinSdkController) sdkController;
            weXinSdkController.registerIWXAPIEventHandler(intent, eventHandler);
        }
    }

    /**
     * 注册微博响应回调
     */
    public void registerWBResponse(Intent intent, IWeiboHandler.Response
            response) {

        // Weibo callbacks here all go to the SINA_WEIBO_V2 controller, not the older SINA_WEIBO
        // one.
        AbsSdkController sdkController = getSdkController(ShareConstant
                .SnsType.SINA_WEIBO_V2);
        if (sdkController instanceof SinaSdkControllerV2) {
            SinaSdkControllerV2 sinaSdkControllerV2 = (SinaSdkControllerV2) sdkController;
            sinaSdkControllerV2.registerWBResponse(intent, response);
        }
    }

    /**
     * 微信回调响应
     */
    public void handleWeiXinOnResp(BaseResp baseResp) {

        AbsSdkController sdkController = getSdkController(ShareConstant
                .SnsType.WE_CHAT);
        if (sdkController instanceof WeXinSdkController) {
            WeXinSdkController weXinSdkController = (WeXinSdkController) sdkController;
            weXinSdkController.handleOnResp(baseResp);
        }
    }

    /**
     * 微博Activity结果回调
     */
    public void handleWBCallback(int resquestCode, int resultCode,
                                 Intent data) {

        AbsSdkController sdkController = getSdkController(ShareConstant
                .SnsType.SINA_WEIBO_V2);
        if (sdkController instanceof SinaSdkControllerV2) {
            SinaSdkControllerV2 sinaSdkControllerV2 = (SinaSdkControllerV2) sdkController;
            sinaSdkControllerV2.handleOnResult(resquestCode, resultCode, data);
        }
    }

    /**
     * 获取错误描述
     */
    public String getErrorDesc(int code) {

        // Descriptions held by the model take precedence. TextUtils.isEmpty covers both null and
        // empty, and in either case the fixed table in ShareConstant answers, so the result is
        // never empty. For example, if the model returns null for 4, which has no case in that
        // table, the result is 未知错误.
        String errorDesc = shareSdkController.getErrorDesc(code);

        if (TextUtils.isEmpty(errorDesc)) {

            errorDesc = ShareConstant.getErrorMsg(code);
        }

        return errorDesc;
    }

    /**
     * 處理微博回應
     */
    public void handleWbOnResp(BaseResponse baseResp) {

        AbsSdkController sdkController = getSdkController(ShareConstant
                .SnsType.SINA_WEIBO_V2);
        if (sdkController instanceof SinaSdkControllerV2) {
            SinaSdkControllerV2 sinaSdkControllerV2 = (SinaSdkControllerV2) sdkController;
            sinaSdkControllerV2.handleWbOnResp(baseResp);
        }
    }

    /**
     * Returns whatever initContext stored, or null before that call.
     */
    public Context getContext() {
        return shareSdkController.getContext();
    }

    /**
     * Exposes the raw controller, or null for a number with no registered controller.
     */
    public AbsSdkController getSdkController(int channel) {

        return shareSdkController.getController(channel);
    }

    /**
     * 初始化Context
     */
    public void initContext(Context context) {

        shareSdkController.initContext(context);
    }
}
