/*
 * Sends channel heartbeat statistics through WellatoSDK from one shared instance. It tracks the
 * top and sub channel ids, a segment start time and a channel start time, each with its own
 * session id. Join events reset both times; visibility switches inside a channel reset only the
 * segment time. Join, leave and visibility events send a report and cancel both 3-minute Handler
 * tasks; join and visibility events then post the matching foreground or background task. Each
 * task reports and reposts itself, so at most one is pending. init must run first, because the
 * other event methods and release use the Handler it stores.
 */
package com.duowan.cydemex.hiidostatistic.hearbeat;

import android.os.Handler;
import android.os.SystemClock;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.OnAppForegroundChangeEvent;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.util.MobileUtils;
import com.duowan.cydemex.engagement.event.JoinChannelResultCallback_OnJoinChannelSuccess;
import com.duowan.cydemex.engagement.event.OnQuitChannelEvent;
import com.duowan.cydemex.util.MD5Utils;
import com.yy.hiidostatis.api.WellatoSDK;
import com.yy.hiidostatis.api.StatisContent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Random;

/**
 * 频道包含主子频道信息
 */
public class ChannelInfoPcuStatistics {
    private long topSid;
    private long subSid;
    /**
     * Start of the current segment in seconds since boot; the base for dr.
     */
    private long joinedTime;
    /**
     * Time of the last join or init in seconds since boot; the base for tdr.
     */
    private long joinChannelTime;
    private boolean isForeground = false;
    private boolean isFirstComing = true;
    /**
     * Session id of the current segment, regenerated whenever joinedTime is reset.
     */
    private String mSessionId;
    /**
     * Session id of the whole channel stay, regenerated only by init and join and sent as tsed.
     */
    private String mTotalSessionId;
    private Handler mHearBearHandler;
    private static final String TAG = "ChannelInfoPcuStatistics";

    private final static String DEBUG_TAG = "HearbeatWellatoReportUtil_debug";

    private static final long BG_LAST_LONG_MILLIS = 3 * 60 * 1000L;  // 后台 3分钟上报一次
    private static final long FG_LAST_LONG_MILLIS = 3 * 60 * 1000L;  // 前台 3分钟上报一次


    private static final String CONTENT_ACT_SJYY_CHANNEL_DO = "sjyychndo";  // 频道上报

    private static ChannelInfoPcuStatistics instance = new ChannelInfoPcuStatistics();

    private ChannelInfoPcuStatistics() {
    }

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public static ChannelInfoPcuStatistics getInstance() {
        synchronized (ChannelInfoPcuStatistics.class) {
            if (instance == null) {
                instance = new ChannelInfoPcuStatistics();
            }
        }
        return instance;
    }

    /**
     * Both times start equal, and the session ids hash the current topSid, which is 0 on a fresh
     * instance.
     */
    public void init(Handler handler) {
        mHearBearHandler = handler;
        this.joinedTime = getSystemClockElapsedRealTime();
        this.joinChannelTime = this.joinedTime;
        this.mSessionId = getSessionId(joinedTime);
        this.mTotalSessionId = getSessionId(this.joinChannelTime);
        // The launch's foreground event came before this init, so the state is read here.
        isForeground = GlobalAppManager.sMKActivityLifecycleCallbacks != null
                && GlobalAppManager.sMKActivityLifecycleCallbacks.getActivityCount() > 0;
    }

    /**
     * removeCallbacksAndMessages(null) clears everything queued on the Handler, including messages
     * from other code. Clearing the disposables stops reports still waiting for the hdid.
     */
    public void release() {
        synchronized (ChannelInfoPcuStatistics.class) {
            mHearBearHandler.removeCallbacks(startBgInternalTask);
            mHearBearHandler.removeCallbacks(startFgInternalTask);
            mHearBearHandler.removeCallbacksAndMessages(null);
            mCompositeDisposable.clear();
        }
    }

    /**
     * 后台前台切换, 并判断处理上次未处理完的hiido上报.
     */
    public void onAppVisibleChange(OnAppForegroundChangeEvent event) {
        // Outside a channel only the flag is tracked, so a later join posts the timer that matches
        // it.
        if (!HearbeatUtil.isInRoom()) {
            isForeground = event.isForeground;
            return;
        }
        MLog.debug(DEBUG_TAG, "on app visible change.");

        if (event.isForeground) {
            // 进入前台时, 处理后台上报,确保它不会上报。
            mHearBearHandler.removeCallbacks(startBgInternalTask);
            // 且立即上报一次积累的前台数据
            reportByMoveFg();
            // 移除前台回调
            mHearBearHandler.removeCallbacks(startFgInternalTask);
            //前台任务心跳计数，3分钟后自动上报一次
            mHearBearHandler.postDelayed(startFgInternalTask, FG_LAST_LONG_MILLIS);
        } else {
            //驻留前台任务清空
            mHearBearHandler.removeCallbacks(startFgInternalTask);
            reportByMoveBg();
            //后台任务心跳计数，3分钟后自动上报一次
            mHearBearHandler.removeCallbacks(startBgInternalTask);
            mHearBearHandler.postDelayed(startBgInternalTask, BG_LAST_LONG_MILLIS);
        }

        // The switch report above still carries the old segment's dr and session id; only now does
        // a new segment start, so later reports measure time since this switch.
        joinedTime = getSystemClockElapsedRealTime();
        mSessionId = getSessionId(joinedTime);
        isForeground = event.isForeground;
    }

