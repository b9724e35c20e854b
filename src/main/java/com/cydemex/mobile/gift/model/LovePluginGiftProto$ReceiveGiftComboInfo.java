package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class LovePluginGiftProto$ReceiveGiftComboInfo {
    public int comboHits; //当前连击数
    public int comboHitsEffectLevel; // 连击数对应的等级
    public int needComboHitsToBroadcastAllSid;
    public int needVirtPriceSumToBroadcastAllSid;
    /**
     * isFinishCombo is a string, not a boolean, so compare its text.
     */
    public String isFinishCombo;   // 是否是连击结束
    public int nextComboHits;
    public int nextBroadcastType;

    @Override
    public String toString() {
        // This output is printed in full inside ReceiveGiftExpandInfo.toString.
        return "ReceiveGiftComboInfo{" +
                "comboHits=" + comboHits +
                ", comboHitsEffectLevel=" + comboHitsEffectLevel +
                ", needComboHitsToBroadcastAllSid=" + needComboHitsToBroadcastAllSid +
                ", needVirtPriceSumToBroadcastAllSid=" + needVirtPriceSumToBroadcastAllSid +
                ", isFinishCombo='" + isFinishCombo + '\'' +
                ", nextComboHits=" + nextComboHits +
                ", nextBroadcastType=" + nextBroadcastType +
                '}';
    }
}
