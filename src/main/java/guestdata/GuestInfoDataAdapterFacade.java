package guestdata;

import com.biz.love.multiplayer.sylevel.model.SyleVelConfig;

import guestinfo.GuestInfo;

import java.util.List;

/**
 * The guest of each seat of the party's grid, by seat index. The room model's guest list is read
 * once and kept until clear(), which the seat component calls when the key info changes.
 */
public class GuestInfoDataAdapterFacade {
    private List<GuestInfo> guests;

    /** The guest of the seat, or null for an empty seat or one the model has no record of. */
    public GuestInfo getGuestInfo(int position) {
        if (guests == null) {
            guests = SyleVelConfig.getInstance().getGuestInfoList();
        }
        for (GuestInfo guest : guests) {
            if (guest.getPosition() == position + 1 && guest.getUid() > 0) {
                return guest;
            }
        }
        return null;
    }

    public void clear() {
        guests = null;
    }
}
