// Stand-in for the gift service SDK's bus events (giftevent): a combo of gifts the user sent has
// finished. expand is the sender's JSON extension of the combo, count the gifts in it.
package giftevent;

public class GiftComboFinishEvent {
    public int appId;
    public long senderUid;
    public int propsId;
    public int count;
    public String expand = "";

    public int getAppId() {
        return appId;
    }

    public String getExpand() {
        return expand;
    }

    @Override
    public String toString() {
        return "GiftComboFinishEvent{appId=" + appId + ", propsId=" + propsId + ", count=" + count + ", expand=" + expand + "}";
    }
}
