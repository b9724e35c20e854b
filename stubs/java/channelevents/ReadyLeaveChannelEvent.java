// Stand-in for the live host's event (host program, not rebuilt): the user is about to leave the
// channel it names.
package channelevents;

import com.garvato.core.channel.ChannelInfo;

public class ReadyLeaveChannelEvent {
    private final ChannelInfo channelInfo;

    public ReadyLeaveChannelEvent(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }
}
