package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

import java.util.ArrayList;
import java.util.List;

@DontProguardClass
public class LovePluginGiftProto$IsGetGiftResp extends LovePluginGiftProto$BaseRequest {
    public String  message = "";  //String 应答参数(非空)
    public int  result;  //	Integer	应答参数(非空)
    /**
     * propsList starts empty. PropItem has no toString, so each entry prints as its default object
     * string.
     */
    public List<LovePluginGiftProto$PropItem> propsList = new ArrayList<>();

    @Override
    public String toString() {
        return "IsGetGiftResp{" +
                "result=" + result +
                ", message='" + message + '\'' +
                ", propsList=" + propsList +
                '}';
    }
}