    public void onLeaveChannel(OnQuitChannelEvent quitChannelEven) {
        MLog.debug(DEBUG_TAG, "on leave.");
        if (isForeground) {
            MLog.info(TAG, "leave channel foreground report");
        } else {
            MLog.info(TAG, "leave channel background report");
        }
        //移除延时任务, 复位
        mHearBearHandler.removeCallbacks(startBgInternalTask);
        mHearBearHandler.removeCallbacks(startFgInternalTask);

        // The exit report goes out before the ids are zeroed, because a zero topSid would stop it.
        reportExit(isForeground);
        this.subSid = 0;
        this.topSid = 0;
    }

    /**
     * 进入频道信息结果回调，返回当前sid等信息
     * 等同于退出上一个频道，进入新的频道
     * 旧的数据上报
     */
    public void onJoinChannel(JoinChannelResultCallback_OnJoinChannelSuccess callback) {
        MLog.debug(DEBUG_TAG, "on join.");

        // A topSid of 0 is ignored, leaving the current channel state and timers as they are.
        if (callback.topSid == 0) {
            return;
        }
        // 如果此时sid等数据和当前相同，认为是子频道切换，需要上报一次退出，再上报一次进入
        if (this.topSid == callback.topSid) {
            reportExitSubChannel();
        }
        this.topSid = callback.topSid;
        // With no sub channel the top id is used, so top 100 with sub 0 reports subsid 100.
        this.subSid = callback.subSid == 0 ? callback.topSid : callback.subSid;
        this.joinedTime = getSystemClockElapsedRealTime();
        this.joinChannelTime = this.joinedTime;
        // topSid is assigned first, so the new session ids hash the new channel id.
        mSessionId = getSessionId(this.joinedTime);
        mTotalSessionId = getSessionId(this.joinChannelTime);
        //移除延时任务
        mHearBearHandler.removeCallbacks(startFgInternalTask);
        mHearBearHandler.removeCallbacks(startBgInternalTask);

        //延迟重置
        if (isForeground) {
            //前台任务心跳计数，默认3分钟后自动上报一次
            mHearBearHandler.postDelayed(startFgInternalTask, FG_LAST_LONG_MILLIS);
        } else {
            //后台任务心跳计数，默认3分钟后自动上报一次
            mHearBearHandler.postDelayed(startBgInternalTask, BG_LAST_LONG_MILLIS);
        }

        // The JOIN report goes out after the new state is set, so its dr and tdr are 0.
        reportByJoined();
    }

    /**
     * 前台上报
     */
    private void reportByMoveFg() {
        if (HearbeatUtil.isInRoom()) {
            MLog.info(TAG, "in channel, move foreground");
            sendChnHeartBeatReport(ReportType.MOVE_FG, false);
        }
    }

    /**
     * 后台上报
     */
    private void reportByMoveBg() {
        if (HearbeatUtil.isInRoom()) {
            MLog.info(TAG, "in channel, move background");
            sendChnHeartBeatReport(ReportType.MOVE_BG, true);
        }
    }

    /**
     * 前台任务，会在前台运行FG_LAST_LONG_MILLIS时长后被调用
     * 上报前台数据，并重置FG_LAST_LONG_MILLIS延时任务
     */
    private void reportFgEnough() {
        MLog.info(TAG, "sendFgLastTask after foreground last 3 min");
        // Passing true here and false in reportBgEnough makes periodic foreground reports send
        // btype "0" and background ones "1".
        sendChnHeartBeatReport(ReportType.REPORT, true);
        mHearBearHandler.removeCallbacks(startFgInternalTask);
        mHearBearHandler.removeCallbacks(startBgInternalTask);
        mHearBearHandler.postDelayed(startFgInternalTask, FG_LAST_LONG_MILLIS);
    }

    private void reportBgEnough() {
        MLog.info(TAG, "sendBgLastTask after background last 3 min");
        sendChnHeartBeatReport(ReportType.REPORT, false);
        mHearBearHandler.removeCallbacks(startFgInternalTask);
        mHearBearHandler.removeCallbacks(startBgInternalTask);
        mHearBearHandler.postDelayed(startBgInternalTask, BG_LAST_LONG_MILLIS);
    }

    /**
     * 子频道切换，退出子频道
     * 在加入新主频道的时候调用
     */
    private void reportExitSubChannel() {
        MLog.info(TAG, "reportExitSubChannel");
        reportExit(isForeground);
    }

