/*
 * Builds and sends stream-watch statistics records (arrive, periodic heartbeat, orientation change
 * and stop) for the current video stream through the statistics SDK's temporary report call. Each
 * record is filled by fillParams from the stream info, room ids read through HearbeatUtil and
 * device data, and carries two sessions: a whole-session id and start time fixed when a stream
 * info is first set, and a segment id and start time restarted after each orientation report. The
 * heartbeat runs on the supplied Handler: doVideoRun schedules a runnable that reports and reposts
 * itself every mediaTime milliseconds. removeMediaVideoRunnableCallbacks cancels that runnable and
 * clears the stream info, which makes every report method return early until setVideoPlayInfo
 * supplies a new stream and thereby starts a new session.
 */
package com.duowan.cydemex.hiidostatistic.hearbeat;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.util.MobileUtils;
import com.duowan.cydemex.util.MD5Utils;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.yysdkpackage.media.MediaVideoStreamInfo;
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi;
import com.yy.hiidostatis.api.WellatoSDK;
import com.yy.hiidostatis.api.StatisContent;

import java.util.Random;

/**
 * Reports video stream events (arrive, heartbeat, stop, orientation) to WellatoSDK. It tracks a
 * whole-session id and start time, plus a per-orientation segment id and start time.
 */
public class StreamInfoPcuStatistics {
    private static final String TAG = "StreamInfoPcuStatistics";

    /**
     * Heartbeat period in milliseconds: 3 * 60 * 1000 = 180000, that is three minutes between
     * reports.
     */
    private long mediaTime = 3 * 60 * 1000;

    /**
     * Room ids copied into each record; 0 means not fetched yet, so the heartbeat, orientation and
     * stop reports retry the lookup while topSid is still 0.
     */
    private long topSid;
    private long subSid;
    /**
     * Sent as "lk"; each heartbeat, orientation and stop report resets it to "1" when the watch
     * API reports more than one video, else "0".
     */
    private String lk = "0";

    /**
     * Values written to the record's "type" field; the orientation types below share the same
     * field.
     */
    private static final int Type_HEATBEAT = 1;
    private static final int Type_ARRIVE = 2;
    private static final int Type_STOP = 3;

    private static final int Type_PORTRAIT = 4;
    private static final int Type_LANDSCAPE = 5;

    private Handler mHearBearHandler;
    private MediaVideoStreamInfo mVideoPlayInfo;
    /**
     * Start times are in seconds of elapsed realtime, and the "dr" and "dr2" durations are
     * computed against them.
     */
    private long startTotalTime;
    private long startTypeTime;
    private String mTotalSessid;
    private String mTypeSessid;

    /**
     * The handler is kept even when videoPlayInfo is null; in that case no session starts here and
     * setVideoPlayInfo must start it later.
     */
    StreamInfoPcuStatistics(MediaVideoStreamInfo videoPlayInfo, @NonNull Handler handler) {
        MLog.info(TAG, "init ");
        mHearBearHandler = handler;
        mVideoPlayInfo = videoPlayInfo;
        if (mVideoPlayInfo == null) {
            return;
        }
        MLog.debug(TAG, "MediaVideoStreamInfo: " + videoPlayInfo.toString());
        startSession(videoPlayInfo);
    }

    /**
     * Begins a whole session and its first segment at the same instant, so both durations count
     * from the same second and both ids are equal until the first orientation report.
     */
    private void startSession(MediaVideoStreamInfo videoPlayInfo) {
        startTotalTime = getSystemClockElapsedRealTime();

        startTypeTime = startTotalTime;
        mTotalSessid = getSeesionId(startTotalTime, videoPlayInfo.getStreamToUid());
        mTypeSessid = mTotalSessid;
    }

    public void setVideoPlayInfo(MediaVideoStreamInfo videoPlayInfo) {
        MLog.info(TAG, "setVideoPlayInfo called with: videoPlayInfo = [" + videoPlayInfo + "]");

        // A new session starts only on a null to non-null change; replacing one stream info with
        // another keeps the current ids and start times.
        if (mVideoPlayInfo == null && videoPlayInfo != null) {
            startSession(videoPlayInfo);
        }
        mVideoPlayInfo = videoPlayInfo;
    }

