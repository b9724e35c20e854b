package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class LovePluginGiftProto$IsPayedIn1MonthResp extends LovePluginGiftProto$BaseRequest {
    String  message = "";  //String 应答参数(非空)
    int result;  //	Integer	应答参数(非空)
    /**
     * hasPay defaults to false, which reads as "not paid" when the key is absent.
     */
    boolean hasPay;  //	Boolean	应答参数(非空)false未支付过，true支付过
}
