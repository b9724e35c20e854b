// Stand-in for the live host's event (host program, not rebuilt): the plugin tells the host whether
// subscribing to an anchor went through.
package channelsession;

public class SubscribeResultEvent {
    private final boolean success;
    private final long uid;

    public SubscribeResultEvent(boolean success, long uid) {
        this.success = success;
        this.uid = uid;
    }

    public boolean getSuccess() {
        return success;
    }

    public long getUid() {
        return uid;
    }
}
