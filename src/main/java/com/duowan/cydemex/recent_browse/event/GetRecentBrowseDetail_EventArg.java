/*
 * Immutable event payload carrying the recent-browse HostInfo list together with a success flag.
 * The list reference is stored exactly as passed in.
 */
package com.duowan.cydemex.recent_browse.event;

import com.duowan.cydemex.recent_browse.entity.HostInfo;

import java.util.List;

public class GetRecentBrowseDetail_EventArg {
    public final List<HostInfo> mHostInfos;
    public final boolean mIsSuceed;

    public GetRecentBrowseDetail_EventArg(List<HostInfo> liveUser, boolean isSuccess) {
        mHostInfos = liveUser;
        mIsSuceed = isSuccess;
    }
}
