// Stand-in for the host program's event (com.yy.mobile.plugin.fennero): send one gift to several
// people of the room at once (the gift, its props id, the count, the receivers' uids).
package com.yy.mobile.plugin.fennero.core.event;

import com.solvario.giftlib.core.bean.GiftShowInfo;

import java.util.List;

public class ChannelLoveSendMultiGiftEvent {
    private final GiftShowInfo giftInfo;
    private final int propsId;
    private final int count;
    private final List<Long> receiveUidList;

    public ChannelLoveSendMultiGiftEvent(GiftShowInfo giftInfo, int propsId, int count, List<Long> receiveUidList) {
        this.giftInfo = giftInfo;
        this.propsId = propsId;
        this.count = count;
        this.receiveUidList = receiveUidList;
    }

    public GiftShowInfo getGiftInfo() {
        return giftInfo;
    }

    public int getPropsId() {
        return propsId;
    }

    public int getCount() {
        return count;
    }

    public List<Long> getReceiveUidList() {
        return receiveUidList;
    }
}