    /**
     * 当主流打开的时候
     */
    public void doStartMediaVideoReport() {
        try {
            if (mVideoPlayInfo == null) {
                return;
            }
            // Room ids are refreshed only while in a room; otherwise values left from earlier
            // reports are sent.
            if (HearbeatUtil.isInRoom()) {
                topSid = HearbeatUtil.getTopSid();
                subSid = HearbeatUtil.getSubSid();
            }
            // With no video stream the heartbeat is cancelled and the stream info cleared, so
            // later reports stay silent until a new stream info is set.
            if (!hasVideoStreamId()) {
                removeMediaVideoRunnableCallbacks();
                return;
            }
            StatisContent header = new StatisContent();
            fillParams(header, mTotalSessid, Type_ARRIVE, startTotalTime, HearbeatUtil.getUserId(), topSid, subSid, mVideoPlayInfo.getStreamToUid(), "0",
                    mVideoPlayInfo, lk, mTypeSessid, startTypeTime);

            MLog.info(TAG, "doStartMediaVideoReport");
            sendVideoDo(header);
        } catch (Throwable throwable) {
            MLog.error(TAG, throwable);
            removeMediaVideoRunnableCallbacks();
        }
    }


    /**
     * Only schedules the first heartbeat, one period from now; the arrive report itself is sent by
     * doStartMediaVideoReport.
     */
    public void doVideoRun() {
        MLog.info(TAG, "doVideoRun");
        if (mVideoPlayInfo == null) {
            MLog.info(TAG, "doVideoRun return ");
            return;
        }
        mHearBearHandler.postDelayed(mediaVideoRunnable, mediaTime);
    }

    /**
     * Each run reports and then reposts itself, so heartbeats continue every period until the
     * stream info is cleared or the callbacks are removed.
     */
    private Runnable mediaVideoRunnable = new Runnable() {
        @Override
        public void run() {
            if (mVideoPlayInfo != null) {
                doMediaVideoReport();
                mHearBearHandler.postDelayed(this, mediaTime);
            }
        }
    };


    private void doMediaVideoReport() {
        try {
            if (mVideoPlayInfo == null) {
                MLog.info(TAG, "doMediaVideoReport return ");
                return;
            }
            if (topSid == 0) {
                topSid = HearbeatUtil.getTopSid();
                subSid = HearbeatUtil.getSubSid();
            }
            lk = hasMoreVideoStream() ? "1" : "0";

            if (!hasVideoStreamId()) {
                removeMediaVideoRunnableCallbacks();
                return;
            }


            StatisContent header = new StatisContent();
            fillParams(header, mTotalSessid, Type_HEATBEAT, startTotalTime, HearbeatUtil.getUserId(), topSid, subSid, mVideoPlayInfo.getStreamToUid(), "0",
                    mVideoPlayInfo, lk, mTypeSessid, startTypeTime);
            MLog.info(TAG, "doMediaVideoReport");
            sendVideoDo(header);
        } catch (Throwable throwable) {
            MLog.error(TAG, throwable);
            removeMediaVideoRunnableCallbacks();
        }
    }


    /**
     * 音视频链接Portrait-Landscape
     */
    public void doMediaVideoChanageOrientationReport(int desScreenOreintation) {
        // The record describes the segment that is ending: it carries the old segment id and start
        // time, and a new segment begins only after it is sent.
        try {
            if (mVideoPlayInfo == null) {
                MLog.info(TAG, "doMediaVideoReport return ");
                return;
            }
            if (topSid == 0) {
                topSid = HearbeatUtil.getTopSid();
                subSid = HearbeatUtil.getSubSid();
            }
            lk = hasMoreVideoStream() ? "1" : "0";

            // Unlike the heartbeat, a missing video stream here only skips this report and leaves
            // the heartbeat scheduled.
            if (!hasVideoStreamId()) {
                return;
            }
            int desOrientation;
            String orientation;//fs
            // Any value other than portrait, including an undefined orientation, is reported as
            // landscape with "fs" set to "0".
            if (desScreenOreintation == Configuration.ORIENTATION_PORTRAIT) {
                orientation = "1";
                desOrientation = Type_PORTRAIT;

            } else {
                orientation = "0";
                desOrientation = Type_LANDSCAPE;
            }
            StatisContent header = new StatisContent();
            fillParams(header, mTotalSessid, desOrientation, startTotalTime, HearbeatUtil.getUserId(), topSid, subSid, mVideoPlayInfo.getStreamToUid(), orientation,
                    mVideoPlayInfo, lk, mTypeSessid, startTypeTime);
            MLog.info(TAG, "doMediaVideoChanageOrientationReport desOrientation = " + desScreenOreintation);
            sendVideoDo(header);
            // The next segment's id and start time are taken from the new second; the
            // whole-session values are untouched.
            startTypeTime = getSystemClockElapsedRealTime();
            mTypeSessid = getSeesionId(startTypeTime, mVideoPlayInfo.getStreamToUid());
        } catch (Throwable throwable) {
            MLog.error(TAG, throwable);
            removeMediaVideoRunnableCallbacks();
        }
    }


