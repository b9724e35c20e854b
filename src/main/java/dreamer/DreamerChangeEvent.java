package dreamer;

import com.garvato.core.channel.ChannelInfo;

/**
 * Posted before the user moves to another sub channel, with the channel being left; the mic power
 * items re-read their state and the play center drops its queued bubbles.
 */
public class DreamerChangeEvent {
    private final ChannelInfo channelInfo;

    public DreamerChangeEvent() {
        this(new ChannelInfo());
    }

    public DreamerChangeEvent(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }
}
