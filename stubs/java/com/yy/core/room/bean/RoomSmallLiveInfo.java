// Stand-in for the live host's small-window info of a room (host program, not rebuilt): what the
// host shows of the room when the user leaves it running in a small window.
package com.yy.core.room.bean;

public class RoomSmallLiveInfo {
    public String logo;
    public String mRoomName;
    public long volumeUid;
    public long mTopSid;
    public long mSubSid;
    public long mASid;
}
