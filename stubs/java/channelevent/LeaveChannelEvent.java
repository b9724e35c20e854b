// Stand-in for the channel SDK's event (channelevent): the user left the current channel, with the
// info of the channel left. The receivers read it by channelevent and channellink.
package channelevent;

import com.garvato.core.channel.ChannelInfo;

public class LeaveChannelEvent {
    private final ChannelInfo info;

    public LeaveChannelEvent(ChannelInfo info) {
        this.info = info == null ? new ChannelInfo() : info;
    }

    /** The room asks to leave the channel; byUser: the user chose to leave. */
    public LeaveChannelEvent(ChannelInfo info, boolean byUser) {
        this(info);
    }

    public ChannelInfo getInfo() {
        return info;
    }

    public ChannelInfo getChannelInfo() {
        return info;
    }

    public ChannelInfo getChannel() {
        return info;
    }
}
