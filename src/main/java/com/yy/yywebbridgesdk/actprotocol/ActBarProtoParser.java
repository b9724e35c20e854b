/*
 * Converts between byte arrays and ActBarProtocol messages for the channel top-bar activity
 * exchange between web page and app. Each parse method wraps the incoming bytes in a ByteString
 * and lets the message's unString fill its fields. The pack method builds a PBaseInfoReq with
 * default int fields, merges the caller's maps over them, and serialises it through packProtol. A
 * single lazily created instance is shared, and it keeps no per-call state.
 */
package com.yy.yywebbridgesdk.actprotocol;

import com.duowan.cydemex.publess.yyprotocol.core.ByteString;
import com.duowan.cydemex.publess.yyprotocol.core.Uint32;
import com.yy.baseprotocol.protocol.IBaseProtocol;
import com.yy.yywebbridgesdk.actprotocol.protocol.ActBarProtocol;

import java.util.Map;

/**
 * 频道topbar活动web页和app交互解析类
 */
public class ActBarProtoParser {
    private final static String TAG = "ActBarProtoParser";

    private volatile static ActBarProtoParser mActBarProtoParser = null;

    public static ActBarProtoParser instance() {
        // Every call takes the class lock, so concurrent first calls still create only one
        // instance.
        synchronized (ActBarProtoParser.class) {
            if (mActBarProtoParser == null) {
                mActBarProtoParser = new ActBarProtoParser();
            }
            return mActBarProtoParser;
        }
    }

    private ActBarProtoParser() {

    }

    public ActBarProtocol.PBaseInfoResp parseActBarInfoRespData(byte[] data){
        ActBarProtocol.PBaseInfoResp resp = new ActBarProtocol.PBaseInfoResp();
        resp.unString(new ByteString(data));
        return resp;
    }

    public ActBarProtocol.PActMsgBroResp parseTouchuanMsgBCData(byte[] data){
        ActBarProtocol.PActMsgBroResp resp = new ActBarProtocol.PActMsgBroResp();
        resp.unString(new ByteString(data));
        return resp;
    }

    public ActBarProtocol.PCommDailyPKInfo parseCommDailyPKInfoData(byte[] data){
        ActBarProtocol.PCommDailyPKInfo resp = new ActBarProtocol.PCommDailyPKInfo();
        resp.unString(new ByteString(data));
        return resp;
    }

    // 默认项：version、topSid、subSid、terminal、topMicUid，可被 intInfo 覆盖
    public byte[] packgeQueryActBarInfoData(long HuyaSid, long HuyaSsid, Map<String, Uint32> intInfo, Map<String, String> extraInfo) {
        ActBarProtocol.PBaseInfoReq req = new ActBarProtocol.PBaseInfoReq();

        //加入基础字段
        req.mIntInfo.put("version", Uint32.toUInt(1));
        req.mIntInfo.put("topSid", Uint32.toUInt(HuyaSid));
        req.mIntInfo.put("subSid", Uint32.toUInt(HuyaSsid));
        req.mIntInfo.put("terminal", Uint32.toUInt(2));
        req.mIntInfo.put("topMicUid", Uint32.toUInt(0));

        // Caller entries are merged after the defaults, so a matching key replaces the default,
        // for example intInfo {"terminal": 3} sends terminal 3 instead of 2.
        if (!empty(intInfo)) {
            req.mIntInfo.putAll(intInfo);
        }

        // extraInfo goes into the string map mData, separate from the integer fields.
        if (!empty(extraInfo)) {
            req.mData.putAll(extraInfo);
        }

        //将请求结构体打包成数组(转化成二进制)
        return packProtol(req);
    }

    private byte[] packProtol(IBaseProtocol protolStruct) {
        ByteString requestBuffer = new ByteString();
        // This toString takes the buffer and serialises the struct into it; it is not
        // Object.toString.
        protolStruct.toString(requestBuffer);

        //将请求结构体打包成数组(转化成二进制)
        byte[] request = requestBuffer.getBytes();
        return request;
    }

    private boolean empty(Map<?, ?> data) {
        return data == null || data.isEmpty();
    }
}
