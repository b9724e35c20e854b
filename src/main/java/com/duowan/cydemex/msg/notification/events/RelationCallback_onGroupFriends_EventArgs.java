/*
 * Bundles a list of FriendGroup entries with a flat list of friend uids. Both list references are
 * kept as passed, so later changes to either list show through.
 */
package com.duowan.cydemex.msg.notification.events;

import com.duowan.cydemex.msg.bean.FriendGroup;

import java.util.List;

public class RelationCallback_onGroupFriends_EventArgs {

    public List<FriendGroup> friendsListGroup;
    public List<Long> allFrirndUids;

    public RelationCallback_onGroupFriends_EventArgs(List<FriendGroup> friendsListGroup, List<Long> allFrirndUids) {
        this.friendsListGroup = friendsListGroup;
        this.allFrirndUids = allFrirndUids;
    }
}
