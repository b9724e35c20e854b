// Stand-in for the live host's event (host program, not rebuilt): the user left the channel.
package events;

public class LeaveChannelEvent {
    /** The channel (sid) that was left. */
    public long channel;

    public long getChannel() {
        return channel;
    }
}
