/*
 * Holds friend names keyed by uid, plus a set of uids left out of that map. The constructor
 * requires a ConcurrentHashMap but exposes it only through a plain Map field.
 */
package com.duowan.cydemex.msg.notification.events;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RelationCallback_onFriendsName_EventArgs{
    public Set<Long> unFindSet;
    public Map<Long, String> friendNames;

    public RelationCallback_onFriendsName_EventArgs(Set<Long> unFindSet, ConcurrentHashMap<Long, String> friendNames) {
        this.unFindSet = unFindSet;
        this.friendNames = friendNames;
    }
}
