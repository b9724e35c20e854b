// Stand-in for the live host's event (channelgift): the room's gift button was clicked, for the
// user the gift panel opens on (target uid; 0 for no user). The tree names it in several packages;
// the Java callers import this one, the others are typealiases of it.
package channelgift;

public class ChannelComponentsGiftBtnClickEvent {
    private final long target;

    public ChannelComponentsGiftBtnClickEvent(long target) {
        this.target = target;
    }

    public long getTarget() {
        return target;
    }
}
