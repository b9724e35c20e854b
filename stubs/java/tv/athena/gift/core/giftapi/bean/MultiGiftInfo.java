// Stand-in for the outside gift service SDK (tv.athena.gift): the broadcast of one gift sent to
// several receivers at once; recverUserInfosJson lists the receivers as a JSON array.
package tv.athena.gift.core.giftapi.bean;

public class MultiGiftInfo {
    public long propsId;
    public long senderUid;
    public String recverUserInfosJson = "";
    public String expend = "";
    public GiftInfo giftInfo;
    public long count;
    public long usedChannel;
    public long appId;
    public String senderUserInfoJson = "";
    public String sendernickname = "";
    public java.util.List<TargetUser> targetUsers = new java.util.ArrayList<>();

    /** One receiver of the gift. */
    public static class TargetUser {
        public long uid;
        public String nickName = "";
        public String yyno = "";
    }

    @Override
    public String toString() {
        return "MultiGiftInfo{propsId=" + propsId + ", senderUid=" + senderUid + ", receivers=" + recverUserInfosJson + "}";
    }
}
