/*
 * Static holder for process-wide SDK values: app key, device UUID, package name and version.
 * initSdkconfig must run before the getters. Until then the app key and UUID return empty strings,
 * and the version and package name return null. The action getters build broadcast action names by
 * putting packageName in front of fixed suffixes. FabHook uses these names both to register its
 * receiver and to send its confirm broadcast.
 */
package com.duowan.qa.ybug.config;

import android.content.Context;

import com.duowan.qa.ybug.util.DeviceUuid;

public class SdkConfig {

    private static String appkey = "";
    private static String deviceUuid = "";
    private static String version;
    private static String libtoken = "";

    private static final String STRING_CAPTURE_IMAGE_WITH_TAG = "com.duowan.qa.ybug.fab.captureimagewithtag";
    private static final String STRING_CAPTURE_IMAGE_WITH_TAG_FINISHED = "com.duowan.qa.ybug.fab.captureimagewithtagfinished";
    private static final String STRING_REPORT = "com.duowan.qa.ybug.fab.report";
    private static final String STRING_CANCEL = "com.duowan.qa.ybug.fab.cancel";
    private static final String STRING_CONFIRM = "com.duowan.qa.ybug.fab.confirm";
    private static final String STRING_PORTAL = "com.duowan.qa.ybug.fab.portal";
    private static final String STRING_RESTART_LOG = "com.duowan.qa.ybug.fab.restart.log";

    private static String packageName;

    // 初始化
    public static void initSdkconfig(Context context, String appkey, String pkgName, String version) {

        SdkConfig.appkey = appkey;
        // The UUID is computed once here and cached. getUuid never calls DeviceUuid again.
        SdkConfig.deviceUuid = DeviceUuid.getUuid(context);
        SdkConfig.packageName = pkgName;
        SdkConfig.version = version;

    }





    public static String getAppkey() {
        return appkey;
    }

    /**
     * 获取本SDK使用的UUID，该UUID唯一标示本设备。
     */
    public static String getUuid() {
        return deviceUuid;
    }

    /**
     * 获取初始化时传入的版本号。
     */
    public static String getVersion() {
        return version;
    }

    /**
     * 广播的 action 以 packageName 为前缀。
     */

    public static String getStringCaptureImageWithTagFinished() {
        // Example: with pkgName "com.example.app" the result is
        // "com.example.app.com.duowan.qa.ybug.fab.captureimagewithtagfinished". Before
        // initSdkconfig, String.format writes the null packageName as "null", so the prefix
        // becomes "null.".
        return String.format("%s.%s", packageName, STRING_CAPTURE_IMAGE_WITH_TAG_FINISHED);
    }


    public static String getStringCaptureImageWithTag() {
        return String.format("%s.%s", packageName, STRING_CAPTURE_IMAGE_WITH_TAG);
    }

    public static String getStringReport() {
        return String.format("%s.%s", packageName, STRING_REPORT);
    }

    public static String getStringCancel() {
        return String.format("%s.%s", packageName, STRING_CANCEL);
    }

    public static String getStringConfirm() {
        return String.format("%s.%s", packageName, STRING_CONFIRM);
    }

    public static String getStringPortal() {
        return String.format("%s.%s", packageName, STRING_PORTAL);
    }

    public static String getStringRestartLog() {
        return String.format("%s.%s", packageName, STRING_RESTART_LOG);
    }



}
