package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class LovePluginGiftProto$GiftPackInfo {
    int appId;
    List<LovePluginGiftProto$GiftPackItemInfo> userPropsList;

    @Override
    public String toString() {
        // userPropsList prints through each item's toString, or as null when the list is absent.
        return "GiftPackInfo{" +
                "appId=" + appId +
                ", userPropsList=" + userPropsList +
                '}';
    }
}
