/*
 * Relays the SDK's channel video callbacks, logging each, to observers of
 * VideoCallback.VideoStream through NotificationCenter. It also wraps ChannelModel's static
 * controls for hanging up the channel, audio and individual video streams. The audioStart and
 * setAudioStop flags carry the user's audio choice across a hang-up: toggle re-pauses audio on
 * resume when toggleAudio last stopped it. hangupTime and videoStartMode are plain state kept here
 * for callers to read.
 */
package com.duowan.cydemex.engagement.model;

import android.annotation.SuppressLint;

import com.duowan.yylove.engagement.notification.VideoCallback;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.vl.VLModel;
import com.yy.androidlib.util.logging.Logger;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.sdk.ChannelModel;
import com.yy.sdk.EntModel;
import com.yy.sdk.TypeInfo;
import com.yy.sdk.callback.ChannelCallback;

import java.util.List;

/**
 * Video model.
 */
@SuppressLint("UseSparseArrays")
public class VideoModel extends VLModel implements ChannelCallback.Video {

    /**
     * Wall-clock milliseconds of the latest hang-up made through toggle; stays 0 until the first
     * one.
     */
    private long hangupTime = 0;

    /**
     * Starts false, so the first toggleAudio call resumes audio rather than pausing it.
     */
    private boolean audioStart = false;
    private boolean setAudioStop = false;

    private VideoStartMode videoStartMode = VideoStartMode.AUTO;

    @Override
    protected void onCreate() {
        super.onCreate();
        NotificationCenter.INSTANCE.addObserver(this);
    }

    @Override
    public void onVideoStart(TypeInfo.VideoStream videoStream) {
        Logger.info(this, "on video start: %s", videoStreamToString(videoStream));
        NotificationCenter.INSTANCE.getObserver(VideoCallback.VideoStream.class).onVideoStart(videoStream);
    }

    @Override
    public void onVideoStop(List<TypeInfo.VideoStream> videoStreams) {
        Logger.info(this, "onVideoStop, size: %d", FP.size(videoStreams));
        NotificationCenter.INSTANCE.getObserver(VideoCallback.VideoStream.class).onVideoStopped(videoStreams);
    }

    @Override
    public void onVideoStreamChange(long subSid) {
        Logger.info(this, "onVideoStreamChanged, subSid: %d", subSid);
        // Only changes on the current subchannel reach observers; other subSids are just logged.
        if (subSid == ChannelModel.subSid()) {
            NotificationCenter.INSTANCE.getObserver(VideoCallback.VideoStream.class).onVideoStreamChanged();
        }
    }

    @Override
    public void onVideoInfo(TypeInfo.VideoStream videoStream) {
        Logger.info(this, "onVideoInfo: %s", videoStreamToString(videoStream));
        NotificationCenter.INSTANCE.getObserver(VideoCallback.VideoStream.class).onVideoInfo(videoStream);
    }

    private String videoStreamToString(TypeInfo.VideoStream videoStream) {
        return String.format("[userGroup: %d, streamId: %d, appId: %d, subSid: %d, uid: %d, timeStamp: %d]",
                videoStream.userGroupId, videoStream.streamId, videoStream.appId, videoStream.subSid, videoStream.uid,
                videoStream.timestamp);
    }

    public boolean isPause() {
        return ChannelModel.isHangupChannel();
    }

    /**
     * Resuming calls pauseAudio again when the last toggleAudio stopped audio, then re-enables the
     * ent service; hanging up records hangupTime first, then pauses the channel and disables the
     * ent service.
     */
    public void toggle() {
        if (ChannelModel.isHangupChannel()) {
            ChannelModel.resumeChannel();
            if (setAudioStop) {
                ChannelModel.pauseAudio();
            }
            EntModel.enableEntService();
        } else {
            hangupTime = System.currentTimeMillis();
            ChannelModel.pauseChannel();
            EntModel.disableEntService();
        }
    }

    public boolean hasVideo() {
        return ChannelModel.videoStreamsCount() > 0;
    }

    /**
     * 开视频
     */
    public void resumeVideo() {
        ChannelModel.resumeVideo();
    }

    /**
     * 关视频
     */
    public void pauseVideo() {
        ChannelModel.pauseVideo();
    }

    public VideoStartMode getVideoStartMode() {
        return videoStartMode;
    }

    public void setVideoStartMode(VideoStartMode videoStartMode) {
        this.videoStartMode = videoStartMode;
    }

    public void closeAllVideos() {
        // Closes each stream ChannelModel currently lists, logging each one through closeVideo.
        for (TypeInfo.VideoStream stream : ChannelModel.videoStreams()) {
            closeVideo(stream);
        }
    }

    public long getHangUpTime() {
        return hangupTime;
    }

    private void closeVideo(TypeInfo.VideoStream stream) {
        Logger.info(this, "stop video: %s", videoStreamToString(stream));
        ChannelModel.closeVideo(stream);
    }

    public void openAllVideos() {
        for (TypeInfo.VideoStream stream : ChannelModel.videoStreams()) {
            openVideo(stream);
        }
    }

    public void openVideo(TypeInfo.VideoStream stream) {
        Logger.info(this, "start video: %s", videoStreamToString(stream));
        ChannelModel.openVideo(stream);
    }

    public boolean isAudioOn() {
        return audioStart;
    }

    /**
     * Flips on the cached flag, not on the SDK's state: from false it resumes audio and clears
     * setAudioStop, from true it pauses audio and sets it, then audioStart is inverted.
     */
    public void toggleAudio() {
        if (audioStart) {
            ChannelModel.pauseAudio();
            setAudioStop = true;
        } else {
            ChannelModel.resumeAudio();
            setAudioStop = false;
        }
        audioStart = !audioStart;
    }

    public List<TypeInfo.VideoStream> getCurrentVideoStreams() {
        return FP.toList(ChannelModel.videoStreams());
    }

    /**
     * Feeds the current subSid into onVideoStreamChange, so the check there matches as long as the
     * subchannel has not changed in between, and observers get onVideoStreamChanged.
     */
    public void queryVideos() {
        long subSid = ChannelModel.subSid();
        Logger.info(this, "query videos, sid: %d", subSid);
        onVideoStreamChange(subSid);
    }

    /**
     * Returns at the first opened stream; with no streams it returns false.
     */
    public boolean isAnyStreamPlaying() {
        for (TypeInfo.VideoStream stream : ChannelModel.videoStreams()) {
            if (ChannelModel.isVideoStreamOpened(stream)) {
                return true;
            }
        }
        return false;
    }

    private void reset() {
        // Switches the start mode from its AUTO default to ASK; the audio and hang-up state are
        // left untouched.
        videoStartMode = VideoStartMode.ASK;
    }

    public static enum VideoStartMode {
        AUTO, ASK, MANUAL,
    }
}
