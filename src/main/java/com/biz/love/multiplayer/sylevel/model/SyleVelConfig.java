package com.biz.love.multiplayer.sylevel.model;

import com.biz.love.multiplayer.coremodel.VideoDatingCore;
import com.cydemex.mobile.model.CydeMexGamePluginModel;
import com.cydemex.mobile.tools.multiplayer.eventarg.OnVideoDatingKeyInfoUpdate;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.yyloveplaysdk.modelbase.PluginRegistry;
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

import cap.CapShowEvent;
import router.HousePartyRouter;
import seat.SeatInfoUpdate;
import selsara.SelsaRaController;

/**
 * What the party room's (play type 8) seat grid reads of the room: the guests, the seat sizes, the
 * round's result and crown, the user's own seat and video, and the requests a seat sends, all answered
 * by the room's model (SyleVelLiveBusinessModel) and its core; the video PK grid (type 18) reads the
 * seats' guests through the room's seat controller (LovePluginLiveBusinessModel's SelsaRaController,
 * whose seat and video answers are that same model's), and its own seat and video as type 8 does.
 */
public final class SyleVelConfig {
    private static final SyleVelConfig INSTANCE = new SyleVelConfig();

    static {
        PluginRegistry.register(SyleVelConfig.class, INSTANCE);
    }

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

    private static SelsaRaController controller() {
        return com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel.getInstance();
    }

    /** True while the room runs the video PK template. */
    public boolean isVideoPkOpen() {
        SelsaRaController c = controller();
        return c != null && c.isVideoPKTemplate();
    }

    /** The guests on the seats, as the room's key info gives them (empty without one). */
    public guest.GuestInfo[] getSeatGuests() {
        SelsaRaController c = controller();
        VideoDatingGuestInfo[] guests = c == null ? null : c.getAllGuests();
        if (guests == null) {
            return new guest.GuestInfo[0];
        }
        guest.GuestInfo[] result = new guest.GuestInfo[guests.length];
        for (int i = 0; i < guests.length; i++) {
            VideoDatingGuestInfo g = guests[i];
            result[i] = g == null ? null : new guest.GuestInfo(g.getUid(), g.getPosition(), g.getProvince(), g.getCity());
        }
        return result;
    }

    /** The seated guests (uid above 0). */
    public List<guest.GuestInfo> getGuestList() {
        List<guest.GuestInfo> list = new ArrayList<>();
        for (guest.GuestInfo g : getSeatGuests()) {
            if (g != null && g.getUid() > 0) {
                list.add(g);
            }
        }
        return list;
    }

    public void sendQuitVideoDatingReq(int quitMode) {
        SelsaRaController c = controller();
        if (c != null) {
            c.sendQuitVideoDatingReq(quitMode);
        }
    }

    /** Seat changes, as the room posts them. */
    public Observable<SeatInfoUpdate> observeSeatInfoUpdate() {
        return RxBus.getDefault().register(SeatInfoUpdate.class);
    }

    public void notifyCapShow(CapShowEvent event) {
        HousePartyRouter.post(event);
    }

    public int getSeatWidth() {
        return getSeatSize()[0];
    }

    /** Two rows of seats: the grid's height. */
    public int getSeatHeight() {
        return getSeatBgHeight();
    }

    /** The seat bind time is recorded only when the perf tracker samples this session. */
    public boolean isTimeCostEnabled() {
        return false;
    }

    public boolean isTimeCostSkipped() {
        return true;
    }

    private long currentCapUid;
    private long lastCapUid;
    private int currentCapLevel;
    private int lastCapLevel;
    private boolean countEnabled;

    /** The guests on the seats in seat order (video fight); empty before the key info comes. */
    public List<seat.GuestInfo> getGuests() {
        List<seat.GuestInfo> guests = new ArrayList<>();
        SyleVelLiveBusinessModel model = model();
        VideoDatingGuestInfo[] infos = model == null ? null : model.getGuests();
        if (infos != null) {
            for (VideoDatingGuestInfo info : infos) {
                if (info != null) {
                    guests.add(new seat.GuestInfo(info));
                }
            }
        }
        trackCap(guests);
        return guests;
    }

    /** The crowned guest (state 1) with the highest cap, and the one before it. */
    private void trackCap(List<seat.GuestInfo> guests) {
        seat.GuestInfo capped = null;
        for (seat.GuestInfo guest : guests) {
            if (guest.getState() == 1 && guest.getCapInfo() != null && guest.getCapInfo().getLevel() > 0
                    && (capped == null || guest.getCapInfo().getLevel() > capped.getCapInfo().getLevel())) {
                capped = guest;
            }
        }
        long uid = capped == null ? 0L : capped.getUid();
        int level = capped == null ? 0 : (int) capped.getCapInfo().getLevel();
        if (uid != currentCapUid || level != currentCapLevel) {
            lastCapUid = currentCapUid;
            lastCapLevel = currentCapLevel;
            currentCapUid = uid;
            currentCapLevel = level;
        }
    }

    public long getCurrentCapUid() {
        return currentCapUid;
    }

    public long getLastCapUid() {
        return lastCapUid;
    }

    public int getLastCapLevel() {
        return lastCapLevel;
    }

    /** Seat data changed beyond the key info (e.g. a seat's user info came). */
    public Observable<appenv.SeatDataUpdateEvent> seatDataChanges() {
        return HousePartyRouter.observe(appenv.SeatDataUpdateEvent.class);
    }

    /** The multi-video game's state of the channel, -1 before any key info. */
    public int getChannelState() {
        SyleVelLiveBusinessModel model = model();
        return model == null || model.getVideoDatingKeyInfo() == null ? -1 : model.getVideoDatingKeyInfo().getGameStatus();
    }

    public boolean isLocalVideoOn() {
        SyleVelLiveBusinessModel model = model();
        return model != null && model.isVideoPublish();
    }

    public boolean isShowingCountdown() {
        SyleVelLiveBusinessModel model = model();
        return model != null && model.isCountdownActive();
    }

    /** Whether the seats' UI time counting (a debug measure) is on; off unless switched on. */
    public boolean isCountEnabled() {
        return countEnabled;
    }

    public void setCountEnabled(boolean countEnabled) {
        this.countEnabled = countEnabled;
    }
}
