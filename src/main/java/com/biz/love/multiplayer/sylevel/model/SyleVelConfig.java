package com.biz.love.multiplayer.sylevel.model;

import com.biz.love.multiplayer.coremodel.VideoDatingCore;
import com.cydemex.mobile.model.CydeMexGamePluginModel;
import com.cydemex.mobile.tools.multiplayer.eventarg.OnVideoDatingKeyInfoUpdate;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.RxBus;

import app.channel.service.ChannelServiceDelegate;
import app.login.LoginFacade;
import app.project.events.ProjectStatusListener;
import app.video.contributor.ContributorRankService;
import guestinfo.GuestInfo;
import guestlist.GuestListUpdate;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import video.dating.model.VideoDatingGuestInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What the party room's (play type 8) seat grid reads of the room: the guests, the seat sizes, the
 * round's result and crown, and the requests a seat sends, all answered by the room's model
 * (SyleVelLiveBusinessModel) and its core.
 */
public final class SyleVelConfig {
    private static final SyleVelConfig INSTANCE = new SyleVelConfig();

    private SyleVelConfig() {
    }

    public static SyleVelConfig getInstance() {
        return INSTANCE;
    }

    private static SyleVelLiveBusinessModel model() {
        return SyleVelLiveBusinessModel.getInstance();
    }

    /** One update each time the model's key info (and with it the guest list) changes. */
    public Observable<GuestListUpdate> observeGuestList() {
        Object bus = EventApi.getPluginBus("plugin_cydemex");
        if (!(bus instanceof RxBus)) {
            return Observable.never();
        }
        return ((RxBus) bus).observe(OnVideoDatingKeyInfoUpdate.class)
                .map(new Function<OnVideoDatingKeyInfoUpdate, GuestListUpdate>() {
                    @Override
                    public GuestListUpdate apply(OnVideoDatingKeyInfoUpdate update) {
                        return new GuestListUpdate();
                    }
                });
    }

    /** The guests of the key info, empty seats (uid 0) included. */
    public List<GuestInfo> getGuestInfoList() {
        List<GuestInfo> guests = new ArrayList<>();
        for (VideoDatingGuestInfo guest : model().getGuests()) {
            if (guest != null) {
                guests.add(new GuestInfo(guest));
            }
        }
        return guests;
    }

    public boolean hasVideoGuest() {
        return !model().getAllValidGuests().isEmpty();
    }

    /** The seat grid's width and height of one seat. */
    public int[] getSeatSize() {
        return model().computeVideoSize();
    }

    /** The grid has two rows of seats. */
    public int getSeatBgHeight() {
        return getSeatSize()[1] * 2;
    }

    public int getVideoTouchWidth() {
        return model().getVideoItemWidth();
    }

    /** Nothing is left to load for the seats once the room has no guest. */
    public boolean shouldStopCount() {
        return !hasVideoGuest();
    }

    public boolean isSelfVideoEnabled() {
        return model().isVideoPublish();
    }

    public boolean isGamePlaying() {
        return model().checkGameStarted();
    }

    /** The signed-in user's seat, -1 when they hold none. */
    public int getActiveSeatIndex() {
        return model().getMyPosition();
    }

    /** The compere picks the guests of empty seats. */
    public boolean isPickingSeat() {
        long myUid = LoginFacade.INSTANCE.myUid();
        return myUid != 0 && myUid == CydeMexGamePluginModel.getInstance().getEngagementId();
    }

    /** A user already seated or waiting as a candidate takes no other seat. */
    public boolean canTakeSeat() {
        return !model().isOnSeatOrCandidate();
    }

    public void joinSeat(int playMode) {
        model().sendJoinVideoDating("", playMode, false);
    }

    /** Asks for the user's card data (their contributor rank list) in the given or the current channel. */
    public void requestUserCardInfo(int topSid, int subSid, long uid, int period) {
        VideoDatingCore core = model().getBusinessCore();
        ContributorRankService contributors = core == null ? null : core.getMLoveContributorCore();
        if (contributors != null) {
            contributors.sendGetContributorRankListReq(uid,
                    topSid != 0 ? topSid : ChannelServiceDelegate.INSTANCE.topSid(),
                    subSid != 0 ? subSid : ChannelServiceDelegate.INSTANCE.subSid(), period);
        }
    }

    /** A tap on a seated guest opens that guest's card. */
    public void operateSeat(int topSid, int subSid, long uid, int period) {
        requestUserCardInfo(topSid, subSid, uid, period);
    }

    public void requestRealNameVerifyStatus() {
        ProjectStatusListener verifier = model().getRealNameVerifier();
        if (verifier != null) {
            verifier.requestRealNameVerifyStatus();
        }
    }

    /** The round's winner, whom everybody loved. */
    public long getResultUid() {
        return model().getEverybodyLoveUid();
    }

    /** The winner's animation. */
    public String getResultNick() {
        return model().getEverybodyLoveSvga();
    }

    /** The round's loser, whom nobody loved. */
    public long getResultCount() {
        return model().getNobodyLoveUid();
    }

    /** The loser's animation. */
    public String getResultAvatar() {
        return model().getNobodyLoveSvga();
    }

    /** The crown's holder before the last change. */
    public long getFirstUid() {
        VideoDatingCore core = model().getBusinessCore();
        return core == null ? 0 : core.getOldCrownUid();
    }

    /** The crown's holder now. */
    public long getSecondUid() {
        VideoDatingCore core = model().getBusinessCore();
        return core == null ? 0 : core.getNewCrownUid();
    }

    /** The crown's level before the last change. */
    public int getTargetLevel() {
        VideoDatingCore core = model().getBusinessCore();
        return core == null ? 0 : core.getOldLevel();
    }
}
