/*
 * Declares the contract of a video-dating controller that also receives lifecycle and line-status
 * callbacks. Callers wire in four collaborating services through the getter and setter pairs, read
 * game and publish state through getters, send requests, and feed raw bytes in through onReceive,
 * onVideoProtocol and parseFrom. Key info moves as an old and new pair through
 * onDispatcherKeyInfo, and the current value is readable from getVideoDatingKeyInfo. Outgoing
 * packets leave through the nested Sender.
 */
package com.biz.love.multiplayer.coremodel;

import video.dating.candidate.VideoDatingService;

import com.jakewharton.rxrelay2.Relay;

import app.video.contributor.ContributorRankService;

import guest.GuestSeatService;

import video.dating.model.BaseVideoDatingKeyInfo;

import kotlin.jvm.functions.Function1;

import app.dreamer.lifecycle.LifecycleCallback;

import app.dreamer.live.LiveTeamController;

import app.live.event.LoadState;
import app.live.event.ToggleState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.video.wire.OutgoingPacket;

public interface VideoDatingCore extends
        LifecycleCallback,
        VideoDatingService.LineStatusListener {

    /**
     * The checker maps an Integer to a Boolean, and the signature accepts null to clear it.
     */
    void setOpenKeyInfoChecker(@Nullable Function1<? super Integer, Boolean> keyInfoChecker);

    int getGameStatus();

    int getPlayType();

    boolean isVideoPlayerTag();

    boolean isCameraTipOpenTag();

    void setOpenCameraTipTag(boolean cameraTipTag);

    void setPlayModelTag(int tag);

    boolean isVideoPublish();

    boolean isNoVideoPublish();

    @NotNull
    OutgoingPacket getMultiVideoKeyInfoReq();

    void switchAudioPublish();

    void switchVideoPublish();

    void switchVideoAndAudioPublish();

    void sendVerifyOrBeautify(int op);

    void sendGetVideoKeyInfo();

    @NotNull
    Relay<LoadState> getCapShowRelay();

    @NotNull
    Relay<ToggleState> getOnMePushSeatEventRelay();

    @Nullable
    LiveTeamController getMLoveLiveCore();

    void setMLoveLiveCore(@Nullable LiveTeamController liveTeamController);

    @Nullable
    GuestSeatService getMMultiLoveBusinessGuestCore();

    void setMMultiLoveBusinessGuestCore(@Nullable GuestSeatService multiLoveGuestService);

    @Nullable
    VideoDatingService getMLoveCandidateCore();

    void setMLoveCandidateCore(@Nullable VideoDatingService candidateService);

    @Nullable
    ContributorRankService getMLoveContributorCore();

    void setMLoveContributorCore(@Nullable ContributorRankService contributorService);

    void sendJoinVideoDatingReq(@NotNull String channelKey, int sid, boolean beCydemex);

    void sendQuitVideoDatingReq(int channelMode);

    void onReceive(int type, @NotNull byte[] data);

    void onVideoProtocol(@NotNull byte[] data);

    Object parseFrom(@NotNull byte[] data);

    void requestKeyInfo();

    boolean isMvp(long uid);

    int getOldLevel();

    int getNewLevel();

    long getOldCrownUid();

    long getNewCrownUid();

    boolean isGamePlaying();

    /**
     * Both arguments may be null, so an implementation has to cope with an update that has no old
     * value or a cleared new value.
     */
    void onDispatcherKeyInfo(@Nullable BaseVideoDatingKeyInfo oldKeyInfo, @Nullable BaseVideoDatingKeyInfo newKeyInfo);

    @Nullable
    BaseVideoDatingKeyInfo getVideoDatingKeyInfo();

    /**
     * The six lifecycle and line callbacks are redeclared from the parent interfaces, which keeps
     * them abstract members of this contract.
     */
    @Override
    void onCreate();

    @Override
    void onDestroy();

    @Override
    void onLine();

    @Override
    void onOffline();

    @Override
    void onPause();

    @Override
    void onResume();

    /**
     * Single-method outlet for packets, handed by the factory to each of the three cores that
     * send.
     */
    interface Sender {

        void send(@NotNull OutgoingPacket outgoingPacket);
    }
}
