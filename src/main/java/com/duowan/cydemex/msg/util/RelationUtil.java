/*
 * Builds a Types.SFriendMessage by copying each argument into the matching field of a new object.
 */
package com.duowan.cydemex.msg.util;

import nativemap.java.Types;

public class RelationUtil {
    /**
     * No checks are made; null values are stored as given.
     */
    public static Types.SFriendMessage parseSFriendMessage(long uid, String messageInfo, long timestamp, Types.TFriendMessageStatus messageStatus) {
        Types.SFriendMessage friendMessage = new Types.SFriendMessage();
        friendMessage.messageInfo = messageInfo;
        friendMessage.uid = uid;
        friendMessage.messageStatus = messageStatus;
        friendMessage.timestamp = timestamp;
        return friendMessage;
    }
}
