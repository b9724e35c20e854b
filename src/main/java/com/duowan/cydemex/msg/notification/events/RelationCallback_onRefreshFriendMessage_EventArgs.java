/*
 * Wraps a list of FriendMessage entries; the constructor keeps the caller's list reference, so
 * later changes to that list are visible here.
 */
package com.duowan.cydemex.msg.notification.events;

import com.duowan.cydemex.msg.repository.FriendMessage;

import java.util.List;

public class RelationCallback_onRefreshFriendMessage_EventArgs {
    public List<FriendMessage> friendMessages; // 新请求的好友申请列表

    public RelationCallback_onRefreshFriendMessage_EventArgs(List<FriendMessage> friendMessages) {
        this.friendMessages = friendMessages;
    }
}
