// Stand-in for the live host's event (host program, not rebuilt): the server broadcast new details
// of the room the user is in.
package roomevent;

import com.yy.mobile.plugin.fennero.core.baseroom.bean.RoomDetailInfo;

public class RoomDetailInfoBroadCastEvent {
    private final RoomDetailInfo roomDetailInfo;

    public RoomDetailInfoBroadCastEvent(RoomDetailInfo roomDetailInfo) {
        this.roomDetailInfo = roomDetailInfo;
    }

    public RoomDetailInfo getRoomDetailInfo() {
        return roomDetailInfo;
    }
}
