package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;
import java.util.ArrayList;

@DontProguardClass
public class LovePluginGiftProto$GiftListAck implements Serializable {
    String md5Version;
    String expand; //扩展字段
    ArrayList<LovePluginGiftProto$PropInfo> propsList;
    /**
     * seq is a String here, while the request headers carry seq as a long.
     */
    String seq;
    int result; // 应答参数(非空)
    int appId;
    long uid;
    int cmd;
    int usedChannel;
}
