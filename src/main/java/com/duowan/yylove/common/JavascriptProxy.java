/*
 * Exposes native actions to page scripts through methods marked @JavascriptInterface: sharing to
 * social targets through ShareModel, closing or finishing the web page, asking observers to open a
 * URL, and reading channel and compere ids. Closing prefers the fragment callback, which is held
 * weakly, and falls back to a NotificationCenter broadcast; opening a URL always goes through the
 * broadcast.
 */
package com.duowan.yylove.common;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.yylove.engagement.WebActivity;
import com.duowan.cydemex.engagement.WebFragmentCallback;
import com.duowan.yylove.share.ShareModel;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.vl.VLApplication;
import com.duowan.cydemex.vl.VLModel;
import com.yy.androidlib.util.logging.Logger;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.lang.ref.WeakReference;

import nativemap.java.NativeMapModel;

/**
 * Javascript 代理
 */
public class JavascriptProxy {
    /**
     * Javascript 对象的名字
     */
    public static final String JAVASCRIPT_MODEL_NAME = "nativeApp";
    /**
     * 外部链接，不启动客户端协议
     */
    public static final String JAVASCRIPT_MODE_NAME_OTHER = "external";

    /**
     * 对应的Fragment
     */
    private WeakReference<WebFragmentCallback> mWebFragmentCallbackRef;

    /**
     * 默认构造函数
     */
    public JavascriptProxy() {

    }

    /**
     * 默认构造函数
     *
     * @param callback 对应的Fragment 回调
     */
    public JavascriptProxy(WebFragmentCallback callback) {
        // Held weakly so the bridge does not keep the fragment alive; the no-argument constructor
        // leaves this null, so closeWindow then uses the broadcast.
        mWebFragmentCallbackRef = new WeakReference<WebFragmentCallback>(callback);
    }

    /**
     * 本地微信
     */
    private static final int URL_SHARE_TYPE_WX = 0x1;
    /**
     * 微信朋友圈
     */
    private static final int URL_SHARE_TYPE_WXFRIENDS = 0x2;
    /**
     * QQ好友
     */
    private static final int URL_SHARE_TYPE_QQ = 0x3;
    /**
     * 新浪微博
     */
    private static final int URL_SHARE_TYPE_WB = 0x4;
    /**
     * QQ空间
     */
    private static final int URL_SHARE_TYPE_QZONE = 0x5;

    /**
     * 分享
     *
     * @param shareType 分享类型
     * @param title 标题
     * @param content 内容
     */
    @JavascriptInterface
    public void nativeShare(int shareType, String title, String content) {
        Logger.debug("Javascript", "type=%d, title=%s", shareType, title);

        // Both come from the current application; sharing stops silently when getModel returns
        // null for ShareModel.
        ShareModel shareModel = VLModel.getApplication().getModel(ShareModel.class);
        Activity currentActivity = VLModel.getApplication().getCurrentActivity();
        if (shareModel == null) {
            return;
        }

        // Every share target links to the same fixed page; only the title and content come from
        // the script.
        String shareImgUrl = "http://cdn.example/ic_logo.png";
        String shareUrl = "http://home.example";
        // Types 1 and 2 pass the logo bitmap from ShareModel, and types 3 to 5 pass the image URL
        // instead; for example, shareType 3 shares to QQ friends with shareImgUrl.
        switch (shareType) {
            case URL_SHARE_TYPE_WX:
                shareModel.shareToWXFriends(currentActivity, title, content, shareModel.getShareLogoBitmap(), shareUrl);
                break;
            case URL_SHARE_TYPE_WXFRIENDS:
                shareModel.shareToWXZone(currentActivity, title, content, shareModel.getShareLogoBitmap(), shareUrl);
                break;
            case URL_SHARE_TYPE_QQ:
                shareModel.shareToQQFriends(currentActivity, title, content, shareImgUrl, shareUrl);
                break;
            case URL_SHARE_TYPE_WB:
                shareModel.shareToSinaWB(currentActivity, title, content, shareImgUrl, shareUrl);
                break;
            case URL_SHARE_TYPE_QZONE:
                shareModel.shareToQQZone(currentActivity, title, content, shareImgUrl, shareUrl);
                break;
            // Any other type, such as 0 or 6, does nothing.
            default:

                break;
        }
    }

    /**
     * 关闭Web
     */
    @JavascriptInterface
    public void closeWindow() {
        // Uses the fragment only while the weak reference still holds it; after it is collected,
        // or when no callback was given, observers of OnCloseWindowCallback are told instead.
        if (mWebFragmentCallbackRef != null && mWebFragmentCallbackRef.get() != null) {
            mWebFragmentCallbackRef.get().onWebFragmentCloseWindow();
        } else {
            NotificationCenter.INSTANCE.getObserver(JavaScripteProxyCallbacks.OnCloseWindowCallback.class).
                    onCloseWindow();
        }
    }

    /**
     * 若当前页面是WebActivity则关闭它
     *
     * @param jsCmd 页面传入的命令，未使用
     */
    @JavascriptInterface
    public void call(String jsCmd) {
        VLActivity currentActivity = VLApplication.instance().getCurrentActivity();
        // Only a WebActivity is finished, so calling this while another activity is current has no
        // effect; jsCmd is ignored.
        if (currentActivity instanceof WebActivity){
            currentActivity.finish();
        }
    }

    /**
     * 通知打开页面
     *
     * @param url 页面URL
     */
    @JavascriptInterface
    public void openUrl(final String url) {
        // The URL is passed unchanged to OnOpenWindowCallback observers; this proxy does not load
        // it itself.
        NotificationCenter.INSTANCE.getObserver(JavaScripteProxyCallbacks.OnOpenWindowCallback.class).
                onOpenWindow(url);
    }

    /**
     * 获取顶级频道
     *
     * @return 顶级频道ID
     */
    @JavascriptInterface
    public long sid() {
        return NativeMapModel.getTopSid();
    }

    /**
     * 获取子频道
     *
     * @return 子频道ID
     */
    @JavascriptInterface
    public long subSid() {
        return NativeMapModel.getSubSid();
    }

    @JavascriptInterface
    public long compereUid(){
        // Reads the compere uid from the application's EngagementModel on each call, so the page
        // sees the current value.
        long compereUid = VLApplication.instance().getModel(EngagementModel.class).getCompereUid();
        return  compereUid;
    }
}
