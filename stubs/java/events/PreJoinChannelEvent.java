// Stand-in for the live host's event (host program, not rebuilt): the user is about to join the
// channel it names.
package events;

import com.garvato.core.channel.ChannelInfo;

public class PreJoinChannelEvent {
    private final ChannelInfo channelInfo;

    public PreJoinChannelEvent(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }
}
