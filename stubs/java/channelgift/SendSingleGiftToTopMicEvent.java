// Stand-in for the live host's event (channelgift): send one gift to the top mic, or to the
// target uid when one is given (gift type, props id, count, combo count).
package channelgift;

public class SendSingleGiftToTopMicEvent {
    private final int giftType;
    private final int propsId;
    private final int count;
    private final int micIndex;
    private final long targetUid;

    public SendSingleGiftToTopMicEvent(int giftType, int propsId, int count, int micIndex, long targetUid) {
        this.giftType = giftType;
        this.propsId = propsId;
        this.count = count;
        this.micIndex = micIndex;
        this.targetUid = targetUid;
    }

    public int getGiftType() {
        return giftType;
    }

    public int getPropsId() {
        return propsId;
    }

    public int getCount() {
        return count;
    }

    public int getMicIndex() {
        return micIndex;
    }

    public long getTargetUid() {
        return targetUid;
    }
}
