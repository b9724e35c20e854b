// Stand-in for the live host's room details (host program, not rebuilt): the room's name and logo,
// and whether the user manages the room, as the host last fetched them.
package com.yy.mobile.plugin.fennero.core.baseroom.bean;

public class RoomDetailInfo {
    public String name;
    public String logo;
    public boolean roomMgr;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
