// Stand-in for the live host's event (host program, not rebuilt): asks the host to refresh the
// list of the given kind (2 = the subscribed anchors).
package zennorio;

public class ZennoRioQueueWraKey {
    private final int type;

    public ZennoRioQueueWraKey(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
