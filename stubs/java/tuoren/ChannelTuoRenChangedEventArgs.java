// Stand-in for the live host's event (host program, not rebuilt): the room was switched to the
// channel it names.
package tuoren;

import com.garvato.core.channel.ChannelInfo;

public class ChannelTuoRenChangedEventArgs {
    private final ChannelInfo channelInfo;

    public ChannelTuoRenChangedEventArgs(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }
}
