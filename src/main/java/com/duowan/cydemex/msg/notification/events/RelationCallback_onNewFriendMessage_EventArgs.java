/*
 * Wraps a single FriendMessage as event data; the constructor stores the reference as given
 * without a null check.
 */
package com.duowan.cydemex.msg.notification.events;

import com.duowan.cydemex.msg.repository.FriendMessage;

public class RelationCallback_onNewFriendMessage_EventArgs {

   public FriendMessage friendMessage;

    public RelationCallback_onNewFriendMessage_EventArgs(FriendMessage friendMessage) {
        this.friendMessage = friendMessage;
    }
}
