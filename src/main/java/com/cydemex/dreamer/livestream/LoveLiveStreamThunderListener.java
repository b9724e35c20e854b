/*
 * Thunder stream callbacks that log remote audio and video events and settle first-frame timings.
 * Audio play acts only when the room template is supported: it reports the audio first-frame cost
 * if the start mark is recent and cancels it otherwise. Video play reports the video first-frame
 * cost only while LiveTemplateLife says the love template is active. Video arrival runs the base
 * handling and then logs.
 */
package com.cydemex.dreamer.livestream;

import statistics.TimeCostReporter;
import statistics.StatisticsReporter;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.api.channel.ChannelApi;
import com.yy.mobile.util.log.Logger;
import com.cydemex.mobile.arch.LiveTemplateLife;
import com.cydemex.mobile.dispatch.RoomTemplateType;

import tv.athena.live.streambase.thunder.AbscThunderEventListener;

public final class LoveLiveStreamThunderListener extends AbscThunderEventListener {

    /**
     * Package-private, so only code in this package can construct it; LoveLiveStreamHelper creates
     * one and registers it.
     */
    LoveLiveStreamThunderListener() {
    }

    public void onRemoteAudioPlay(String uid, int code) {
        LogInjectManager.info("Inject_LoveLiveStreamHelper$onLiveInfoArrivedRegister$1", new Object[]{"onRemoteAudioPlay", uid, code});

        String templateId = ChannelApi.Factory.get().getTemplateId();
        boolean isSupportTemplate = RoomTemplateType.isSupportTemplate(templateId);
        Logger.info("LoveLiveStreamHelper", "onRemoteAudioPlay uid:" + uid + ",isSupportTemplate:" + isSupportTemplate);

        Logger.info("LoveLiveStreamHelper", "#视频态#交友原画音频播放，模板：" + templateId + ", uid=" + uid);

        if (isSupportTemplate) {
            long startTime = StatisticsReporter.Companion.getInstance().getStartTime("mf_audio_first_frame_timecost");

            // a start mark older than 2s is treated as stale and dropped instead of reported
            long duration = System.currentTimeMillis() - startTime;
            // Worked example: a start of 10000 with now 12500 gives 2500, so the timing is
            // cancelled; with now 11500 it gives 1500 and is reported. Exactly 2000 is still
            // reported.
            if (duration > 2000) {
                StatisticsReporter.Companion.getInstance().cancel("mf_audio_first_frame_timecost");
            } else {
                TimeCostReporter.report(StatisticsReporter.Companion.getInstance(), "mf_audio_first_frame_timecost", 0, false, 4, null);
            }
        }

    }

    @Override
    public void onRemoteVideoArrived(String roomid, String uid, boolean present) {
        LogInjectManager.info("Inject_LoveLiveStreamHelper$onLiveInfoArrivedRegister$1", new Object[]{"onRemoteVideoArrived", roomid, uid, present});

        // Base handling runs before this class's own logging.
        super.onRemoteVideoArrived(roomid, uid, present);
        Logger.info("LoveLiveStreamHelper", "onRemoteVideoArrived  roomId:"
                + roomid + ",uid:" + uid + ",arrive:" + present);
    }

    public void onRemoteVideoPlay(String uid, int width, int height, int streamInfo) {
        LogInjectManager.info("Inject_LoveLiveStreamHelper$onLiveInfoArrivedRegister$1", new Object[]{"onRemoteVideoPlay", uid, width, height, streamInfo});

        Logger.info("LoveLiveStreamHelper", "onFirstFrameSeeNotify");
        // Unlike the audio path, this gate does not check template support.
        if (LiveTemplateLife.INSTANCE.isLoveActive()) {
            Logger.info("LoveLiveStreamHelper", "#视频态#交友原画视频播放, uid=" + uid);
            // Reported whatever the width, height or stream info of the frame.
            TimeCostReporter.report(StatisticsReporter.Companion.getInstance(), "mf_video_first_frame_timecost", 0, false, 4, null);
        }
    }

}
