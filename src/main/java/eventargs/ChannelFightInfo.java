package eventargs;

/** Seconds left in the team fight (0 when its countdown stops). */
public class ChannelFightInfo {
    public final long remaining;

    public ChannelFightInfo(long remaining) {
        this.remaining = remaining;
    }
}
