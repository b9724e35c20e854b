package com.biz.love.multiplayer.sylevel.model;

import android.content.res.Resources;

import com.yy.mobile.RxBus;
import com.yy.mobile.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

import cap.CapShowEvent;
import guest.GuestInfo;
import io.reactivex.Observable;
import router.HousePartyRouter;
import seat.SeatInfoUpdate;
import selsara.SelsaRaController;
import video.dating.model.VideoDatingGuestInfo;

/**
 * The multi-video seats' settings as the seat grids read them: the seats' guests and size, the
 * user's own seat, and the requests that the grid sends through the room's seat controller
 * (LovePluginLiveBusinessModel's SelsaRaController, which the multivideo Darts factory serves).
 */
public final class SyleVelConfig {

    private static final String TAG = "SyleVelConfig";
    private static final SyleVelConfig INSTANCE = new SyleVelConfig();

    public static SyleVelConfig getInstance() {
        return INSTANCE;
    }

    private SyleVelConfig() {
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
    public GuestInfo[] getSeatGuests() {
        SelsaRaController c = controller();
        VideoDatingGuestInfo[] guests = c == null ? null : c.getAllGuests();
        if (guests == null) {
            return new GuestInfo[0];
        }
        GuestInfo[] result = new GuestInfo[guests.length];
        for (int i = 0; i < guests.length; i++) {
            VideoDatingGuestInfo g = guests[i];
            result[i] = g == null ? null : new GuestInfo(g.getUid(), g.getPosition(), g.getProvince(), g.getCity());
        }
        return result;
    }

    /** The seated guests (uid above 0). */
    public List<GuestInfo> getGuestList() {
        List<GuestInfo> list = new ArrayList<>();
        for (GuestInfo g : getSeatGuests()) {
            if (g != null && g.getUid() > 0) {
                list.add(g);
            }
        }
        return list;
    }

    /** The user's own seat, -1 when not seated. */
    public int getOnSeatIndex() {
        SelsaRaController c = controller();
        return c == null ? -1 : c.getMyPosition();
    }

    /** Whether the user's own video is published. */
    public boolean isLocalVideoPlaying() {
        SelsaRaController c = controller();
        return c != null && c.isVideoPublish();
    }

    public void sendQuitVideoDatingReq(int quitMode) {
        SelsaRaController c = controller();
        if (c != null) {
            c.sendQuitVideoDatingReq(quitMode);
        }
    }

    /** Asks for the user's real-name status; the host answers with a RealNameVerifyEvent. */
    public void requestRealNameVerifyStatus() {
        // The host's real-name service answers; this client keeps no status of its own.
        Logger.debug(TAG, "requestRealNameVerifyStatus");
    }

    /** Seat changes, as the room posts them. */
    public Observable<SeatInfoUpdate> observeSeatInfoUpdate() {
        return RxBus.getDefault().register(SeatInfoUpdate.class);
    }

    public void notifyCapShow(CapShowEvent event) {
        HousePartyRouter.post(event);
    }

    /** Three seats a row across the screen, each 4:3 tall. */
    public int[] getSeatSize() {
        int width = Resources.getSystem().getDisplayMetrics().widthPixels / 3;
        return new int[]{width, width * 4 / 3};
    }

    public int getSeatWidth() {
        return getSeatSize()[0];
    }

    /** Two rows of seats. */
    public int getSeatHeight() {
        return getSeatSize()[1] * 2;
    }

    /** The seat bind time is recorded only when the perf tracker samples this session. */
    public boolean isTimeCostEnabled() {
        return false;
    }

    public boolean isTimeCostSkipped() {
        return true;
    }
}
