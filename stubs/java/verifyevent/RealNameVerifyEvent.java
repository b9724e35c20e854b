// Stand-in for the live host's event (verifyevent): the answer to a real-name status request, as
// the slot it is for, a count and a time, in the order SlotInfo takes them.
package verifyevent;

public class RealNameVerifyEvent {
    private final int slotIndex;
    private final long count;
    private final int timestamp;

    public RealNameVerifyEvent(int slotIndex, long count, int timestamp) {
        this.slotIndex = slotIndex;
        this.count = count;
        this.timestamp = timestamp;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public long getCount() {
        return count;
    }

    public int getTimestamp() {
        return timestamp;
    }
}
