/*
 * Event payload bundling a SubscribeLiving list with its page and count values, all set once at
 * construction.
 */
package com.duowan.cydemex.main.event;

import com.duowan.cydemex.main.data.SubscribeLiving;

import java.util.List;

public class OnSsLivingListCallback_OnSscLivingList_EventArgs {
    public int page;
    public int count;
    public List<SubscribeLiving> livings;

    public OnSsLivingListCallback_OnSscLivingList_EventArgs(List<SubscribeLiving> livings, int page, int count) {
        this.livings = livings;
        this.page = page;
        this.count = count;
    }
}
