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

    public long getSid() {
        return sid;
    }

    public long getSsid() {
        return ssid;
    }

    public long getValue() {
        return value;
    }
}
