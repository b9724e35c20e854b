package eventargs;

/** Seconds left in the team fight (0 when its countdown stops). */
public class ChannelFightInfo extends TeamFightRemainEvent {
    public final long remaining;

    public ChannelFightInfo(long remaining) {
        super(remaining);
        this.remaining = remaining;
    }
}
