// Stand-in for the live host's service of the room in focus (host program, not rebuilt): keeps the
// details and popularity of the room the user is in, and whether the user follows it, as the host
// learns them.
package focusroom;

import com.yy.mobile.plugin.fennero.core.baseroom.bean.RoomDetailInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FocusRoomService {
    private volatile RoomDetailInfo cachedRoomDetailInfo;
    private volatile long roomPopularity;
    private volatile boolean focusRoom;
    private final Map<Long, PcUserEnterInfo> pcUserEnterInfos = new ConcurrentHashMap<>();

    /** What the host learnt of a user who entered the room from the PC client. */
    public static class PcUserEnterInfo {
        public long uid;
        public int sendNobleId;
    }

    public PcUserEnterInfo getCachePcUserEnterInfo(long uid) {
        return pcUserEnterInfos.get(uid);
    }

    public void putPcUserEnterInfo(PcUserEnterInfo info) {
        pcUserEnterInfos.put(info.uid, info);
    }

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

    public boolean isFocusRoom() {
        return focusRoom;
    }

    public void setFocusRoom(boolean focus) {
        focusRoom = focus;
    }
}
