/*
 * Bundles a user id, a list of native gift records and a total count; the constructor takes the
 * list first and the uid last, unlike the field order.
 */
package com.duowan.cydemex.person.event;

import nativemap.java.Types;

import java.util.List;

public class OnGetReceivedGiftListener_OnGetReceivedGift_EventArgs {
    public long uid;
    public List<Types.SGiftInfo> giftInfos;
    public int totalCount;

    public OnGetReceivedGiftListener_OnGetReceivedGift_EventArgs(List<Types.SGiftInfo> giftInfos, int totalCount, long uid) {
        this.uid = uid;
        this.giftInfos = giftInfos;
        this.totalCount = totalCount;
    }
}
