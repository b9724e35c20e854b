package com.cydemex.mobile.gift.model;

import androidx.annotation.Nullable;

import com.yy.mobile.util.DontProguardClass;
import com.cydemex.mobile.user.ixbebex.IxbeBexExtInfo;

import java.util.List;

@DontProguardClass
public class LovePluginGiftProto$ReceiveGiftExpandInfo {
    /**
     * This defaults to true, so counts stay hidden unless the payload says otherwise.
     */
    public boolean giftHideCount = true;
    public boolean isTaoHuaQian;
    /**
     * -1 marks that no logo index was given; the same holds for targetLogoIndex.
     */
    public int sendLogoIndex = -1;
    public String sendNickAudited = "";
    public String senderAvatarAudited = "";
    public int targetLogoIndex = -1;
    public String targetNickAudited = "";
    public String targetAvatarAudited = "";
    public String nickExt = "";
    //单人礼物 和多人礼物
    public long target = 0;        // 接收礼物用户
    public Long targetMicCompere;
    public String senderAvatar;//String    赠送礼物用户头像
    //多人礼物
    /**
     * 是否选择了全麦
     */
    public String toUsedMulti = "0";
    /**
     * 多人礼物的数量
     * 是否为多人礼物 0为非 大于0为 多人礼物
     */
    public int multiCount = 0;
    /**
     * 多人礼物的礼物id
     */
    public int multiGiftId = 0;
    /**
     * 接收礼物用户的个数
     */
    public int receiversNum = 0;
    public String sendNick; //赠送礼物用户昵称（非空）
    public String mp4_ext;
    @Nullable
    public String graffitiSvgaUrl;//	String	涂鸦礼物对应的svga地址，不是涂鸦，该字段为null
    public String multiGift = "";//String	多人赠送信息
    /**
     * 送礼时间戳
     */
    public long timestamp;//	    Long	应答参数（非空)
    public Long topASid;

    public int unsupportCombo;
    public String extInfo;
    public long channelShortId;
    public IxbeBexExtInfo ixbeBexExtInfo;//昵称秀信息
    public LovePluginGiftProto$ReceiveGiftComboInfo comboInfo;

    public String displayTextForNickExt; //昵称秀
    public List<String> displayIcons; // 显示icon

    public int isMultipleReceivers;//是否为多人礼物 ,用于客户端判断当前礼物是单人礼物还是多人礼物,0 为单人 >=1为多人赠送礼物

    public Long sid; // 房间Sid
    public Long ssid;//  房间频道ssid
    public String targetName;//String	接收礼物用户昵称（非空）
    public int noble;                  // 送礼者贵族等级
    public int sendNobleId = -1;
    public int lotteryPropId;
    public int lotteryPropCnt;

    public long enemySsid; //  Long	接收礼物的另一直播间的ssid
    public Long subSid;    // 可空	显示用ssid

    public Long topSid; // topsid 可空    房间显示用sid

    public String displayText;
    public String displayTextForH5;

    /**
     * These default to -1 rather than null. isDistributionGift unboxes origPropId, so it must
     * never be set to null.
     */
    public Long origPropId = -1L;
    public Integer origPropCnt = -1;

    /**
     * Prefers the display topSid and falls back to sid when topSid is null or 0. Example: topSid 0
     * with sid 123 returns 123. The result is null when both are null.
     */
    public Long getSid() {
        // The null check must come first, because comparing with 0 unboxes the Long.
        if (topSid == null || topSid == 0) {
            return sid;
        }

        return topSid;
    }

    /**
     * Same rule as getSid: a non-zero subSid wins, otherwise ssid is returned, which may be null.
     */
    public Long getSsid() {
        if (subSid == null || subSid == 0) {
            return ssid;
        }

        return subSid;
    }

    /**
     * Only the exact string "1" counts. The default "0", null or any other text means not all mic.
     */
    public boolean isAllMic() {
        return "1".equals(toUsedMulti);
    }

    /**
     * origPropId starts at -1, so this is false until a positive id is set.
     */
    public boolean isDistributionGift() {
        return origPropId > 0;
    }

    @Override
    public String toString() {
        // Avatars, multiGift, mp4_ext and extInfo are left out of this log text.
        return "ReceiveGiftExpandInfo{" +
                "targetName='" + targetName + '\'' +
                ", targetNick='" + targetNick + '\'' +
                ", sendNick='" + sendNick + '\'' +
                ", enemySsid=" + enemySsid +
                ", target=" + target +
                ", noble=" + noble +
                ", sendNobleId=" + sendNobleId +
                ", graffitiSvgaUrl='" + graffitiSvgaUrl + '\'' +
                ", comboInfo=" + comboInfo +
                ", isMultipleReceivers=" + isMultipleReceivers +
                ", unsupportCombo=" + unsupportCombo +
                ", isTaoHuaQian=" + isTaoHuaQian +
                ", lotteryPropId=" + lotteryPropId +
                ", lotteryPropCnt=" + lotteryPropCnt +
                ", toUsedMulti=" + toUsedMulti +
                ", topASid=" + topASid +
                ", sid=" + sid +
                ", ssid=" + ssid +
                ", topSid=" + topSid +
                ", subSid=" + subSid +
                ", displayText=" + displayText +
                ", displayTextForNickExt=" + displayTextForNickExt +
                ", displayIcons=" + displayIcons +
                ",displayTextForH5=" + displayTextForH5 +
                '}';
    }

    /**
     * Declared after toString but still printed by it.
     */
    public String targetNick; //接收礼物用户昵称（非空）
}
