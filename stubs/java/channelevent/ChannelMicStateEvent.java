// Stand-in for the media SDK's channel events (channelevent): the channel's mic list (its queue and
// its multi-mic list) changed; readers ask ChannelApi for the new lists.
package channelevent;

public class ChannelMicStateEvent {
    @Override
    public String toString() {
        return "ChannelMicStateEvent";
    }
}
