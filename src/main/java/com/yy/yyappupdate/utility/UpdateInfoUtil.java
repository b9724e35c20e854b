/*
 * Static helpers that assemble what an update check needs: the app's channel, version and a
 * persistent install id, the service URL prefix, CDN URLs for the version XML and the APK, a local
 * APK path, and an MD5 nonce over request fields. The URL prefix methods read the AppUpdateService
 * singleton's debug and oversea flags on every call, so changes to those flags apply from the next
 * call. The install id persists through UpdatePreferences.
 */
package com.yy.yyappupdate.utility;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.yy.yyappupdate.AppUpdateInfo;
import com.yy.yyappupdate.AppUpdateService;
import com.yy.yyappupdate.log.ULog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.UUID;

/**
 * 更新相关的工具方法
 */
public class UpdateInfoUtil {

    /**
     * The fields enter the nonce in this fixed order and format; changing the order or the
     * separators changes every nonce produced.
     */
    private final static String NONCE_SEED_PATTERN = "pid=%s&sv=%s&t=%s&k=%s";

    /**
     * 读取 manifest 中 Channel_ID 的 meta-data 值
     */
    public static String getMarketChannelID(Context context) {
        // A null context, a failed lookup, missing meta-data or a missing key all end in an empty
        // string.
        if (context != null) {
            try {
                String packageName = context.getPackageName();
                PackageManager pm = context.getPackageManager();
                ApplicationInfo info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    Object channelIDObj = info.metaData.get("Channel_ID");
                    if (channelIDObj != null) {
                        // Android can store a numeric meta-data value as a number, so toString
                        // turns it back into text.
                        return channelIDObj.toString();
                    } else {
                        ULog.e("cannot find Channel_ID which is null");
                    }
                }
            } catch (Exception e) {
                ULog.e(e.toString());
            }
        }
        return "";
    }

    /**
     * 根据cdn Domain和更新路径形成更新config的URL（用于下载版本迭代信息的xml文件）
     */
    public static String[] getUpdateConfigUrl(AppUpdateInfo info) {
        List<String> cdnList = info.cdnList;
        // Returns null, not an empty array, when there is no CDN domain or no path, so callers
        // must check for null.
        if (cdnList == null || cdnList.size() < 1 || info.updateXMLUrl == null) {
            return null;
        }
        // Builds one URL per CDN domain, in list order.
        String[] urls = new String[cdnList.size()];
        for (int i = 0; i < urls.length; i++) {
            StringBuilder strBuilder = new StringBuilder();
            // 检查domain
            String domainStr = cdnList.get(i);
            strBuilder.append("http://");
            if (domainStr.startsWith("/")) {
                domainStr = domainStr.substring(1, domainStr.length());
            }
            if (domainStr.endsWith("/")) {
                domainStr = domainStr.substring(0, domainStr.length() - 1);
            }
            strBuilder.append(domainStr);
            // 检查路径
            String pathStr = info.updateXMLUrl;
            // A path that already starts with '/' is appended as is.
            if (!pathStr.startsWith("/")) {
                strBuilder.append("/");
            }
            strBuilder.append(pathStr);
            // 路径加入数组
            urls[i] = strBuilder.toString();
        }
        return urls;
    }

    /**
     * 根据cdn Domain和更新路径形成更新apk文件的URL
     */
    public static String[] getDownloadApkUrl(AppUpdateInfo info) {
        List<String> cdnList = info.cdnList;
        // Same rules as getUpdateConfigUrl, applied to apkUrl instead of updateXMLUrl.
        if (cdnList == null || cdnList.size() < 1 || info.apkUrl == null) {
            return null;
        }
        String[] urls = new String[cdnList.size()];
        for (int i = 0; i < urls.length; i++) {
            StringBuilder strBuilder = new StringBuilder();
            // 检查domain
            String domainStr = cdnList.get(i);
            strBuilder.append("http://");
            if (domainStr.startsWith("/")) {
                domainStr = domainStr.substring(1, domainStr.length());
            }
            if (domainStr.endsWith("/")) {
                domainStr = domainStr.substring(0, domainStr.length() - 1);
            }
            strBuilder.append(domainStr);
            // 检查路径
            String pathStr = info.apkUrl;
            if (!pathStr.startsWith("/")) {
                strBuilder.append("/");
            }
            strBuilder.append(pathStr);
            // 路径加入数组
            urls[i] = strBuilder.toString();
        }
        return urls;
    }

    /**
     * 生成apk文件路径（目录 + 包名_版本号.apk）
     */
    public static String getUpdateFilePath(AppUpdateInfo info, Context context) {
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            ULog.e("Error, getPackageInfo name not found");
        }
        // Falls back to the name "yyappupdate" when the package info cannot be read.
        String appName = (packageInfo != null) ? packageInfo.packageName : "yyappupdate";
        String version = info.newVersion.replace('.', '_');
        // Dots in the version become underscores and apkFilePath is joined directly, so it must
        // end with a separator, for example "/sdcard/dl/", "com.a" and "11.2.0" give
        // "/sdcard/dl/com.a_11_2_0.apk".
        String apkPath = String.format("%s%s_%s.apk", info.mDetailInfo.apkFilePath, appName, version);
        return apkPath;
    }

    /**
     * 获取更新查询接口url前缀
     *
     * @return 更新查询接口url前缀
     */
    public static String getUpdateQueryUrlPrefix() {
        boolean isDebug = AppUpdateService.getInstance().isDebug;
        boolean isOversea = AppUpdateService.getInstance().isOversea;
        // Debug takes priority over oversea, and the debug host is read from the service at
        // runtime instead of a constant.
        if (isDebug) {
            return AppUpdateService.getInstance().debugHost + UpdateConstant.UPDATE_QUERY_PREFIX;
        }
        if (isOversea) {
            return UpdateConstant.UPDATE_HOST_OVERSEA + UpdateConstant.UPDATE_QUERY_PREFIX;
        }
        return UpdateConstant.UPDATE_HOST + UpdateConstant.UPDATE_QUERY_PREFIX;
    }

    /**
     * 获取更新上报接口url前缀
     */
    public static String getUpdateReportUrlPrefix() {
        // Chooses the host in the same order as getUpdateQueryUrlPrefix.
        boolean isDebug = AppUpdateService.getInstance().isDebug;
        boolean isOversea = AppUpdateService.getInstance().isOversea;
        if (isDebug) {
            return AppUpdateService.getInstance().debugHost + UpdateConstant.UPDATE_REPORT_PREFIX;
        }
        if (isOversea) {
            return UpdateConstant.UPDATE_HOST_OVERSEA + UpdateConstant.UPDATE_REPORT_PREFIX;
        }
        return UpdateConstant.UPDATE_HOST + UpdateConstant.UPDATE_REPORT_PREFIX;
    }

    public static String urlEncode(String str) {
        // Null gives an empty string instead of an exception.
        if (str == null) {
            ULog.e("urlEncode content = null, return empty string.");
            return "";
        }
        try {
            str = URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            ULog.e(e.toString());
        }
        return str;
    }

    /**
     * 生成认证的nonce值
     */
    public static String generateNonce(final String pid, final String sv, final String t, final String key) {
        // For example pid "p", sv "1.0", t "123", key "k" gives the seed "pid=p&sv=1.0&t=123&k=k",
        // which is then MD5-hashed to 32 hex characters.
        String seedStr = String.format(NONCE_SEED_PATTERN, pid, sv, t, key);
        return MD5Util.getMD5String(seedStr);
    }

    // 获取本地存储的 UUID
    public static String getUpdateUniqueId(Context context) {
        UpdatePreferences pref = new UpdatePreferences(context);
        String uniqueId = pref.get(UpdateConstant.PREF_KEY_UNIQUE_ID);
        // The first call creates a random UUID and commits it; later calls return the stored
        // value, so the id stays stable for this install's preferences.
        if (uniqueId == null) {
            uniqueId = UUID.randomUUID().toString();
            pref.beginEdit().putString(UpdateConstant.PREF_KEY_UNIQUE_ID, uniqueId).endEdit();
        }
        return uniqueId;
    }

    /**
     * 获取本地版本信息
     */
    public static String getLocalVersion(Context context) {
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            ULog.e("Error, getPackageInfo name not found");
        }
        // Returns an empty string when the package info cannot be read.
        return (packageInfo != null) ? packageInfo.versionName : "";
    }

    /**
     * 检验version格式是否有效，样例 11.2.0
     */
    public static boolean checkVersionValid(final String ver) {
        // Only the number of non-empty parts is checked, not digits: "11.2.0" and "a.b.c" pass,
        // "11.2" and "1..2" fail. Trailing empty parts are dropped by split, so "1.2.3." passes. A
        // null version throws.
        String[] verInfo = ver.split("\\.");
        if (verInfo.length == 3 && !isStringEmptyOrNull(verInfo[0])
                && !isStringEmptyOrNull(verInfo[1]) && !isStringEmptyOrNull(verInfo[2])) {
            return true;
        }
        return false;
    }

    public static boolean isStringEmptyOrNull(final String str) {
        return (str == null) || (str.length() == 0);
    }

}
