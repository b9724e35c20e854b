/*
 * Keeps one statistics object per playing video stream and passes channel and app-visibility
 * events to the ChannelInfoPcuStatistics singleton. init binds the bus events, creates
 * mMonitorHandler and hands it to the channel statistics. A stream start creates and starts a
 * StreamInfoPcuStatistics keyed by stream id and to-uid. A stream stop, leaving the channel, or
 * release stops those entries and removes them. init should run before the first stream start,
 * because new entries receive mMonitorHandler, which is null until then.
 */
package com.duowan.cydemex.hiidostatistic.hearbeat;

import android.os.Handler;

import com.duowan.cydemex.OnAppForegroundChangeEvent;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.cydemex.engagement.event.JoinChannelResultCallback_OnJoinChannelSuccess;
import com.duowan.cydemex.engagement.event.OnQuitChannelEvent;
import com.duowan.cydemex.yysdkpackage.eventargs.MediaWatchApi_onVideoStreamArrived_EventArgs;
import com.duowan.cydemex.yysdkpackage.eventargs.MediaWatchApi_onVideoStreamStart_EventArgs;
import com.duowan.cydemex.yysdkpackage.eventargs.MediaWatchApi_onVideoStreamStop_EventArgs;
import com.duowan.cydemex.yysdkpackage.media.MediaVideoStreamInfo;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;

import java.util.HashMap;
import java.util.Map;

public class ChannelPcuMonitor implements EventCompat {

    private static final String TAG = "ChannelPcuMonitor";
    private static ChannelPcuMonitor mInstance = null;


    /**
     * Creates the instance on the first call, and checks again under the class lock so two racing
     * first calls build only one.
     */
    public static ChannelPcuMonitor getInstance() {
        if (mInstance == null) {
            synchronized (ChannelPcuMonitor.class) {
                if (mInstance == null) {
                    mInstance = new ChannelPcuMonitor();
                }
            }
        }
        return mInstance;
    }

    /**
     * Set by init, then shared by the channel statistics and every StreamInfoPcuStatistics created
     * afterwards.
     */
    private Handler mMonitorHandler;
    /**
     * An entry exists from the first stream start for its key until that stream stops, the
     * channel is left or release runs.
     */
    private Map<PcuKey, StreamInfoPcuStatistics> mPcuStaticsMap = new HashMap<>();

    public void init() {
        onEventBind();
        mMonitorHandler = YYTaskExecutor.provideHandler("HearBeatHandler");
        ChannelInfoPcuStatistics.getInstance().init(mMonitorHandler);
    }

    public void release() {
        onEventUnBind();
        // Empties the map as well, so a later init starts with no tracked streams.
        stopAllStreams();
        ChannelInfoPcuStatistics.getInstance().release();
    }

    @BusEvent(scheduler = 2)
    public void onLeaveChannel(OnQuitChannelEvent event) {
        // Logged before stopAllStreams clears the map, so the entries being ended still show.
        MLog.info(TAG, "leaveCurrentChannel mPcuStatisticsMap: " + mPcuStaticsMap);
        ChannelInfoPcuStatistics.getInstance().onLeaveChannel(event);
        // Every stream ends with the channel. A stream with the same key in the next channel then
        // gets a fresh entry and a fresh report start.
        stopAllStreams();
    }

    /**
     * For each non-null entry, stops its report and then removes its callbacks. The map is cleared
     * only after the loop, because removing entries while iterating values() would throw
     * ConcurrentModificationException.
     */
    private void stopAllStreams() {
        loopMap(new Action<StreamInfoPcuStatistics>() {
            @Override
            public void run(StreamInfoPcuStatistics item) {
                item.doStopMediaVideoReport();
                item.removeMediaVideoRunnableCallbacks();
            }
        });
        mPcuStaticsMap.clear();
    }


    @BusEvent
    public void onVideoStreamArrived(MediaWatchApi_onVideoStreamArrived_EventArgs eventArgs) {
    }

    @BusEvent
    public void onVideoStreamStart(MediaWatchApi_onVideoStreamStart_EventArgs eventArgs) {
        onVideoPlaying(eventArgs.info);
    }

    @BusEvent
    public void onVideoStreamStop(MediaWatchApi_onVideoStreamStop_EventArgs eventArgs) {
        onVideoStop(eventArgs.info);
    }


    private void onVideoPlaying(final MediaVideoStreamInfo playInfo) {
        if (playInfo == null) {
            return;
        }
        // A new key object is built for each lookup, so finding an entry depends on PcuKey
        // comparing by value.
        PcuKey key = new PcuKey(playInfo.getStreamId(), playInfo.getStreamToUid());
        StreamInfoPcuStatistics pcuInfo = mPcuStaticsMap.get(key);
        MLog.info(TAG, "onVideoPlaying called with: playInfo = [" + playInfo + "], pcuInfo: %s, mPcuStatisticsMap: %s", pcuInfo, mPcuStaticsMap);
        // A repeated start for a known stream only updates its play info. For example, two starts
        // for stream A to uid 1 create and start one entry, and the second start just calls
        // setVideoPlayInfo.
        if (pcuInfo != null) {
            pcuInfo.setVideoPlayInfo(playInfo);
        } else {
            pcuInfo = new StreamInfoPcuStatistics(playInfo, mMonitorHandler);
            mPcuStaticsMap.put(key, pcuInfo);
            pcuInfo.doStartMediaVideoReport();
            pcuInfo.doVideoRun();
        }

    }

    /**
     * A stop for a key with no entry does nothing, so a duplicate stop or a stop for a stream that
     * never started has no effect.
     */
    private void onVideoStop(final MediaVideoStreamInfo playInfo) {
        if (playInfo == null) {
            return;
        }
        PcuKey key = new PcuKey(playInfo.getStreamId(), playInfo.getStreamToUid());
        StreamInfoPcuStatistics pcuInfo = mPcuStaticsMap.get(key);
        MLog.info(TAG, "onVideoStop called with: playInfo = [" + playInfo + "], pcuInfo: %s", pcuInfo);
        if (pcuInfo != null) {
            pcuInfo.doStopMediaVideoReport();
            pcuInfo.removeMediaVideoRunnableCallbacks();

            mPcuStaticsMap.remove(key);
        }
    }

    private void loopMap(Action<StreamInfoPcuStatistics> action) {
        for (StreamInfoPcuStatistics streamInfoPcuStatistics : mPcuStaticsMap.values()) {
            if (streamInfoPcuStatistics != null) {
                action.run(streamInfoPcuStatistics);
            }
        }
    }


    /**
     * Created once, then reused across init and release cycles.
     */
    private EventBinder mChannelPcuMonitorSniperEventBinder;

    @Override
    public void onEventBind() {
        if (mChannelPcuMonitorSniperEventBinder == null) {
            mChannelPcuMonitorSniperEventBinder = new ChannelPcuMonitor$$EventBinder();
        }
        // Calling again while already bound does nothing, because of the binder's compareAndSet
        // guard.
        mChannelPcuMonitorSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        // An unbind before any bind does nothing.
        if (mChannelPcuMonitorSniperEventBinder != null) {
            mChannelPcuMonitorSniperEventBinder.unBindEvent();
        }
    }

    @BusEvent(scheduler = 2)
    public void onAppVisibleChange(OnAppForegroundChangeEvent event) {
        ChannelInfoPcuStatistics.getInstance().onAppVisibleChange(event);
    }

    @BusEvent(scheduler = 2)
    public void onJoinChannel(JoinChannelResultCallback_OnJoinChannelSuccess event) {
        ChannelInfoPcuStatistics.getInstance().onJoinChannel(event);
    }
}
