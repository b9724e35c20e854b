/*
 * Defines four message bodies of a binary protocol used by the activity bar. The three response
 * types decode a ByteString by wrapping its bytes in an Unpack and popping fields strictly in
 * their declared order, filling the existing map fields in place. The request type goes the other
 * way: it writes its two maps into a Pack and stores the bytes back into the ByteString. Each type
 * fills only one direction of IBaseProtocol, so the other method leaves its argument untouched,
 * and the field order here must match what the other side writes.
 */
package com.yy.yywebbridgesdk.actprotocol.protocol;

import com.duowan.cydemex.publess.yyprotocol.core.ByteString;
import com.duowan.cydemex.publess.yyprotocol.core.MarshalContainer;
import com.duowan.cydemex.publess.yyprotocol.core.Pack;
import com.duowan.cydemex.publess.yyprotocol.core.Uint32;
import com.duowan.cydemex.publess.yyprotocol.core.UnmarshalContainer;
import com.duowan.cydemex.publess.yyprotocol.core.Unpack;
import com.yy.baseprotocol.protocol.IBaseProtocol;

import java.util.HashMap;
import java.util.Map;

public class ActBarProtocol {
        /**
         * Decoded from received bytes in this fixed order: channel string, open flag as Uint32,
         * then the Uint32 map, the URL map and the data map.
         */
        public static class PBaseInfoResp implements IBaseProtocol {
                // 频道信息
                public String sChannelInfoStr = "";
                // 功能开关
                public Uint32 isActOpen = new Uint32(0);
                // 活动开关信息
                public Map<String, Uint32> mIntInfo = new HashMap<String, Uint32>();
                // 线上的公告地址等配置
                public Map<String, String> mUrlMap = new HashMap<String, String>();
                // 其他数据
                public Map<String, String> mData = new HashMap<String, String>();

                @Override
                public void unString(ByteString s) {
                        // Unpack reads the bytes sequentially, so each pop depends on the one
                        // before it having consumed exactly its own field.
                        Unpack up = new Unpack(s.getBytes());
                        sChannelInfoStr = up.popString();
                        isActOpen = up.popUint32();
                        // The existing map objects are handed to the unmarshal helpers to be
                        // filled, rather than new maps being assigned to the fields.
                        UnmarshalContainer.unmarshalMapStringUint32(up, mIntInfo);
                        UnmarshalContainer.unmarshalMapStringString(up, mUrlMap);
                        UnmarshalContainer.unmarshalMapStringString(up, mData);
                }

                /**
                 * This type is only decoded, so encoding writes nothing into s.
                 */
                @Override
                public void toString(ByteString s) {

                }

                /**
                 * Text form for logging; the Uint32 and map values print through their own
                 * toString methods.
                 */
                @Override
                public String toString() {
                        return "PBaseInfoResp{" +
                                "sChannelInfoStr='" + sChannelInfoStr + '\'' +
                                ", isActOpen=" + isActOpen +
                                ", mIntInfo=" + mIntInfo +
                                ", mUrlMap=" + mUrlMap +
                                ", mData=" + mData +
                                '}';
                }
        }

        /**
         * Only encoded: the Uint32 map is written first and the string map second, so the receiver
         * must read them in that order.
         */
        public static class PBaseInfoReq implements IBaseProtocol {
                // 活动开关
                // sActName <-> isShow
                public Map<String, Uint32> mIntInfo = new HashMap<String, Uint32>();
                // 活动名字              <-> 线上配置
                public Map<String, String> mData = new HashMap<String, String>();

                @Override
                public void toString(ByteString s) {
                        // A fresh Pack starts empty, so the output holds only these two maps.
                        Pack np = new Pack();
                        MarshalContainer.marshalMapStringUint32(np, mIntInfo);
                        MarshalContainer.marshalMapStringString(np, mData);

                        // The packed bytes are set on the caller's ByteString, which is how the
                        // encoded result is returned.
                        s.setBytes(np.toBytes());

                }

                /**
                 * This type is only sent, so decoding reads nothing from s.
                 */
                @Override
                public void unString(ByteString s) {

                }
        }

        /**
         * Broadcast body decoded as a string followed by a string-to-string map of extra values.
         */
        public static class PActMsgBroResp implements IBaseProtocol {
                // 活动广播json
                public String jsonStr = "";
                public Map<String, String> extendInfo = new HashMap<>();

                @Override
                public void unString(ByteString s) {
                        Unpack up = new Unpack(s.getBytes());
                        jsonStr = up.popString();
                        UnmarshalContainer.unmarshalMapStringString(up, extendInfo);
                }

                @Override
                public void toString(ByteString s) {

                }

                @Override
                public String toString() {
                        return "PActMsgBroResp{" +
                                "jsonStr='" + jsonStr + '\'' +
                                ", extendInfo=" + extendInfo +
                                '}';
                }
        }

        /**
         * Decoded as three maps in fixed order: Uint32 values first, then two string-to-string
         * maps.
         */
        public static class PCommDailyPKInfo implements IBaseProtocol {
                public Map<String, Uint32> mIntInfo = new HashMap<String, Uint32>();
                public Map<String, String> mStrInfo = new HashMap<String, String>();
                public Map<String, String> mData = new HashMap<String, String>();

                @Override
                public void unString(ByteString s) {
                        Unpack up = new Unpack(s.getBytes());
                        UnmarshalContainer.unmarshalMapStringUint32(up, mIntInfo);
                        UnmarshalContainer.unmarshalMapStringString(up, mStrInfo);
                        UnmarshalContainer.unmarshalMapStringString(up, mData);
                }

                @Override
                public void toString(ByteString s) {

                }

                @Override
                public String toString() {
                        return "PCommDailyPKInfo{" +
                                "mIntInfo=" + mIntInfo +
                                ", mStrInfo=" + mStrInfo +
                                ", mData=" + mData +
                                '}';
                }
        }
}
