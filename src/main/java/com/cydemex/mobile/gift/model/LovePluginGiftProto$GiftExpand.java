package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;
import java.util.ArrayList;

@DontProguardClass
public class LovePluginGiftProto$GiftExpand implements Serializable {

    public ArrayList<LovePluginGiftProto$Tags> tags;
    public String multipleUseProps;
    public LovePluginGiftProto$GiftType giftType;
    public int maxPropsNum;
    /**
     * A boxed Boolean lets null mean the key was absent, which is distinct from false.
     */
    public Boolean anchorCanRecvProps;
}
