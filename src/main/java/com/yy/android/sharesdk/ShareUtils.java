/*
 * Helpers of the share SDK: checking whether the device has a connected network, and making the
 * empty token object that fits a platform type, which a caller can then fill with
 * TokenInfo.unzipInfo.
 */
package com.yy.android.sharesdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yy.android.sharesdk.impl.TokenInfo;
import com.yy.android.sharesdk.qqweibo.QWeiboTokenInfo;
import com.yy.android.sharesdk.qzone.QTokenInfoV2;
import com.yy.android.sharesdk.sina.SinaTokenInfo;
import com.yy.android.sharesdk.weixin.WxTokenInfo;

public class ShareUtils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service or an active network the device counts as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The empty token of the given ShareConstant.SnsType, null for an unknown type. */
    public static TokenInfo createTokenInfo(int snsType) {
        // Both Sina types share one token class; QQ Weibo, WeChat and QQ each have their own.
        switch (snsType) {
            case ShareConstant.SnsType.SINA_WEIBO:
            case ShareConstant.SnsType.SINA_WEIBO_V2:
                return new SinaTokenInfo();
            case ShareConstant.SnsType.QQ_WEIBO:
                return new QWeiboTokenInfo();
            case ShareConstant.SnsType.WE_CHAT:
                return new WxTokenInfo();
            case ShareConstant.SnsType.QQ_V2:
                return new QTokenInfoV2();
            default:
                return null;
        }
    }
}
