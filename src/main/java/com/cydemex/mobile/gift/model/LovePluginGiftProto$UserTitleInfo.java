package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;

/**
 * 用户头衔信息
 */
@DontProguardClass
public class LovePluginGiftProto$UserTitleInfo implements Serializable {

    /**
     * Filled from GiftDesc.userTitleList as a list by parseUserTitleList.
     */
    public String userTitle;
    public String userTitleName;
    public int userTitleType;
}
