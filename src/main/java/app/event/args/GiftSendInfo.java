/*
 * Immutable record of a gift send, holding a uid, the gift as a UserInfo2, and whether it came
 * from random selection.
 */
package app.event.args;

import com.cydemex.gameapi.service.UserInfo2;

public class GiftSendInfo {
    private final UserInfo2 gift;
    private final boolean fromRandom;
    private final long uid;

    /**
     * The constructor order is uid, gift, flag, unlike the field order.
     */
    public GiftSendInfo(long uid, UserInfo2 gift, boolean fromRandom) {
        this.uid = uid;
        this.gift = gift;
        this.fromRandom = fromRandom;
    }

    public UserInfo2 getGift() {
        return gift;
    }

    public boolean isFromRandom() {
        return fromRandom;
    }

    public long getUid() {
        return uid;
    }
}
