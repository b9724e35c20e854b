/*
 * Pairs a uid with a User object; the constructor stores both as given, without checks.
 */
package com.duowan.cydemex.msg.notification.events;

import com.duowan.cydemex.msg.bean.User;

public class RelationCallback_onFriendUserInfo_EventArgs {
    public long uid;
    public User user;

    public RelationCallback_onFriendUserInfo_EventArgs(long uid, User user) {
        this.uid = uid;
        this.user = user;
    }
}
