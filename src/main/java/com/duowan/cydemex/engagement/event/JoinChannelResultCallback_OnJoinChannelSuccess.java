/*
 * Holds a join room type from the native Types enum plus topSid, subSid and a compereUid, all
 * public fields that the constructor sets.
 */
package com.duowan.cydemex.engagement.event;

import nativemap.java.Types;

public class JoinChannelResultCallback_OnJoinChannelSuccess {

    public Types.EJoinRoomType type;
    public long topSid;
    public long subSid;
    public long compereUid;

    public JoinChannelResultCallback_OnJoinChannelSuccess(Types.EJoinRoomType type, long topSid, long subSid, long compereUid) {
    this.type = type;
    this.topSid = topSid;
    this.subSid = subSid;
    this.compereUid = compereUid;
    }

}
