/*
 * Carries the unread friend-message count together with a list of FriendMessage entries, both
 * stored exactly as passed to the constructor, with no copying or checks.
 */
package com.duowan.cydemex.msg.notification.events;

import com.duowan.cydemex.msg.repository.FriendMessage;

import java.util.List;

public class RelationCallback_onAllFriendMessage_EventArgs {
    public int unReadFriendMsgCount;
    public List<FriendMessage> friendMessages;

    public RelationCallback_onAllFriendMessage_EventArgs(int unReadFriendMsgCount, List<FriendMessage> friendMessages) {
        this.unReadFriendMsgCount = unReadFriendMsgCount;
        this.friendMessages = friendMessages;
    }
}
