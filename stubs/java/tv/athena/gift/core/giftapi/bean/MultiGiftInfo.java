// Stand-in for the outside gift service SDK (tv.athena.gift): the broadcast of one gift sent to
// several receivers at once; recverUserInfosJson lists the receivers as a JSON array.
package tv.athena.gift.core.giftapi.bean;

public class MultiGiftInfo {
    public int propsId;
    public long senderUid;
    public String recverUserInfosJson = "";
    public String expend = "";
    public GiftInfo giftInfo;

    @Override
    public String toString() {
        return "MultiGiftInfo{propsId=" + propsId + ", senderUid=" + senderUid + ", receivers=" + recverUserInfosJson + "}";
    }
}