    /**
     * 当主流关闭的时候
     */
    public void doStopMediaVideoReport() {
        // Sent even when no video stream is present, unlike the arrive and heartbeat reports; it
        // does not cancel the heartbeat by itself.
        try {
            if (mVideoPlayInfo == null) {
                return;
            }
            if (topSid == 0) {
                topSid = HearbeatUtil.getTopSid();
                subSid = HearbeatUtil.getSubSid();
            }
            lk = hasMoreVideoStream() ? "1" : "0";

            StatisContent header = new StatisContent();
            fillParams(header, mTotalSessid, Type_STOP, startTotalTime, HearbeatUtil.getUserId(), topSid, subSid, mVideoPlayInfo.getStreamToUid(), "0",
                    mVideoPlayInfo, lk, mTypeSessid, startTypeTime);
            MLog.info(TAG, "doStopMediavideoReport");
            sendVideoDo(header);
        } catch (Throwable throwable) {
            MLog.error(TAG, throwable);
            removeMediaVideoRunnableCallbacks();
        }
    }

    /**
     * Clearing the stream info also stops a runnable that is already running, because it checks
     * the field before reposting.
     */
    public void removeMediaVideoRunnableCallbacks() {
        mHearBearHandler.removeCallbacks(mediaVideoRunnable);
        mVideoPlayInfo = null;
    }

    /**
     * Elapsed realtime keeps counting across wall-clock changes, so durations stay consistent;
     * integer division drops the milliseconds.
     */
    private long getSystemClockElapsedRealTime() {
        return SystemClock.elapsedRealtime() / 1000;
    }

    private boolean hasMoreVideoStream() {
        return MediaWatchApi.INSTANCE.hasMoreVideo();

    }

    private boolean hasVideoStreamId() {
        return MediaWatchApi.INSTANCE.hasVideo();
    }

    private String getSeesionId(long startTime, long uinfo) {
        // The random suffix from 0 to 9998 keeps ids apart when start second, device id and host
        // uid repeat; the MD5 of the concatenation is the id.
        String sign = String.valueOf(startTime) + MobileUtils.INSTANCE.getDeviceUniqueID() + String.valueOf(uinfo)
                + String.valueOf(new Random().nextInt(9999));
        return MD5Utils.getMD5String(sign);
    }

    private String getReToken() {
        return "";
    }

    private String getTemplateId() {
        return "268435460";
    }

