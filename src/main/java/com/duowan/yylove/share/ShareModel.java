package com.duowan.yylove.share;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.vl.VLModel;
import com.yy.android.sharesdk.ShareSdk;
import com.yy.android.sharesdk.impl.OnActionResultListener;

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
}
