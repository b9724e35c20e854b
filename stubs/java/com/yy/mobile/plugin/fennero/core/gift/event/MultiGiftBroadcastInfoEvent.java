// Stand-in for the host program's gift event (com.yy.mobile.plugin.fennero): the broadcast of one
// gift to several receivers, for the revenue app id it was sent under.
package com.yy.mobile.plugin.fennero.core.gift.event;

import tv.athena.gift.core.giftapi.bean.MultiGiftInfo;

public class MultiGiftBroadcastInfoEvent {
    private final int appId;
    private final MultiGiftInfo multiGiftInfo;

    public MultiGiftBroadcastInfoEvent(int appId, MultiGiftInfo multiGiftInfo) {
        this.appId = appId;
        this.multiGiftInfo = multiGiftInfo;
    }

    public int getAppId() {
        return appId;
    }

    public MultiGiftInfo getMultiGiftInfo() {
        return multiGiftInfo;
    }
}
