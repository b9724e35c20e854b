package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class LovePluginGiftProto$GetGiftResp extends LovePluginGiftProto$BaseRequest {
    /**
     * message starts empty, and result stays 0 until a response is parsed.
     */
    String message = "";  //String 应答参数(非空)
    int result;  //	Integer	应答参数(非空)
}
