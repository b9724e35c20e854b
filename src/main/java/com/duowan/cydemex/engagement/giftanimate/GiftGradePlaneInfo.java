/*
 * Carries the data for one gift-grade plane: sender, receiver, gift icon, count, combo, level,
 * broadcast scope and, for the all-channel scope, a room ID. GiftGradePlaneView.setSendGiftInfo
 * reads these package-private fields directly.
 */
package com.duowan.cydemex.engagement.giftanimate;

import com.duowan.cydemex.util.DontProguardClass;

import java.io.Serializable;

@DontProguardClass
public class GiftGradePlaneInfo implements Serializable {
    public static final int kTypeSubChannel = 0;  // 子频道查看
    public static final int kTypeTopChannel = 1;  // 总频道查看
    public static final int kTypeAllChannel = 2; // 全频道查看，需要房间Id

    String sender;
    String receiver;
    String giftIcon;
    int broadcastType; //0子频道展示  1总频道展示  2全频道展示 , 当值为2时，需要多显示一条全频道展示的文案
    int level;
    int combo;
    long giftId;
    long count;

    String roomId;

    /**
     * Equality uses only level, giftId, count, sender and receiver, so two infos that differ only
     * in combo, broadcastType, giftIcon or roomId compare equal.
     */
    public boolean equals(Object obj) {
        if (obj instanceof GiftGradePlaneInfo) {
            GiftGradePlaneInfo info = (GiftGradePlaneInfo) obj;
            return level == info.level && giftId == info.giftId && count == info.count
                    && sender.equals(info.sender) && receiver.equals(info.receiver);
        } else {
            return false;
        }
    }

    /**
     * Copies all nine fields one by one; the string fields share the same references rather than
     * getting new strings.
     */
    protected GiftGradePlaneInfo copy() {
        GiftGradePlaneInfo newInfo = new GiftGradePlaneInfo();
        newInfo.broadcastType = this.broadcastType;
        newInfo.level = this.level;
        newInfo.giftId = this.giftId;
        newInfo.count = this.count;
        newInfo.sender = this.sender;
        newInfo.receiver = this.receiver;
        newInfo.giftIcon = this.giftIcon;
        newInfo.combo = this.combo;
        newInfo.roomId = this.roomId;
        return newInfo;
    }
}
