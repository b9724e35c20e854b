// Stand-in for the channel SDK's event (channelinfo): the users online in the channel, in total
// and by subchannel.
package channelinfo;

import java.util.TreeMap;

public class OnlineCountEvent {
    private final int onlineCount;
    private final TreeMap<Long, Integer> subOnlineCountMap;

    public OnlineCountEvent(int onlineCount, TreeMap<Long, Integer> subOnlineCountMap) {
        this.onlineCount = onlineCount;
        this.subOnlineCountMap = subOnlineCountMap;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public TreeMap<Long, Integer> getSubOnlineCountMap() {
        return subOnlineCountMap;
    }
}
