package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class LovePluginGiftProto$GiftPackageAck {
    int result;
    List<LovePluginGiftProto$GiftPackInfo> userPropsList;

    @Override
    public String toString() {
        // The nested lists print through the GiftPackInfo and GiftPackItemInfo toString methods.
        return "GiftPackageAck{" +
                "result=" + result +
                ", userPropsList=" + userPropsList +
                '}';
    }
}
