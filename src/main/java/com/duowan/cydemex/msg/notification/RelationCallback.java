/*
 * Groups callback interfaces for friend and relation events, such as loaded friend messages,
 * friend groups, a new friend message, friend user info, a uid found by imid, a buddy-verify
 * acknowledgement and looked-up friend names. The outer class has no members of its own and only
 * serves as a namespace, so listeners are named as RelationCallback.SomeInterface.
 */
package com.duowan.cydemex.msg.notification;

import com.duowan.cydemex.msg.bean.FriendGroup;
import com.duowan.cydemex.msg.bean.User;
import com.duowan.cydemex.msg.repository.FriendMessage;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class RelationCallback {

    public interface RelationRepositoryCallback {

        void onAllFriendMessage(int code, List<FriendMessage> friendMessages);

        void onGroupFriends(List<FriendGroup> friendGroups, List<Long> uids);

    }

    public interface FriendMessageCallback {

        void onRefresh(List<FriendMessage> messageList);

        void onNewFriendMessage(FriendMessage friendMessage);
    }

    public interface RelationFriendsCallback {
        void onReleationFriends();
    }

    public interface FriendUserInfo {
        void onFriendUserInfo(long uid, User user);
    }

    public interface SearchUidByImidCallBack {
        void onSearchUidByImidRes(long uid, long imid);
    }

    public interface ImMyBuddyVerifyAckCallback {
        void onImMyBuddyVerifyAck(int flag, int ack, String ext, String verifyContent, boolean isVerified);
    }

    public interface QueryFriendsName {
        /**
         * The set holds the queried uids and the map pairs uids with names; the map may not cover
         * every uid in the set.
         */
        void onFriendsName(Set<Long> set, Map<Long, String> map);
    }

}
