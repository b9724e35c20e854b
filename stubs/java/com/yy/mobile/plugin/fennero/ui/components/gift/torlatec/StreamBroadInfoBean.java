// Stand-in for the live platform's gift UI beans (com.yy.mobile.plugin.fennero.ui.components.gift.torlatec):
// one gift broadcast as the streamer ("torlatec") effect shows it.
package com.yy.mobile.plugin.fennero.ui.components.gift.torlatec;

import tv.athena.gift.core.giftapi.bean.GiftInfo;

public class StreamBroadInfoBean {
    public int propsId;
    public int count;
    public int usedChannel;
    public long senderuid;
    public String sendernickname;
    public long recveruid;
    public String recvernickname;
    public boolean isAllMic;
    public ComboInfo giftComboInfo;
    public GiftInfo giftInfo;
    /** The effect's own JSON (the sender's avatar as sendAvatar). */
    public String expend;

    @Override
    public String toString() {
        return "StreamBroadInfoBean{propsId=" + propsId + ", count=" + count + ", senderuid=" + senderuid
                + ", recveruid=" + recveruid + ", isAllMic=" + isAllMic + ", giftInfo=" + giftInfo + "}";
    }
}
