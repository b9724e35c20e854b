/*
 * Event payload naming the uId whose list-item subscribe button should change, and whether isRss
 * is set.
 */
package com.duowan.cydemex.discover.event;

public class DiscoverCallback_UpdataListItemRssBtn_EventArgs {
    public long uId;
    
    public boolean isRss;

    public DiscoverCallback_UpdataListItemRssBtn_EventArgs(long uId, boolean isRss) {
        this.uId = uId;
        this.isRss = isRss;
    }

}
