/*
 * Declares the contract for a multi-person video-dating core. Incoming server messages arrive as a
 * type plus raw bytes, and outgoing join, quit and verify requests are built as MessagePacket
 * values. Implementations also carry publish toggles, video key-info state and lifecycle hooks,
 * and they hold the guest, live, candidate and contributor cores that other code sets and reads
 * back through paired setters and getters.
 */
package com.biz.love.multiplayer.coremodel;

import app.live.controller.LiveTeamController;
import app.live.lifecycle.LiveLifecycle;
import app.love.event.CachedBoolean;
import app.love.event.TimeState;
import app.message.MessagePacket;
import app.video.contributor.ContributorCore;
import dating.VideoDatingKeyInfo;
import app.video.fight.CandidateCore;
import guest.GuestCore;

import com.jakewharton.rxrelay2.c;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Extending both parent interfaces means one implementation must supply the lifecycle hooks and
 * the candidate callbacks together.
 */
public interface LoveMultiCore extends LiveLifecycle, CandidateCore.CandidateCoreCallback {

    /**
     * With a single abstract method, a ReqSender can be given as a lambda, and it always receives
     * a non-null packet.
     */
    interface ReqSender {
        void send(@NotNull MessagePacket packet);
    }


    void onReceive(int msgType, @NotNull byte[] dataArr);
    <MN> MN parseFrom(@NotNull byte[] dataArr);
    void onVideoProtocol(@NotNull byte[] dataArr);

    void sendVerifyOrBeautify(int type);
    void sendJoinVideoDatingReq(@NotNull String roomId, int gender, boolean needSeat);
    void sendQuitVideoDatingReq(int reason);
    boolean isNoVideoPublish();
    void switchVideoPublish();
    void switchAudioPublish();
    void switchVideoAndAudioPublish();

    // handle videoKeyInfo flow
    void setOpenKeyInfoChecker(@Nullable Function1<? super Integer, Boolean> checker);
    void sendGetVideoKeyInfo();
    /**
     * Either side may be null, so handlers must cope with a first arrival (old is null) or a
     * cleared value (new is null).
     */
    void onDispatcherKeyInfo(@Nullable VideoDatingKeyInfo oldInfo, @Nullable VideoDatingKeyInfo newInfo);
    void requestKeyInfo();

    void setPlayModelTag(int tag) ;
    void setOpenCameraTipTag(boolean tag);
    boolean isVideoPlayerTag();
    boolean isCameraTipOpenTag();

    // video keyInfo arg
    @Nullable
    VideoDatingKeyInfo getVideoDatingKeyInfo();
    /**
     * Declared non-null, so the result can go straight to ReqSender.send, which requires a
     * non-null packet.
     */
    @NotNull
    MessagePacket getMultiVideoKeyInfoReq();

    @Override
    void onCreate();
    @Override
    void onLine();
    @Override
    void onOffline();
    @Override
    void onPause();
    @Override
    void onResume();
    @Override
    void onDestroy();

    boolean isGamePlaying();
    int getGameStatus();
    boolean isVideoPublish() ;
    int getPlayType();



    int getOldLevel();
    int getNewLevel();
    long getOldCrownUid();
    long getNewCrownUid();
    boolean isMvp(long uid) ;


    @NotNull
    c<CachedBoolean> getOnMePushSeatEventRelay();

    /**
     * Each setter accepts null, which is why the matching getters below are nullable and callers
     * must null-check them.
     */
    void setMMultiLoveBusinessGuestCore(@Nullable GuestCore guestCore);
    void setMLoveLiveCore(@Nullable LiveTeamController controller);
    void setMLoveCandidateCore(@Nullable CandidateCore core);
    void setMLoveContributorCore(@Nullable ContributorCore mLoveContributorCore);


    @Nullable CandidateCore getMLoveCandidateCore();
    @Nullable LiveTeamController getMLoveLiveCore();
    @Nullable GuestCore getMMultiLoveBusinessGuestCore();
    @Nullable
    ContributorCore getMLoveContributorCore();

    @NotNull
    c<TimeState> getCapShowRelay();
}
