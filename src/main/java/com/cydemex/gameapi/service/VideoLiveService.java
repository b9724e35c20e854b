/*
 * Camera, mic, video publishing and playback state, chorus membership and screenshot operations.
 * Per-user queries take a uid. Playback status listeners are added and removed in pairs, and
 * chorus list changes come as an Observable of app.mic.signal.MultiMicListChange from
 * isMeInChorusRelay.
 */
package com.cydemex.gameapi.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cydemex.gameapi.media.VideoPlayStatus;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VideoLiveService {

    boolean isCameraOpen();

    void resetFrontCamera();

    boolean isSupportBeCompere();

    boolean isOpenMic();

    /**
     * Returns a nullable Fragment built from the given Context, so callers must check it before
     * use.
     */
    @Nullable
    Fragment getCydeMexBeautyComponent(@NotNull Context context);

    @NotNull
    String getMFMultiUserLianmaiConfig();

    boolean isPlayingVideo(long uid);

    boolean hasVideoStream(long uid);

    /**
     * Returns a non-null VideoPlayStatus for a uid, while isPlayingVideo and hasVideoStream give
     * only a boolean each.
     */
    @NotNull
    VideoPlayStatus getVideoPlayStatus(long uid);

    void addVideoPlayStatusListener(@NotNull app.live.GameVideoPlayStatusListener listener);

    void removeVideoPlayStatusListener(@NotNull app.live.GameVideoPlayStatusListener listener);

    /**
     * The returned View may be null, so callers must check it.
     */
    @Nullable
    View createStartLiveView(@NotNull ViewGroup container);

    void stopForwardTargetChannelByAudio(@NotNull matchinfo.PositionInfo target);

    boolean canShowEntrance();

    int getMultiVideoViewMarginTop();

    boolean isMelveTecPluginActived();

    void setVoiceChanger(int type);

    boolean checkCameraAuth();

    void configChange(@NotNull app.live.LiveConfigChange config);

    void requestRealNameVerifyStatus(long uid);

    /**
     * The three-argument overload adds showLocal after the voice and video flags.
     */
    void startPublishVideo(boolean voice, boolean video, boolean showLocal);

    void startPublishVideo(boolean publishVoice, boolean publishVideo);

    void leaveChorus();

    boolean isMeInChorus();

    boolean isUserInChorus(long uid);

    @NotNull
    Observable<app.mic.signal.MultiMicListChange> isMeInChorusRelay();

    void changeToAnchorRole();

    /**
     * Nullable, so callers must handle a missing screenshot.
     */
    @Nullable
    Bitmap takeScreenShot();

    boolean isPublishVideoEnableVideo();

    boolean isThunderInited();

    void onStopPreview();

    void setPhonePerformanceLevel(int level);
}
