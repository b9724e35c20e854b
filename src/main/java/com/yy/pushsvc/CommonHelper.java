/*
 * Keeps the push service's process-wide settings in static volatile fields, mostly read and
 * written through paired getters and setters from any thread. It also builds the broadcast action
 * strings from an app key. Several getters return fixed values: the push identification, the sdk
 * version and its name, and a null push action. The vendor switches and the restart flag start
 * true, while the app version and the vendor id and key start null until set.
 */
package com.yy.pushsvc;

import android.content.Context;

/**
 * Settings the push service shares between its parts: the actions its broadcasts use (built
 * from the app key), the vendor channel chosen, the app and sdk versions and the test flag.
 */
public class CommonHelper {

    public static final String WELLATO_APP_KEY = "yypush-sdk";

    private static final int SDK_VERSION = 1;
    private static final String SDK_VERSION_NAME = "1.0.0";

    /**
     * Volatile, so a value set on one thread is seen by the others without locking; the same holds
     * for the fields below.
     */
    private static volatile String sPushType = "yypush";
    private static volatile String sAppVer;
    private static volatile String sXiaomiAppid;
    private static volatile String sXiaomiAppkey;
    private static volatile boolean sUseXiaomiPush = true;
    private static volatile boolean sUseHuaweiPush = true;
    private static volatile boolean sTestFlag;
    private static volatile boolean sYYTokenCallBackFlag;
    /**
     * Only getRestartFlag reads this field here, and nothing here writes it after it starts as
     * true.
     */
    private static volatile boolean sRestartFlag = true;
    /**
     * Filled by setPushSdkVer with the package name of the context passed in.
     */
    private static volatile String sPushSdkPackage;

    /** Action of the app's push receiver for the app of this key. */
    public static String getAppKeyStringByAppID(int appKey) {
        // For app key 5 this gives com.yy.pushsvc.action.app.5. The key is printed in decimal, and
        // a negative key keeps its minus sign.
        return "com.yy.pushsvc.action.app." + appKey;
    }

    /** Action that reaches the push service of the app of this key. */
    public static String getPushServiceAction(int appKey) {
        // Built the same way with svc in place of app, so the two actions for one key never
        // collide.
        return "com.yy.pushsvc.action.svc." + appKey;
    }

    public static String getPushMgrTokenReceiverAction() {
        return "com.yy.pushsvc.action.token";
    }

    /** The action the push service is bound with; null leaves the default. */
    public static String getPushAction(Context context) {
        // The context is ignored; the result is null every time.
        return null;
    }

    public static String getPushIdentification() {
        return "yypush";
    }

    public static int getVersion() {
        return SDK_VERSION;
    }

    public static String getSdkVersion() {
        return SDK_VERSION_NAME;
    }

    public static void setPushSdkVer(Context context) {
        sPushSdkPackage = context.getPackageName();
    }

    /**
     * Maps one wake-type flag to its component kind. The four known values are single bits, so a
     * combined value such as 3 falls to unknown.
     */
    public static String jiGuangWakeType2WakeName(int wakeType) {
        switch (wakeType) {
            case 1:
                return "service";
            case 2:
                return "receiver";
            case 4:
                return "activity";
            case 8:
                return "provider";
            default:
                return "unknown";
        }
    }

    public static String getPushType() {
        return sPushType;
    }

    /**
     * Null is accepted, and getPushType then returns null.
     */
    public static void setPushType(String pushType) {
        sPushType = pushType;
    }

    public static String getAppVer() {
        return sAppVer;
    }

    public static void setAppVer(String appVer) {
        sAppVer = appVer;
    }

    public static String getXiaomiAppid() {
        return sXiaomiAppid;
    }

    public static void setXiaomiAppid(String appid) {
        sXiaomiAppid = appid;
    }

    public static String getXiaomiAppkey() {
        return sXiaomiAppkey;
    }

    public static void setXiaomiAppkey(String appkey) {
        sXiaomiAppkey = appkey;
    }

    public static boolean getUseXiaomiPush() {
        return sUseXiaomiPush;
    }

    public static void setUseXiaomiPush(boolean use) {
        sUseXiaomiPush = use;
    }

    public static boolean getUseHuaweiPush() {
        return sUseHuaweiPush;
    }

    public static void setUseHuaweiPush(boolean use) {
        sUseHuaweiPush = use;
    }

    public static boolean getTestFlag() {
        return sTestFlag;
    }

    public static void setTestFlag(boolean flag) {
        sTestFlag = flag;
    }

    public static boolean getYYTokenCallBackFlag() {
        return sYYTokenCallBackFlag;
    }

    public static void setYYTokenCallBackFlag(boolean flag) {
        sYYTokenCallBackFlag = flag;
    }

    public static boolean getRestartFlag() {
        return sRestartFlag;
    }
}
