// Stand-in for the outside gift service SDK (tv.athena.gift): the broadcast of one gift sent to
// one receiver. expend is the sender's JSON extension as it came over the wire.
package tv.athena.gift.core.giftapi.bean;

public class GiftBroInfo {
    public int propsId;
    public int count;
    public long senderuid;
    public String sendernickname = "";
    public long recveruid;
    public long realRecveruid;
    public String recvernickname = "";
    public String expend = "";
    public boolean isLoveDragonSend;
    public GiftInfo giftInfo;

    @Override
    public String toString() {
        return "GiftBroInfo{propsId=" + propsId + ", count=" + count + ", senderuid=" + senderuid
                + ", recveruid=" + recveruid + ", expend=" + expend + "}";
    }
}
