package guestinfo;

import video.dating.model.VideoDatingGuestInfo;

/** The party seat component's name for a seat's guest (guest.GuestInfo). */
public class GuestInfo extends guest.GuestInfo {
    public GuestInfo(VideoDatingGuestInfo info) {
        super(info);
    }
}
