// Stand-in for the live host's event (channelgift): the room's gift button was clicked, for the
// user the gift panel opens on (target uid; 0 for no user). The tree names it in several packages;
// the Java callers import this one, the others are typealiases of it.
package channelgift;

public class ChannelComponentsGiftBtnClickEvent {
    private final long target;
    // where the click came from: 1 the user info card, 2 the old user card, 0 the room's button
    private final int sourceType;

    public ChannelComponentsGiftBtnClickEvent(long target) {
        this(target, 0);
    }

    public ChannelComponentsGiftBtnClickEvent(long target, int sourceType) {
        this.target = target;
        this.sourceType = sourceType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public long getTarget() {
        return target;
    }
}
