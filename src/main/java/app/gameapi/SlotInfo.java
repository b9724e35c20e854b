/*
 * Immutable value holding a slot index, a timestamp and a count.
 */
package app.gameapi;

public final class SlotInfo {
    private final int count;
    private final int slotIndex;
    private final long timestamp;

    /**
     * The arguments come in the order index, timestamp, count, not the field order, and swapping
     * the two ints still compiles.
     */
    public SlotInfo(int i, long l, int i2) {
        this.slotIndex = i;
        this.timestamp = l;
        this.count = i2;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getSlotIndex() {
        return this.slotIndex;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
