package com.duowan.yylove.share;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.vl.VLModel;
import com.duowan.yylove.R;
import com.yy.android.sharesdk.ShareConstant;
import com.yy.android.sharesdk.ShareSdk;
import com.yy.android.sharesdk.entity.ShareSnsContent;
import com.yy.android.sharesdk.impl.BindInfo;
import com.yy.android.sharesdk.impl.OnActionResultListener;
import com.yy.android.sharesdk.impl.TokenInfo;

/**
 * Sharing and third-party sign-in through the share SDK (5 WeChat, 6 QQ, 7 Sina Weibo).
 */
public class ShareModel extends VLModel {

    /** The app's key at QQ, sent with a QQ sign-in. */
    public static final String appKeyQQ = "0";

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

    /** The app's logo, the picture of the shares that carry one. */
    public Bitmap getShareLogoBitmap() {
        return BitmapFactory.decodeResource(GlobalAppManager.application().getResources(), R.drawable.small_logo);
    }

    public void shareToWXFriends(Activity activity, String title, String desc, Bitmap image, String url) {
        shareToWX(activity, title, desc, image, url, ShareConstant.WeiXinScene.Share2Friend);
    }

    public void shareToWXZone(Activity activity, String title, String desc, Bitmap image, String url) {
        shareToWX(activity, title, desc, image, url, ShareConstant.WeiXinScene.Share2Zone);
    }

    /** QQ's share has one form for friends and the zone: the user picks the target in QQ. */
    public void shareToQQFriends(Activity activity, String title, String desc, String imageUrl, String url) {
        share(activity, ShareConstant.SnsType.QQ_V2, title, desc, imageUrl, url);
    }

    public void shareToQQZone(Activity activity, String title, String desc, String imageUrl, String url) {
        share(activity, ShareConstant.SnsType.QQ_V2, title, desc, imageUrl, url);
    }

    public void shareToSinaWB(Activity activity, String title, String desc, String imageUrl, String url) {
        share(activity, ShareConstant.SnsType.SINA_WEIBO_V2, title, desc, imageUrl, url);
    }

    /** A web page share to WeChat friends or moments (scene), with image as its thumb. */
    private void shareToWX(Activity activity, String title, String desc, Bitmap image, String url, int scene) {
        ShareSnsContent content = new ShareSnsContent(ShareConstant.SnsType.WE_CHAT, title, desc, null);
        content.imgBit = image;
        content.targetUrl = url;
        content.wxScene = scene;
        content.shareStyle = 3;
        ShareSdk.INSTANCE.share(activity, content, new ShareResultLog(ShareConstant.SnsType.WE_CHAT));
    }

    private void share(Activity activity, int snsType, String title, String desc, String imageUrl, String url) {
        ShareSnsContent content = new ShareSnsContent(snsType, title, desc, imageUrl);
        content.targetUrl = url;
        ShareSdk.INSTANCE.share(activity, content, new ShareResultLog(snsType));
    }

    /** The shares report only to the log: nothing in the app waits for their result. */
    private static class ShareResultLog implements OnActionResultListener {
        private final int snsType;

        ShareResultLog(int snsType) {
            this.snsType = snsType;
        }

        @Override
        public void onCompleteSuc(TokenInfo tokenInfo, BindInfo bindInfo, String remark) {
            MLog.info("ShareModel", "share to %d done", snsType);
        }

        @Override
        public void onFail(int errorCode) {
            MLog.info("ShareModel", "share to %d failed: %d", snsType, errorCode);
        }

        @Override
        public void onCancel() {
            MLog.info("ShareModel", "share to %d cancelled", snsType);
        }

        @Override
        public boolean isGetCode() {
            return false;
        }
    }
}
