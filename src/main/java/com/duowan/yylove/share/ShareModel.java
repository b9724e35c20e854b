package com.duowan.yylove.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.content.pm.PackageManager;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.vl.VLModel;
import com.yy.android.sharesdk.ShareConstant;
import com.yy.android.sharesdk.ShareSdk;
import com.yy.android.sharesdk.entity.ShareSnsContent;
import com.duowan.yylove.R;
import com.yy.android.sharesdk.impl.BindInfo;
import com.yy.android.sharesdk.impl.OnActionResultListener;
import com.yy.android.sharesdk.impl.TokenInfo;

/**
 * Sharing and third-party sign-in through the share SDK (5 WeChat, 6 QQ, 7 Sina Weibo).
 */
public class ShareModel extends VLModel {

    /** The app's key at QQ, sent with a QQ sign-in. */
    public static final String appKeyQQ = "0";

    /** A share's failure shows the share SDK's description of it. */
    private final OnActionResultListener shareResult = new OnActionResultListener() {
        @Override
        public void onCompleteSuc(TokenInfo tokenInfo, BindInfo bindInfo, String remark) {
        }

        @Override
        public void onFail(int errorCode) {
            MFToastUtil.showToast(ShareSdk.INSTANCE.getErrorDesc(errorCode));
        }

        @Override
        public void onCancel() {
        }

        @Override
        public boolean isGetCode() {
            return false;
        }
    };

    /** Hands the share SDK the application and the app's keys at WeChat, QQ and Sina Weibo. */
    @Override
    protected void onCreate() {
        ShareSdk.INSTANCE.initContext(getConcretApplication());
        ShareSdk.INSTANCE.initKeyInfo(ShareConstant.SnsType.WE_CHAT, ShareWXModel.appIdWeXin, null, null, null);
        ShareSdk.INSTANCE.initKeyInfo(ShareConstant.SnsType.QQ_V2, appKeyQQ, null, null, null);
        ShareSdk.INSTANCE.initKeyInfo(ShareConstant.SnsType.SINA_WEIBO_V2, ShareWBModel.appKeySina, null, null, null);
    }

    /** Signs in through the platform snsType; the answer reaches listener. */
    public void thirdLogin(int snsType, Activity activity, OnActionResultListener listener) {
        ShareSdk.INSTANCE.login(snsType, activity, listener);
    }

    /** Whether the WeChat app is installed on this device. */
    public boolean isWXInstalled() {
        try {
            GlobalAppManager.application().getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the Alipay app is installed on this device. */
    public boolean isAliPlayInstalled() {
        try {
            GlobalAppManager.application().getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Shares a link with a WeChat friend, with the picture logo. */
    public void shareToWXFriends(Activity activity, String title, String content, Bitmap logo, String url) {
        shareToWX(activity, title, content, logo, url, ShareConstant.WeiXinScene.Share2Friend);
    }

    /** Shares a link to the WeChat moments, with the picture logo. */
    public void shareToWXZone(Activity activity, String title, String content, Bitmap logo, String url) {
        shareToWX(activity, title, content, logo, url, ShareConstant.WeiXinScene.Share2Zone);
    }

    /** Shares a link with a QQ friend, with the picture at imgUrl. */
    public void shareToQQFriends(Activity activity, String title, String content, String imgUrl, String url) {
        share(activity, ShareConstant.SnsType.QQ_V2, title, content, imgUrl, url);
    }

    /** Shares a link to the QQ zone, with the picture at imgUrl. */
    public void shareToQQZone(Activity activity, String title, String content, String imgUrl, String url) {
        share(activity, ShareConstant.SnsType.QQ_ZONE_V2, title, content, imgUrl, url);
    }

    /** Shares a link on Sina Weibo, with the picture at imgUrl. */
    public void shareToSinaWB(Activity activity, String title, String content, String imgUrl, String url) {
        share(activity, ShareConstant.SnsType.SINA_WEIBO_V2, title, content, imgUrl, url);
    }

    /** The app's icon as a picture for the WeChat shares. */
    public Bitmap getShareLogoBitmap() {
        Context context = GlobalAppManager.application();
        int icon = context.getApplicationInfo().icon;
        Bitmap logo = icon == 0 ? null : BitmapFactory.decodeResource(context.getResources(), icon);
        return logo != null ? logo : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    private void shareToWX(Activity activity, String title, String content, Bitmap logo, String url, int scene) {
        ShareSnsContent snsContent = new ShareSnsContent(ShareConstant.SnsType.WE_CHAT, title, content, null);
        snsContent.imgBit = logo;
        snsContent.targetUrl = url;
        snsContent.wxScene = scene;
        ShareSdk.INSTANCE.share(activity, snsContent, shareResult);
    }

    private void share(Activity activity, int snsType, String title, String content, String imgUrl, String url) {
        ShareSnsContent snsContent = new ShareSnsContent(snsType, title, content, imgUrl);
        snsContent.targetUrl = url;
        ShareSdk.INSTANCE.share(activity, snsContent, shareResult);
    }
}
