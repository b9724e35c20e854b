/*
 * Sends tagged text messages to a remote logging service through PerfSDK. webLog hands the work to
 * a background executor, where constructData builds one record and report submits it. Each record
 * carries the device, OS, network, app version, a timestamp and the user identity stored by init.
 * The outcome is only written to the local log. Call init before webLog so records carry a real
 * uid and phone; until then they carry the field defaults.
 */
package com.duowan.cydemex.common.log;

import android.os.Build;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.cydemex.common.util.MobileUtils;
import com.duowan.cydemex.util.DateUtils;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.VersionUtils;
import com.yy.mobile.perf.PerfSDK;
import com.yy.mobile.perf.loggable.LogReporter;
import com.yy.mobile.perf.loggable.model.CommonLogData;

import java.util.Date;

public class PerfLog {
    private static final String TAG = "PerfLog";
    /**
     * User id copied into every record built after init; it stays 0 until init runs.
     */
    private static long mUid;
    private static String mPhone = "";

    public static synchronized void init(long uid, String phone) {
        mUid = uid;
        mPhone = phone;
    }

    private static CommonLogData constructData(String tag, String content) {
        CommonLogData commonLogData = new CommonLogData();
        commonLogData.scode = SCodeConstant.Log;
        commonLogData.devId = MobileUtils.INSTANCE.getDeviceUniqueID();
        // Manufacturer and model are joined with an underscore into one field.
        commonLogData.model = Build.MANUFACTURER + "_" + Build.MODEL;
        commonLogData.plat = "android";
        commonLogData.osVer = Build.VERSION.RELEASE;
        commonLogData.net = NetworkUtils.getNetworkTypeName();
        commonLogData.uid = mUid;
        commonLogData.phoneNum = mPhone;
        commonLogData.app = "ValreLin";
        commonLogData.ver = VersionUtils.getLocalName(GlobalAppManager.application().getApplicationContext());
        // The time is taken when the worker builds the record, not when webLog was called, as a
        // local time string.
        commonLogData.time = DateUtils.dateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
        commonLogData.addInfoItem(tag, content);
        return commonLogData;
    }

    private static void report(CommonLogData commonLogData) {
        // Submission is asynchronous; both callbacks only log the result, so a failed report is
        // neither retried nor passed back to the caller.
        PerfSDK.instance().reportCommonLog(commonLogData, new LogReporter.Callback() {
            @Override
            public void onSuccess() {
                MLog.debug(TAG, "PerfLog webLog success");
            }

            @Override
            public void onError(Exception e) {
                MLog.error(TAG, "PerfLog webLog exception:%s", e.getMessage());
            }
        });
    }

    public static void webLog(final String tag, final String content) {
        // Runs on the executor so the device, network and version lookups and the report don't
        // block the calling thread.
        YYTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                report(constructData(tag, content));
            }
        });
    }

}
