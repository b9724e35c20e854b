/*
 * Collects push-service telemetry and sends it to two places: a metrics worker that takes URI
 * return codes tagged with a manifest-supplied scode, and a Wellato StatisAPI that takes success,
 * failure, times and content events. Callers fetch the single instance, call init once with a
 * Context, then call the report methods. Until init sets statisAPI, the Wellato methods that check
 * it skip their report, while reportJiGuangWakeSucEvtToWellato instead saves its first wake for
 * initWellatoSdk to send later. Return codes are limited per URI through a counter map, and
 * mUriToMetricsReqMap pairs each state URI with the response code that counts as a request.
 */
package com.yy.pushsvc.report;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.yy.hiidostatis.api.WellatoSDK;
import com.yy.hiidostatis.api.StatisContent;
import com.yy.hiidostatis.api.StatisOption;
import com.yy.hiidostatis.defs.StatisAPI;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.RomUtils;
import com.yy.pushsvc.util.StringUtil;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class PushReporter {
    /**
     * The singleton is created eagerly, and init must be called on it before anything is sent to
     * Wellato.
     */
    private static final PushReporter instance = new PushReporter();
    /**
     * Per-URI counters: each inner map holds one entry keyed by the URI itself, which
     * reportReturnCodeToMetrics creates with the value 1 on that URI's first return code.
     */
    private ConcurrentHashMap<String, HashMap<String, Integer>> mReportToMetricsMap = null;
    /**
     * Maps a state URI to the response code that counts as a new request. A URI missing from this
     * table is reported to metrics only once, on its first return code, because
     * __isNeedReportReportDetail always returns false for it.
     */
    private ConcurrentHashMap<String, String> mUriToMetricsReqMap = null;
    private ApplicationInfo appInfo = null;
    /**
     * Metrics scene code, where 0 means unset. It is public, so a value set before init skips the
     * manifest lookup. If it is still 0 at init, the metrics worker object is created but its
     * initMetricsWorker is not called.
     */
    public int scode = 0;
    private static final String TAG = "PushReporter";
    private Context mContext;
    /**
     * Volatile so that readers that do not take the monitor, such as
     * reportThirdTokenEventToWellato and reportRun, see the API once init publishes it.
     */
    private volatile StatisAPI statisAPI;
    private ReportMertics reportmetrics;
    //上报极光awake成功value
    private long saveJiGuangWakeReportUid = 0L;
    /**
     * A nonzero value marks a wake saved before init, and 0 means nothing is pending.
     */
    private int saveJiGuangWakeReporWakeType;
    /**
     * Set after the first wake is sent, and never reset, so later wakes in the same process are
     * only logged.
     */
    private boolean isReportedJiGuangWake = false;

    private PushReporter() {
        mReportToMetricsMap = new ConcurrentHashMap<String, HashMap<String, Integer>>();
        mUriToMetricsReqMap = new ConcurrentHashMap<String, String>();
        mUriToMetricsReqMap.put("LoginPushState", "LoginPushReqCnt");
        mUriToMetricsReqMap.put("AppBindState", "appBindReqCnt");
        mUriToMetricsReqMap.put("AppUnBindState", "appUnBindReqCnt");
        mUriToMetricsReqMap.put("AppBindByHttpState", "appBindReqByHttpCnt");
        mUriToMetricsReqMap.put("AppUnBindByHttpState", "appUnBindReqByHttpCnt");
        mUriToMetricsReqMap.put("Gttokenstate", "GetuiTokenReqCnt");
        mUriToMetricsReqMap.put("Mitokenstate", "MiTokenReqCnt");
        mUriToMetricsReqMap.put("Hwtokenstate", "HwTokenReqCnt");
        mUriToMetricsReqMap.put("Upushtokenstate", "UmengTokenReqCnt");
        mUriToMetricsReqMap.put("YYTokenState", "YYTokenReqCnt");
        mUriToMetricsReqMap.put("Oppotokenstate", "OppoTokenReqCnt");
        mUriToMetricsReqMap.put("Meizutokenstate", "MeizuTokenReqCnt");
        mUriToMetricsReqMap.put("Vivotokenstate", "VivoTokenReqCnt");
    }

    /**
     * Metrics setup runs first so scode is read from the manifest before any Wellato reporting
     * starts.
     */
    public synchronized void init(Context ctx) {
        mContext = ctx;
        initMetricsWorker(ctx);
        initWellatoSdk(ctx);
    }

    private void initWellatoSdk(Context ctx) {
        PushLog.inst().log(TAG + ".initWellatoSdk");
        // Repeated init calls keep the first StatisAPI and do not build another.
        if (statisAPI == null) {
            StatisOption option = new StatisOption();
            option.setAppkey(CommonHelper.WELLATO_APP_KEY);
            option.setAppId("");
            option.setFrom(Integer.toString(AppPackageUtil.getAppKey(ctx)));
            option.setVer(CommonHelper.getSdkVersion());
            StatisAPI api = WellatoSDK.instance().createNewStatisApi();
            api.init(ctx, option);
            api.reportDo(0);
            // The field is assigned only after init and reportDo, so no thread sees a half-set-up
            // API through the volatile field.
            statisAPI = api;

            // Sends a wake that was saved before init. The call re-enters this instance's monitor
            // on the same thread, and because statisAPI is now set, it sends the wake and clears
            // the saved type.
            if (saveJiGuangWakeReporWakeType != 0) {
                reportJiGuangWakeSucEvtToWellato(saveJiGuangWakeReportUid, saveJiGuangWakeReporWakeType);
            }
        }
    }

    private void initMetricsWorker(Context ctx) {
        PushLog.inst().log(TAG + ".initMetricsWorker");
        // The manifest is read only while scode is unset, so a value assigned earlier wins.
        if (scode == 0) {
            setMetricsScodeFromManifest(ctx);
        }

        // The worker is created only once, on the first init.
        if (reportmetrics == null) {
            reportmetrics = new ReportMertics();
            if (scode != 0) {
                reportmetrics.initMetricsWorker(ctx, CommonHelper.WELLATO_APP_KEY, CommonHelper.getSdkVersion());
            }
        }
    }

    private void setMetricsScodeFromManifest(Context ctx) {
        try {
            appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
                    PackageManager.GET_META_DATA);
            // If the key is absent, scode keeps its current value, and both branches log the same
            // message.
            if (appInfo.metaData.containsKey("metricsScode")) {
                scode = appInfo.metaData.getInt("metricsScode");
                PushLog.inst().log(
                        "PushMgr.setMetricsScodeFromManifest, will upload thirdparty tokenstate, get metricsScode from AndroidManifest, metricsScode = "
                                + scode);
            } else {
                PushLog.inst().log(
                        "PushMgr.setMetricsScodeFromManifest, will upload thirdparty tokenstate, get metricsScode from AndroidManifest, metricsScode = "
                                + scode);
            }
        } catch (Exception e) {
            PushLog.inst().log("AppPackageUtil.getmetricsScode error: " + StringUtil.exception2String(e));
        }
    }

    /**
     * The first return code seen for a URI is always sent to metrics and seeds its counter at 1.
     * Later codes are sent only when __isNeedReportReportDetail allows it.
     */
    public synchronized void reportReturnCodeToMetrics(String uri, String rspCode) {
        HashMap<String, Integer> mRspCodeNumMap = mReportToMetricsMap.get(uri);
        if (mRspCodeNumMap == null) {
            mRspCodeNumMap = new HashMap<String, Integer>();
            mRspCodeNumMap.put(uri, 1);
            mReportToMetricsMap.put(uri, mRspCodeNumMap);
            if (reportmetrics != null) {
                reportmetrics.reportReturnCode(scode, uri, 10, rspCode);
            }
        } else {
            boolean isNeedReportReportDetail = __isNeedReportReportDetail(uri, rspCode, mRspCodeNumMap);
            if (isNeedReportReportDetail) {
                if (reportmetrics != null) {
                    reportmetrics.reportReturnCode(scode, uri, 10, rspCode);
                }
            }
        }
    }

    /**
     * Treats the counter as requests minus responses. Example for AppBindState, whose request code
     * is appBindReqCnt, starting from 1: appBindReqCnt raises it to 2 and is reported. A different
     * code lowers it to 1 and is reported, and another lowers it to 0 and is reported. A third
     * different code would give -1, so 0 is stored and nothing is reported.
     */
    private synchronized boolean __isNeedReportReportDetail(String uri, String rspCode, HashMap<String, Integer> mRspCodeNumMap) {
        boolean isNeedReportReportDetail = false;
        Integer num = 0;
        if (mUriToMetricsReqMap.containsKey(uri)) {
            String reqCode = mUriToMetricsReqMap.get(uri);
            num = mRspCodeNumMap.get(uri);

            // Covers an inner map that lacks the URI entry, in which case nothing is reported.
            if (num == null) {
                return isNeedReportReportDetail;
            }

            if (rspCode.equals(reqCode)) {
                num = num + 1;
            } else {
                num = num - 1;
            }

            if (num < 0) {
                mRspCodeNumMap.put(uri, 0);
            } else {
                mRspCodeNumMap.put(uri, num);
                // This branch is reached only when num is at least 0, so the result here is always
                // true.
                isNeedReportReportDetail = num >= 0;
            }
        }
        return isNeedReportReportDetail;
    }

    /**
     * Unlimited variant that sends every return code without touching the counters.
     */
    public synchronized void newReportReturnCodeToMetrics(String uri, String rspCode) {
        if (reportmetrics != null) {
            reportmetrics.reportReturnCode(scode, uri, 10, rspCode);
        }
    }

    /**
     * Reports with the fixed code "200", so callers pass only the value, message id and task.
     */
    public synchronized void newReportSucEvtToWellato(long value, String msgId, String task) {
        PushLog.inst().log(TAG + ".newReportSucEvtToWellato: upload success to wellato, aid = " + msgId);
        if (statisAPI != null) {
            statisAPI.reportSuccess(value, msgId, "200", 0, task);
        }
    }

    public synchronized void newReportFailEvtToWellato(long value, String msgId,
                                                     String code, String ext, String task) {
        PushLog.inst().log(TAG + ".newReportFailEvtToWellato: upload fail to wellato, aid = " + msgId);
        if (statisAPI != null) {
            // The same failure code is passed to both code arguments.
            statisAPI.reportFailure(value, msgId, code, code, ext, task);
        }
    }

    public synchronized void reportNotificationEventToWellato(long value, String eid, String label,
                                                            Property property) {
        PushLog.inst().log(TAG + ".reportNotificationEventToWellato, label:" + label + ", eid:" + eid);
        if (statisAPI != null) {
            statisAPI.reportTimesEvent(value, eid, label, property);
        }
    }

    public synchronized void reportHmsVersionEventToWellato(long value, String eid,
                                                          String label, Property property) {
        PushLog.inst().log(TAG + ".reportHmsVersionEventToWellato eid:" + eid);
        if (statisAPI != null) {
            statisAPI.reportTimesEvent(value, eid, label, property);
        }
    }

    /**
     * Before init, only the first call is kept, and later ones are dropped until the saved wake
     * type is cleared. After init, at most one wake is sent per process. Clearing the saved type
     * stops initWellatoSdk from sending it again.
     */
    public synchronized void reportJiGuangWakeSucEvtToWellato(long value, int wakeType) {
        try {
            PushLog.inst().log(TAG + ".reportJiGuangWakeSucEvtToWellato");
            if (statisAPI == null) {
                PushLog.inst().log(TAG
                        + ".reportJiGuangWakeSucEvtToWellato statisAPI is null, " + "wait initWellatoSdk continue to report");
                if (saveJiGuangWakeReporWakeType == 0) {
                    saveJiGuangWakeReportUid = value;
                    saveJiGuangWakeReporWakeType = wakeType;
                }
                return;
            }

            // Adds a class-wide lock around the check and set of isReportedJiGuangWake, on top of
            // the instance monitor.
            synchronized (PushReporter.class) {
                if (!isReportedJiGuangWake) {
                    PushLog.inst().log(
                            TAG + ".reportJiGuangWakeSucEvtToWellato start to upload to wellato" + ", wakeType:" + CommonHelper
                                    .jiGuangWakeType2WakeName(wakeType));
                    statisAPI.reportSuccess(value, "JiGuangEffectiveAwakeEvt", "200", 0,
                            CommonHelper.jiGuangWakeType2WakeName(wakeType));

                    saveJiGuangWakeReporWakeType = 0;
                    isReportedJiGuangWake = true;
                } else {
                    PushLog.inst().log(
                            TAG + ".reportJiGuangWakeSucEvtToWellato has reported to wellato, wakeType:" + CommonHelper
                                    .jiGuangWakeType2WakeName(wakeType));
                }
            }
        } catch (Exception e) {
            PushLog.inst().log(TAG + ".reportJiGuangWakeSucEvtToWellato exception:" + e);
        }
    }

    /**
     * Not synchronized and relies on the volatile statisAPI. The account is passed as the value
     * and eid as the label, under the fixed event id reportThirdPartyTokenEvent.
     */
    public void reportThirdTokenEventToWellato(String eid, String reason) {
        PushLog.inst().log(TAG + ".reportThirdTokenEventToWellato eid:" + eid
                + " reason:" + reason);
        if (statisAPI != null) {
            Property property = new Property();
            property.putString("reportReason", reason);
            statisAPI.reportTimesEvent(PushMgr.getInstace().getAccount(), "reportThirdPartyTokenEvent", eid, property);
        }
    }

    /**
     * Builds a "pushevent" record from the app key, version, network type, ROM display string and
     * caller, using the Context saved by init.
     */
    public synchronized void reportEvent(String eventid, String caller) {
        try {
            if (statisAPI != null) {
                StatisContent content = new StatisContent();
                content.put("event", eventid);
                content.put("business_app",
                        AppPackageUtil.getAppKey(mContext));
                content.put("business_appver", AppPackageUtil.getAppVersion(mContext));
                content.put("net", NetUtil.getNetWorkType(mContext));
                content.put("rom", RomUtils.getRomInfo().display());
                content.put("bak1", caller);
                statisAPI.reportStatisticContent("pushevent", content, true, true);
                PushLog.inst().log(TAG + ".reportEvent:" + content);
            }
        } catch (Exception e) {
            // Failures here go to logcat rather than to PushLog.
            Log.e(TAG, "reportEvent exception:" + e);
        }
    }

    public static PushReporter getInstance() {
        return instance;
    }

    public void reportRun() {
        // Unlike the other report methods, this one has no null check on statisAPI and does not
        // take the monitor.
        statisAPI.reportRun(0);
    }
}
