// Stand-in for the live host's leave request (request), a host type that no registry serves: the
// user is about to leave the channel it names, with whether to keep the room small and extra data.
package request;

import channelevents.ReadyLeaveChannelEvent;
import com.garvato.core.channel.ChannelInfo;

import java.util.Map;

public class LeaveChannelRequest extends ReadyLeaveChannelEvent {
    private final boolean keepSmall;
    private final Map<String, String> extra;

    public LeaveChannelRequest(ChannelInfo channelInfo, boolean keepSmall, Map<String, String> extra) {
        super(channelInfo);
        this.keepSmall = keepSmall;
        this.extra = extra;
    }
}
