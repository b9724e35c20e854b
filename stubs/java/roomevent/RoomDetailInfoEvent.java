// Stand-in for the live host's event (host program, not rebuilt): the host fetched the details of
// the room the user is in.
package roomevent;

import com.yy.mobile.plugin.fennero.core.baseroom.bean.RoomDetailInfo;

public class RoomDetailInfoEvent {
    private final RoomDetailInfo roomDetailInfo;

    public RoomDetailInfoEvent(RoomDetailInfo roomDetailInfo) {
        this.roomDetailInfo = roomDetailInfo;
    }

    public RoomDetailInfo getRoomDetailInfo() {
        return roomDetailInfo;
    }
}
