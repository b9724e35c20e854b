package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;
import java.util.Map;

@DontProguardClass
public class LovePluginGiftProto$GiftType implements Serializable {

    /**
     * Both the keys and the values are kept as raw strings.
     */
    Map<String, String> giftsMap;
}
