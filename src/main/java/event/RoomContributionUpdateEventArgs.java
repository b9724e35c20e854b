package event;

/**
 * Room contribution broadcast (uri 1048) posted on the plugin bus: sid, ssid and value, all set
 * at construction.
 */
public final class RoomContributionUpdateEventArgs {
    private final long sid;
    private final long ssid;
    private final long value;

    public RoomContributionUpdateEventArgs(long sid, long ssid, long value) {
        this.sid = sid;
        this.ssid = ssid;
        this.value = value;
    }
}
