// Stand-in for the gift service SDK's bus events (giftevent): the broadcast of props used in a
// channel, as one aggregated screen line.
package giftevent;

import tv.athena.gift.core.giftapi.bean.UsedPropScreenEvent;

public class GiftUsedPropScreenEvent {
    public int appId;
    public long usedChannel;
    public UsedPropScreenEvent usedPropScreenEvent;

    public GiftUsedPropScreenEvent(int appId, long usedChannel, UsedPropScreenEvent usedPropScreenEvent) {
        this.appId = appId;
        this.usedChannel = usedChannel;
        this.usedPropScreenEvent = usedPropScreenEvent;
    }

    public int getAppId() {
        return appId;
    }

    public long getUsedChannel() {
        return usedChannel;
    }

    public UsedPropScreenEvent getUsedPropScreenEvent() {
        return usedPropScreenEvent;
    }
}
