package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class LovePluginGiftProto$QueryIsPayRequest extends LovePluginGiftProto$BaseRequest {
    boolean returnUrl;        //	Boolean	非空	默认值false
    /**
     * type 0 is also the int default, so leaving it unset selects that query.
     */
    int type;             //	Integer	非空	默认值0，0:查询VIP或超能联盟(优先), 1:超能联盟, 2:VIP
    String  ticket = "";  //String 请求参数(非空)
}
