// Stand-in for the live host's event (host program, not rebuilt): the channel the user is in, or
// its details, changed.
package channelevent;

import com.garvato.core.channel.ChannelInfo;

public class ChannelInfoChangedEvent {
    private final ChannelInfo channelInfo;

    public ChannelInfoChangedEvent(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }
}
