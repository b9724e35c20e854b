// Stand-in for the gift service SDK's bus event (giftevent): the server confirmed a purchase the
// user confirmed, for the revenue app id it was made under.
package giftevent;

import tv.athena.gift.core.giftapi.bean.ConsumeConfirmMessageV2;

public class ConsumeConfirmEvent {
    private final int appId;
    private final ConsumeConfirmMessageV2 message;

    public ConsumeConfirmEvent(int appId, ConsumeConfirmMessageV2 message) {
        this.appId = appId;
        this.message = message;
    }

    public int getAppId() {
        return appId;
    }

    public ConsumeConfirmMessageV2 getMessage() {
        return message;
    }
}
