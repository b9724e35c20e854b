// Stand-in for the outside gift library (com.solvario.gift.buss): the sender's extension of a gift
// broadcast (target, the users' extra info, the first-send info and the channel it was sent in).
package com.solvario.gift.buss.bean;

import com.solvario.giftlib.uiwrapper.GiftLibWrapper;

import java.util.Map;

public class CCSendGiftExpand {
    private String target = "";
    private String extInfo;
    private Map<String, CCGiftUserInfo> extInfoV2;
    private String displayIcons;
    private CCFirstSendGiftInfo firstSendGiftInfo;
    private long channelShortId;

    public String getTarget() {
        return target == null ? "" : target;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public Map<String, CCGiftUserInfo> getExtInfoV2() {
        return extInfoV2;
    }

    public String getDisplayIcons() {
        return displayIcons;
    }

    public CCFirstSendGiftInfo getFirstSendGiftInfo() {
        return firstSendGiftInfo;
    }

    public long getChannelShortId() {
        return channelShortId;
    }

    /** The receiver's uid from target, or 0 when target is not a number. */
    public long getReceiverUid() {
        try {
            return Long.parseLong(getTarget());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * True when the gift was sent in the channel the panel is in. An expand without a channel, or
     * a panel that has not been told its channel, counts as the current channel.
     */
    public boolean isInCurrentChannel() {
        long current = GiftLibWrapper.INSTANCE.getCurrentSid();
        return channelShortId == 0 || current == 0 || channelShortId == current;
    }

    @Override
    public String toString() {
        return "CCSendGiftExpand{target=" + target + ", channel=" + channelShortId + ", first=" + firstSendGiftInfo + "}";
    }
}