    /**
     * 在加入新主频道的时候调用
     * 加入新的主频道上报
     */
    private void reportByJoined() {
        MLog.info(TAG, "reportByJoined");
        sendChnHeartBeatReport(ReportType.JOIN, true);
    }

    // 定时任务，3分钟后上报
    private Runnable startBgInternalTask = new Runnable() {
        @Override
        public void run() {
            reportBgEnough();
        }
    };
    private Runnable startFgInternalTask = new Runnable() {
        @Override
        public void run() {
            reportFgEnough();
        }
    };

    /**
     * 发送心跳
     *
     * @param type 上报类型
     * @param isBg 0 前台，1 后台
     */
    private synchronized void sendChnHeartBeatReport(int type, boolean isBg) {
        // Reports are dropped while topSid is 0, that is before the first join and after leaving.
        if (topSid == 0) {
            MLog.info(TAG, "上报参数为频道号为0，终止上报");
            return;
        }
        final StatisContent statisContent = new StatisContent();
        long curSystemClockElapsedRealTime = getSystemClockElapsedRealTime();
        // Both durations are whole seconds; a join at 1000, a switch at 1100 and a report at 1280
        // give dr 180 and tdr 280.
        long dr = curSystemClockElapsedRealTime - this.joinedTime;
        long tdr = curSystemClockElapsedRealTime - this.joinChannelTime;
        statisContent.put("type", String.valueOf(type));
        // btype is "0" when isBg is true and "1" otherwise, so each caller's flag alone decides
        // it.
        statisContent.put("btype", isBg ? "0" : "1");
        statisContent.put("appkey", HearbeatUtil.getAppKey());
        statisContent.put("ver", HearbeatUtil.getAppVersion());
        statisContent.put("uid", HearbeatUtil.getUserId());
        statisContent.put("imei", MobileUtils.INSTANCE.getIMEI());
        statisContent.put("mac", MobileUtils.INSTANCE.getMac());
        statisContent.put("sid", topSid);
        statisContent.put("subsid", subSid);
        statisContent.put("net", HearbeatUtil.getNetWork());
        statisContent.put("source", HearbeatUtil.getSource());
        statisContent.put("sessid", mSessionId);
        //自上次进入频道或前后台切换以来的时长（秒）
        statisContent.put("dr", String.valueOf(dr));
        statisContent.put("tsed", this.mTotalSessionId);
        statisContent.put("tdr", tdr);

        // The values above are captured now, but the report is sent only once the hdid arrives; if
        // that fails, it is dropped with a log line.
        Disposable disposable = HearbeatUtil.getHdidSingle()
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        statisContent.put("hdid", s);
                        if (MLog.isDebuggable()) {
                            MLog.info(TAG, "statistic content:" + statisContent.toString());
                        }
                        sendChannelDo(statisContent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "statistic hdid is empty");
                    }
                });
        // Keeping the subscription lets release cancel reports still waiting for the hdid.
        mCompositeDisposable.add(disposable);
    }

    /**
     * 上报频道
     */
    private void sendChannelDo(StatisContent hc) {
        try {
            if (MLog.isDebuggable()) {
                MLog.debug(DEBUG_TAG, "频道上报:" + hc.toString());
            }
            // Any Throwable from the SDK is logged and swallowed, so a failed send never reaches
            // the hdid subscriber.
            WellatoSDK.instance().reportStatisticContentTemporary(CONTENT_ACT_SJYY_CHANNEL_DO, hc);
        } catch (Throwable e) {
            MLog.error("WellatoSDK sendChannelDo ", e.getMessage());
        }
    }

    /**
     * 生成sessionId
     */
    private synchronized String getSessionId(long curSystemTime) {
        String timeStr = String.valueOf(curSystemTime);
        String imeiStr = MobileUtils.INSTANCE.getDeviceUniqueID();
        Random random = new Random();
        // nextInt(8999) returns 0 to 8998, so the random part is always four digits, 1000 to 9998.
        // The MD5 of the time, device id, topSid and this number forms the id.
        String randomStr = String.valueOf(random.nextInt(8999) + 1000);
        return MD5Utils.getMD5String(timeStr + imeiStr + topSid + randomStr);
    }

    /**
     * 获取当前系统的相对时间
     *
     * @return 秒数
     */
    private long getSystemClockElapsedRealTime() {
        // Counts from boot, including deep sleep, so wall-clock changes do not affect durations;
        // the division truncates to whole seconds.
        return SystemClock.elapsedRealtime() / 1000;
    }

    private void reportExit(boolean isForeground) {
        // The foreground flag is passed as isBg, so an exit while in the foreground sends btype
        // "0".
        sendChnHeartBeatReport(ReportType.EXIT, isForeground);
    }

    /**
     * Codes sent in the type field of each report.
     */
    interface ReportType {
        int EXIT = 3;          // 退出
        int REPORT = 1;        // 周期
        int JOIN = 2;          // 进入
        int MOVE_BG = 4;       // 转后台
        int MOVE_FG = 5;       // 转前台
    }
}
