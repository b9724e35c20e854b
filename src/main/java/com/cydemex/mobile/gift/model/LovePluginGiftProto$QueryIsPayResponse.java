package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class LovePluginGiftProto$QueryIsPayResponse extends LovePluginGiftProto$BaseRequest {

    /**业务的返回码*/
    public int result;              //	Integer	非空
    /**应答状态点：
    0-正常
    1-未开通
    2-查询有误*/
    public int type;
    /**false: 未开通 true：已开通*/
    public boolean hasPay;
    /**
     * url starts empty. result and type are separate codes, and both default to 0.
     */
    public String url = ""; //url
}
