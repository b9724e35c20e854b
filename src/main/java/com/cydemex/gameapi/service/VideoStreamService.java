/*
 * Declares the video and audio controls the live module calls: publishing, camera and mic state,
 * per-uid play status with listeners, chorus membership, screenshots, and view or fragment
 * creation. Chorus state is offered both as boolean snapshots and as an Observable of
 * MultiMicStateChange.
 */
package com.cydemex.gameapi.service;

import app.live.match.PositionInfo;

import app.live.video.PlayStatusListener;
import videoplay.VideoConfig;

import app.live.multimic.MultiMicStateChange;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cydemex.gameapi.media.VideoPlayStatus;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VideoStreamService {
    boolean canShowEntrance();

    /**
     * This is the two-flag overload of startPublishVideo; the three-flag form follows below.
     */
    void startPublishVideo(boolean b, boolean b1);

    boolean isThunderInited();

    void changeToAnchorRole();

    void startPublishVideo(boolean b, boolean b1, boolean b2);

    boolean isPublishVideoEnableVideo();

    void resetFrontCamera();

    boolean isCameraOpen();

    boolean isOpenMic();

    boolean checkCameraAuth();

    boolean hasVideoStream(long uid);

    void requestRealNameVerifyStatus(long uid);

    /**
     * 获取指定用户的播放状态
     */
    @NotNull
    VideoPlayStatus getVideoPlayStatus(long uid);

    boolean isPlayingVideo(long uid);

    /**
     * Paired with removeVideoPlayStatusListener below, which takes the same listener type.
     */
    void addVideoPlayStatusListener(@NotNull PlayStatusListener listener);

    void removeVideoPlayStatusListener(@NotNull PlayStatusListener listener);

    int getMultiVideoViewMarginTop();

    boolean isSupportBeCompere();

    void leaveChorus();

    @NotNull
    String getMFMultiUserLianmaiConfig();

    boolean isMelveTecPluginActived();

    void onStopPreview();

    /**
     * The result is nullable, so callers must handle a missing screenshot.
     */
    @Nullable
    Bitmap takeScreenShot();

    void configChange(@NotNull VideoConfig cfg);

    void setPhonePerformanceLevel(int audioEncodeLevel);

    void stopForwardTargetChannelByAudio(@NotNull PositionInfo channelPosiInfo);

    @NotNull
    Observable<MultiMicStateChange> isMeInChorusRelay();
    boolean isMeInChorus();
    boolean isUserInChorus(long uid);

    /**
     * Takes the parent ViewGroup and may return null instead of a view.
     */
    @Nullable
    View createStartLiveView(@NotNull ViewGroup parent);

    /**
     * May return null, so callers must check before adding the fragment.
     */
    @Nullable Fragment getCydeMexBeautyComponent(@NotNull Context appSvc);

    void setVoiceChanger(int changer);
}
