/*
 * Contract for a seat-based video dating room. It covers seat lookups by uid and position, the
 * current user's seat and candidate state, join and quit requests, and template checks. It also
 * covers video view sizes and locations, publish state exposed through a relay, and multi-video
 * layout parameters. Heartbeat, camera tip and verify settings, a key info checker, and release
 * and bind calls for its lifecycle are included too.
 */
package selsara;

import app.live.MultiVideoViewParams;

import app.live.event.ToggleState;

import video.dating.model.BaseVideoDatingKeyInfo;
import video.dating.model.VideoDatingGuestInfo;

import com.jakewharton.rxrelay2.Relay;
import com.cydemex.mobile.tools.multiplayer.flowmanagement.LoveVideoState;

import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SelsaRaController {
    int onLiveUsers();

    int getMyPosition();

    void onHandleLiveLinkReq(boolean request, int position);

    @Nullable
    Observable<ToggleState> getOnMePushSeatEventRelay();

    void sendJoinVideoDatingReq(@NotNull String text, int position, boolean flag);

    void sendQuitVideoDatingReq(int position);

    int findSeatByUid(long uid);

    boolean meOnSeat();

    boolean meOnCandidate();

    boolean isUserOnSeat(long uid);

    @Nullable
    VideoDatingGuestInfo findGuestById(long uid);

    @Nullable
    BaseVideoDatingKeyInfo getVideoDatingKeyInfo();

    @NotNull
    VideoDatingGuestInfo[] getAllGuests();

    @NotNull
    List<VideoDatingGuestInfo> getAllValidGuests();

    boolean isVideoDatingTemplate();

    boolean isVideoPKTemplate();
    boolean isEvdaNexTemplate();
    boolean isVideoDatingTemplateGroup();

    void sendVerifyOrBeautify(int type);

    @NotNull
    int[] getVideoViewSize();

    /**
     * Nullable, unlike getVideoViewSize, so callers must handle a position that has no stored
     * location.
     */
    @Nullable
    int[] getVideoLocation(int position);

    void setVideoLocation(int position, @NotNull int[] location);

    int getVideoAreaHeight();

    /**
     * A Relay both accepts and emits values, so callers can push publish states as well as
     * subscribe to them.
     */
    @NotNull
    Relay<LoveVideoState> videoPublishStatusRelay();

    boolean isVideoPublish();

    @Nullable
    MultiVideoViewParams getMultiVideoViewParams();

    void setMultiVideoViewParams(@Nullable MultiVideoViewParams params);

    int getLiveTeam();

    void startHeartbeat();

    void setRealNameVerifyCode(int code);

    boolean isCameraTipOpenTag();

    boolean isSupportNoVideoPublish();

    void setPlayModelTag(int mode);

    void setOpenCameraTipTag(boolean isOpen);

    void switchVideoAndAudioPublish();

    void release();

    void onCameraAuthCheckResult(boolean authorized);

    boolean checkCompereWithToast();

    /**
     * The checker maps an Integer to a Boolean, and the annotation allows passing null.
     */
    void setOpenKeyInfoChecker(@Nullable Function1<? super Integer, Boolean> checker);

    void refreshKeyInfo();

    boolean meInCandidateOrOnSeat();

    boolean isMeOnSeat();

    void publishing();

    void bind();
}
