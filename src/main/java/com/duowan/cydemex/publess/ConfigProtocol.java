/*
 * Defines the wire messages for a mobile configuration exchange: a client request, a response
 * carrying config entries to apply and to delete, and a broadcast carrying a version and an
 * interval. All three share one max type and differ only in min type, so a receiver picks the
 * class by that pair before calling unString. Each class pushes its fields in a fixed order in
 * toString(ByteString) and pops them in the same order in unString; if the two orders drift apart,
 * every later field is read from the wrong bytes. The request doubles as a cache key through
 * equals and hashCode.
 */
package com.duowan.cydemex.publess;

import com.duowan.yylove.publess.protos.IEntProtocol;
import com.duowan.cydemex.publess.yyprotocol.core.ByteString;
import com.duowan.cydemex.publess.yyprotocol.core.Int64;
import com.duowan.cydemex.publess.yyprotocol.core.MarshalContainer;
import com.duowan.cydemex.publess.yyprotocol.core.Pack;
import com.duowan.cydemex.publess.yyprotocol.core.Uint32;
import com.duowan.cydemex.publess.yyprotocol.core.UnmarshalContainer;
import com.duowan.cydemex.publess.yyprotocol.core.Unpack;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.example.configcenter.CacheKey;

import java.util.HashMap;
import java.util.Map;

public class ConfigProtocol {

    /**
     * mobile 区域 插件请求配置
     */
    public static final class MsgMinType {
        /**
         * 请求
         */
        public static final Uint32 MOB_CONFIG_REQUEST = new Uint32(0x01);
        /**
         * 响应
         */
        public static final Uint32 MOB_CONFIG_RESPONSE = new Uint32(0x02);
        /**
         * 更新
         */
        public static final Uint32 MOB_CONFIG_BROADCAST = new Uint32(0x03);


    }

    //mobile cfg 类型
    public static final class MsgMaxType {
        public static final Uint32 MOB_CONFIG = new Uint32(3314);// 0x0cf2
    }

    /**
     * The two values a request can put in bssMode.
     */
    public static final class BssMode {
        /**
         * 最新的配置
         */
        public static final String NEWEST = "newest";
        /**
         * 全量最新的配置
         */
        public static final String ALL = "all";
    }

    /**
     * Request payload; as a CacheKey, two requests count as the same key when bssCode, bssVersion,
     * bssMode, net and the user id match, whatever their device, app or extendInfo fields hold.
     */
    public static class MobConfigRequestMsg implements IEntProtocol, CacheKey {
        //最后请求成功的数据表达式对应的版本号
        public String bssCode;
        /**
         * Version that goes with bssCode; the two travel together in the packed bytes and in
         * equals.
         */
        public Int64 bssVersion;

        //版本 newest.(全量接口) all
        public String bssMode;

        //app版本号
        public String version;
        //客户端简称
        public String client;
        //操作系统版本
        public String osVersion;
        //市场
        public String market;
        //网络类型 wifi
        public String net;
        //运营商标识
        public String isp;
        //机器型号
        public String model;
        //CacheKey 需要
        private long uid = LoginApi.INSTANCE.getUid();


        //扩展字段
        public Map<String, String> extendInfo = new HashMap<>();

        @Override
        public void toString(ByteString byteString) {
            // Wire order is bssCode, bssVersion, bssMode, the seven app and device strings, then
            // extendInfo as a map; uid is never written, so it only affects the cache key.
            final Pack pack = new Pack();
            pack.push(bssCode);
            pack.push(bssVersion);
            pack.push(bssMode);
            pack.push(version);
            pack.push(client);
            pack.push(osVersion);
            pack.push(market);
            pack.push(net);
            pack.push(isp);
            pack.push(model);
            MarshalContainer.marshalMapStringString(pack, extendInfo);
            byteString.setBytes(pack.toBytes());
        }

        @Override
        public void unString(ByteString byteString) {
            // Pops in exactly the order toString pushed, so a new field must be added at the same
            // position on both sides.
            Unpack unpack = new Unpack(byteString.getBytes());
            bssCode = unpack.popString();
            bssVersion = unpack.popInt64();
            bssMode = unpack.popString();
            version = unpack.popString();
            client = unpack.popString();
            osVersion = unpack.popString();
            market = unpack.popString();
            net = unpack.popString();
            isp = unpack.popString();
            model = unpack.popString();
            // The map is filled through the instance passed in, which is why extendInfo is created
            // at declaration and must not be null here.
            UnmarshalContainer.unmarshalMapStringString(unpack, extendInfo);
        }

        @Override
        public Uint32 getMaxType() {
            return MsgMaxType.MOB_CONFIG;
        }

        @Override
        public Uint32 getMinType() {
            return MsgMinType.MOB_CONFIG_REQUEST;
        }

