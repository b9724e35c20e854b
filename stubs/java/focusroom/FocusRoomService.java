// Stand-in for the live host's service of the room in focus (host program, not rebuilt): keeps the
// details and popularity of the room the user is in, as the host learns them.
package focusroom;

import com.yy.mobile.plugin.fennero.core.baseroom.bean.RoomDetailInfo;

public class FocusRoomService {
    private volatile RoomDetailInfo cachedRoomDetailInfo;
    private volatile long roomPopularity;

    public RoomDetailInfo getCachedRoomDetailInfo() {
        return cachedRoomDetailInfo;
    }

    public void setCachedRoomDetailInfo(RoomDetailInfo info) {
        cachedRoomDetailInfo = info;
    }

    public long getRoomPopularity() {
        return roomPopularity;
    }

    public void setRoomPopularity(long popularity) {
        roomPopularity = popularity;
    }
}