    private void fillParams(StatisContent header, String totalSessionId, int type, long totalStartTime, long uid, long sid, long subSid, long hostId,
                            String fs, MediaVideoStreamInfo videoStreamInfo,
                            String lk, String typeSessionId, long typeStartTime) {
        try {
            String token = getReToken();

            // Example: a session started at 1000 s and now at 1180 s gives dr = 180.
            long now = getSystemClockElapsedRealTime();
            long totalDr = now - totalStartTime;
            // A negative duration is replaced by a random value from 0 to 49 seconds.
            if (totalDr < 0) {
                totalDr = new Random().nextInt(50);
            }

            // Same rule for the segment duration, with a random value from 0 to 9 seconds.
            long typeDr = now - typeStartTime;
            if (typeDr < 0) {
                typeDr = new Random().nextInt(10);
            }

            String imei = MobileUtils.INSTANCE.getIMEI();
            String mac = MobileUtils.INSTANCE.getMac();

            String ip = NetworkUtils.getLocalIpAddress();
            String ver = HearbeatUtil.getAppVersion();
            String source = HearbeatUtil.getSource();
            String networkType = HearbeatUtil.getNetWork();
            String info = "null";
            String mainRoad = "0";

            // main_road is "1" only when the stream's host uid equals the uid returned by
            // HearbeatUtil.getCompereUid().
            if (HearbeatUtil.getCompereUid() == hostId) {
                mainRoad = "1";
            }
            // The record timestamp uses wall-clock seconds, unlike the durations, which use
            // elapsed realtime.
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            String mid = "";
            String res = "";
            String rate = "";
            String hz = "";
            // Stream fields have their own guard so a failure here leaves them empty while the
            // rest of the record is still filled.
            try {
                mid = String.valueOf(mVideoPlayInfo.getStreamId());
                res = mVideoPlayInfo.getWidth() + "_" + mVideoPlayInfo.getHeight();
                MLog.debug(TAG, "VideoResolution:" + mVideoPlayInfo.getVideoResolution() + ";width:" + mVideoPlayInfo.getWidth() + ",height:" + mVideoPlayInfo.getHeight());
                rate = String.valueOf(mVideoPlayInfo.getRate());
                hz = String.valueOf(mVideoPlayInfo.getFrameRate());

            } catch (Throwable e) {
                MLog.error(TAG, e);
            }

            String templateId = getTemplateId();
            header.put("time", time);
            header.put("sessid", totalSessionId);
            header.put("type", String.valueOf(type));
            header.put("appkey", HearbeatUtil.getAppKey());
            header.put("ver", ver);
            header.put("imei", imei);
            header.put("mac", mac);
            header.put("source", source);
            header.put("ip", ip);
            header.put("sid", sid);
            header.put("subsid", subSid);
            header.put("uid", String.valueOf(uid));
            header.put("hostid", String.valueOf(hostId));
            header.put("lk", lk);
            header.put("fs", fs);
            header.put("dr", String.valueOf(totalDr));
            header.put("net", networkType);
            header.put("info", info);
            header.put("mid", mid);
            header.put("res", res);
            header.put("rate", rate);
            header.put("hz", hz);
            header.put("token", token);
            header.put("main_road", mainRoad);
            header.put("tempid", templateId);
            header.put("sessid2", typeSessionId);
            header.put("dr2", String.valueOf(typeDr));
        } catch (Throwable e) {
            MLog.error(TAG, e);
            removeMediaVideoRunnableCallbacks();
        }
    }

    @Override
    public String toString() {
        // Reads the app key, IMEI and MAC afresh on each call rather than from fields.
        return "StreamInfoPcuStatistics{" +
                "mediaTime=" + mediaTime +
                ", appKey='" + HearbeatUtil.getAppKey() + '\'' +
                ", mIMEI='" + MobileUtils.INSTANCE.getIMEI() + '\'' +
                ", mMAC='" + MobileUtils.INSTANCE.getMac() + '\'' +
                ", mVideoPlayInfo=" + mVideoPlayInfo +
                ", startTotalTime=" + startTotalTime +
                ", mTotalSessid='" + mTotalSessid + '\'' +
                ", startTypeTime=" + startTypeTime +
                ", mTypeSessid='" + mTypeSessid + '\'' +
                ", lk='" + lk + '\'' +
                ", topSid=" + topSid +
                ", subSid=" + subSid +
                '}';
    }

    /**
     * Failures while sending are only logged and, unlike failures in the report methods, do not
     * stop the heartbeat.
     */
    private void sendVideoDo(StatisContent header) {
        try {
            if (MLog.isDebuggable()) {
                MLog.debug(TAG, "sendVideoDo 视频流上报\n" + header.toString());
            }
            WellatoSDK.instance().reportStatisticContentTemporary("sjyyvideodo", header);

        } catch (Throwable throwable) {
            MLog.error("WellatoSDK sendVideoDo ", throwable.getMessage());
        }
    }
}
