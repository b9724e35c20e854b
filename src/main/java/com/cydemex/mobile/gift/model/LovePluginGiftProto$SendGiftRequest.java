package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class LovePluginGiftProto$SendGiftRequest extends LovePluginGiftProto$BaseRequest {
    long propsId;              //	Long	请求参数(非空)
    long ssid;                 //	Long	请求参数(非空)
    int count;                 //	Integer	请求参数(非空)礼物数量
    /**
     * comboCnt starts at 1, unlike SendGiftMultipleRequest, where it starts at 0.
     */
    int comboCnt=1; // 请求参数
    long sid;                  //	Long	请求参数(非空)
    /**
     * The sender and receiver imids are strings here, while GiftSendAck carries them as longs.
     */
    String senderimid;       //	String	请求参数(非空)赠送礼物用户IMID
    long   senderuid; //	Long	请求参数(非空)赠送礼物用户UID
    String sendernickname; //	String	请求参数(非空)赠送礼物用户昵称
    int usedChannel; //	Int	请求参数(非空)（默认值：0）

    long   recveruid;  //	Long	请求参数(非空)接收用户yyno
    String  recverimid;//	String	请求参数(非空)接收用户imid
    String recvernickname; //	String	请求参数(非空)接收用户昵称
    String expand;//	String	请求参数(非空)
    String payGateOrderId;//	String

}
