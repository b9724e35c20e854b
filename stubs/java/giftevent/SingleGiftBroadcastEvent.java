// Stand-in for the gift service SDK's bus event (giftevent): the broadcast of one gift to one
// receiver, for the revenue app id it was sent under.
package giftevent;

import tv.athena.gift.core.giftapi.bean.GiftBroInfo;

public class SingleGiftBroadcastEvent {
    private final int appId;
    private final GiftBroInfo giftBroInfo;

    public SingleGiftBroadcastEvent(int appId, GiftBroInfo giftBroInfo) {
        this.appId = appId;
        this.giftBroInfo = giftBroInfo;
    }

    public int getAppId() {
        return appId;
    }

    public GiftBroInfo getGiftBroInfo() {
        return giftBroInfo;
    }
}
