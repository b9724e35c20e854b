/*
 * Connects Java to a native push library. The static native methods configure and drive the native
 * service. The constructor stores the Context and event handler, then calls nativeInit on this
 * instance. getSimType and getNetState answer -1 until a Context is present, and onEvent passes
 * each (seq, event) pair straight to the handler.
 */
package com.yy.pushsvc.jni;

import android.content.Context;

import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;

public class NativeHelper {
    //核心context, 各个回调的时候都以它来确认是否有效
    private Context mContext = null;
    /**
     * Receives every event passed to onEvent; onEvent does not null-check it, so a null handler
     * makes onEvent throw a NullPointerException.
     */
    private INativeEventHandler eventHandler = null;

    public NativeHelper(Context context, INativeEventHandler eventHandler) {
        mContext = context;
        this.eventHandler = eventHandler;
        // Both fields are assigned before nativeInit runs, so the instance is fully set up by the
        // time the native side is initialised with it.
        nativeInit();
    }

    public static native void setTestFlag();

    public static native void setAPIP(byte[] apIP);

    public static native void setJNILogInfo(byte[] jniLogFilePath, byte[] logFileSizeLimit);

    public static native void setCrashInfo(int crashTime, int crashIntervalMin, byte[] crashSaveFilePathName);

    public static native void startService();

    public static native void nativeStart();

    public static native void stopService();

    public static native void sendRequest(int seq, byte[] msg);

    public native void nativeInit();

    /**
     * 获取UMTS, CDMA, EVDO,..网络制式
     * 没有context时返回-1
     */
    public int getSimType() {
        if (mContext == null) {
            PushLog.inst().log("NativeHelper.getSimType, no context");
            return -1;
        }

        return AppPackageUtil.getCurrentSimType(mContext);
    }

    //网络状态查询, 没有context时返回-1
    public int getNetState() {
        if (mContext == null) {
            PushLog.inst().log("NativeHelper.getNetState, no context");
            return -1;
        }

        // Returns the enum's ordinal, so the number depends on the declaration order of the
        // network-state constants; reordering them changes what callers receive.
        return NetUtil.getNetworkState(mContext).ordinal();
    }

    //jni 消息通知
    public void onEvent(int seq, byte[] event) {
        eventHandler.onEvent(seq, event);
    }
}