        @Override
        public String toString() {
            return "MobConfigRequestMsg{" +
                    "bssCode='" + bssCode + '\'' +
                    ", bssVersion=" + bssVersion +
                    ", bssMode='" + bssMode + '\'' +
                    ", version='" + version + '\'' +
                    ", client='" + client + '\'' +
                    ", osVersion='" + osVersion + '\'' +
                    ", market='" + market + '\'' +
                    ", net='" + net + '\'' +
                    ", isp='" + isp + '\'' +
                    ", model='" + model + '\'' +
                    ", extendInfo=" + extendInfo +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof MobConfigRequestMsg) {
                MobConfigRequestMsg msg = (MobConfigRequestMsg) o;
                // Only five fields take part, so requests that differ only in version, client,
                // osVersion, market, isp, model or extendInfo are equal; uid is read from the
                // login state when the object is built, so the same parameters under another user
                // give a different key.
                return bssCode.equals(msg.bssCode) && bssVersion.equals(msg.bssVersion) && bssMode.equals(msg.bssMode) && net.equals(msg.net) && uid == msg.uid;

            }
            return false;
        }

        @Override
        public int hashCode() {
            // Chains the same five fields as equals with the usual multiply-by-31 mix, so equal
            // requests hash alike; the uid term folds 64 bits into 32 by XOR of the two halves,
            // e.g. uid 1 gives 1 and uid 2^32 also gives 1.
            int result = bssCode.hashCode();
            result = 31 * result + bssVersion.hashCode();
            result = 31 * result + bssMode.hashCode();
            result = 31 * result + net.hashCode();
            result = 31 * result + (int) (uid ^ (uid >>> 32));
            return result;
        }


    }

    /**
     * Server reply to a request, identified by the same max type and the response min type.
     */
    public static class MobConfigResponseMsg implements IEntProtocol {
        //响应结果
        public Uint32 result;
        public String bssCode;
        //缓存的配置版本号
        public Int64 bssVersion;
        public String bssMode;
        //配置内容
        public Map<String, String> configs = new HashMap<>();
        //删除配置内容
        public Map<String, String> deletes = new HashMap<>();
        //扩展字段
        public Map<String, String> extendInfo = new HashMap<>();

        @Override
        public void toString(ByteString byteString) {
            // Wire order is result, bssCode, bssVersion, bssMode, then the maps configs, deletes
            // and extendInfo in that order.
            final Pack pack = new Pack();
            pack.push(result);
            pack.push(bssCode);
            pack.push(bssVersion);
            pack.push(bssMode);
            MarshalContainer.marshalMapStringString(pack, configs);
            MarshalContainer.marshalMapStringString(pack, deletes);
            MarshalContainer.marshalMapStringString(pack, extendInfo);
            byteString.setBytes(pack.toBytes());
        }

        @Override
        public void unString(ByteString byteString) {
            Unpack unpack = new Unpack(byteString.getBytes());
            result = unpack.popUint32();
            bssCode = unpack.popString();
            bssVersion = unpack.popInt64();
            bssMode = unpack.popString();
            // The three maps come back in push order; since all three share one key and value
            // type, swapping two calls would still decode but would put delete entries into
            // configs.
            UnmarshalContainer.unmarshalMapStringString(unpack, configs);
            UnmarshalContainer.unmarshalMapStringString(unpack, deletes);
            UnmarshalContainer.unmarshalMapStringString(unpack, extendInfo);
        }

        @Override
        public Uint32 getMaxType() {
            return MsgMaxType.MOB_CONFIG;
        }

        @Override
        public Uint32 getMinType() {
            return MsgMinType.MOB_CONFIG_RESPONSE;
        }

        @Override
        public String toString() {
            return "MobConfigResponseMsg{" +
                    "result=" + result +
                    ", bssCode='" + bssCode + '\'' +
                    ", bssVersion=" + bssVersion +
                    ", bssMode='" + bssMode + '\'' +
                    ", configs=" + configs +
                    ", deletes=" + deletes +
                    ", extendInfo=" + extendInfo +
                    '}';
        }
    }

    /**
     * Server push with a bssCode, its version and an interval; it carries no config entries
     * itself.
     */
    public static class MobConfigBroadcastMsg implements IEntProtocol {
        //最后成功请求的数据表达式对应的版本号
        public String bssCode;
        public Int64 bssVersion;
        public Uint32 interval;

        @Override
        public void toString(ByteString byteString) {
            final Pack pack = new Pack();
            pack.push(bssCode);
            pack.push(bssVersion);
            pack.push(interval);
            byteString.setBytes(pack.toBytes());
        }

        @Override
        public void unString(ByteString byteString) {
            // Mirrors the push order of bssCode, bssVersion, interval in toString.
            Unpack unpack = new Unpack(byteString.getBytes());
            bssCode = unpack.popString();
            bssVersion = unpack.popInt64();
            interval = unpack.popUint32();
        }

        @Override
        public Uint32 getMaxType() {
            return MsgMaxType.MOB_CONFIG;
        }

        @Override
        public Uint32 getMinType() {
            return MsgMinType.MOB_CONFIG_BROADCAST;
        }

        @Override
        public String toString() {
            return "MobConfigBroadcastMsg{" +
                    "bssCode='" + bssCode + '\'' +
                    ", bssVersion=" + bssVersion +
                    ", interval=" + interval +
                    '}';
        }
    }
}
