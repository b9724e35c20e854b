/*
 * Builds and parses the generic mobile packet: a head with a 16-bit max type, a 16-bit min type
 * and a map of 16-bit keys to strings, followed by an opaque body. MobPacket hands the head to
 * MobHead.marshall and unmarshall, then handles the body itself, accepting either the default
 * length prefix or a 32-bit one. The typed getters and setters of MobHead all go through getExtend
 * and setExtend, which wrap a KeyEnum number in a Uint16 and store values as strings, so numbers
 * are turned to decimal text when set and parsed back when read.
 */
package com.duowan.cydemex.publess.protos;

import android.annotation.SuppressLint;
import android.content.Context;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.util.MobileUtils;
import com.duowan.cydemex.publess.yyprotocol.core.ByteString;
import com.duowan.cydemex.publess.yyprotocol.core.ByteStringable;
import com.duowan.cydemex.publess.yyprotocol.core.MarshalContainer;
import com.duowan.cydemex.publess.yyprotocol.core.Marshallable;
import com.duowan.cydemex.publess.yyprotocol.core.Pack;
import com.duowan.cydemex.publess.yyprotocol.core.Uint16;
import com.duowan.cydemex.publess.yyprotocol.core.UnmarshalContainer;
import com.duowan.cydemex.publess.yyprotocol.core.Unpack;
import com.duowan.cydemex.util.MarketUtils;
import com.duowan.cydemex.util.StringUtils;
import com.yy.hiidostatis.api.WellatoSDK;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PMobcli {

    public static final int MAX_TYPE_START = 20000;
    public static final String CONTENT_TYPE_PROTOBUF = "protobuf";

    private static final String TAG = "PMobcli";

    /**
     * Head first, body second; toString and unString must keep that order.
     */
    public static class MobPacket implements ByteStringable {
        public MobHead head = new MobHead();
        public byte[] data = new byte[]{};

        @Override
        public void toString(ByteString byteString) {
            final Pack pack = new Pack();
            head.marshall(pack); //push types and extend
            pack.push(data);
            byteString.setBytes(pack.toBytes());
        }

        @Override
        public void unString(ByteString byteString) {
            final byte[] bytes = byteString.getBytes();

            final Unpack unpack = new Unpack(bytes);
            head.unmarshall(unpack); //pop types and extend
            data = unpack.popBytes();

            // an empty body with bytes left means the body has a 32-bit length prefix
            if (data.length == 0 && unpack.size() > 0) {

                try {
                    data = unpack.popBytesUint32();

                } catch (Throwable e) {
                    // The error logs the uri as max.min together with the whole packet's bytes,
                    // then rethrows unchecked so a broken body is not passed on as an empty one.
                    String content = "popBytesUint32 error, uri=" + head.maxType.intValue() + "." +
                            head.minType.intValue() + " ,fullPacket=" + Arrays.toString(bytes);
                    MLog.error(TAG, content);
                    throw new RuntimeException(content, e);
                }
            }
        }
    }

    @SuppressLint("UseSparseArrays")
    public static class MobHead implements Marshallable {
        /**
         * Suffix added to the app-data id to mark a request that expects no receive timeout;
         * isReceiveTimeout checks for it.
         */
        public static final String RECEIVE_TIMEOUT_FALSE_FLAG = "-T";

        public Uint16 maxType = new Uint16(0x0);
        public Uint16 minType = new Uint16(0x0);

        /**
         * Header extension values keyed by KeyEnum numbers; every value is a string, with numbers
         * stored as decimal text.
         */
        public Map<Uint16, String> extend = new HashMap<Uint16, String>();

        // extend
        public enum KeyEnum {
            Invalid_Key(0),
            Subcid_Key(1),// subcid of anchor
            Platform_Key(2),// PlatformEnum value
            Deviceid_Key(3),// device id
            LoginType_Key(4),
            AppData_Key(5), // request ID
            Version_Key(6), // app版本号
            Tag_MobileActName_key(7),
            Tag_MobileAct_id(8),
            Tag_MobileJsonp_key(9),
            Tag_ContentType_key(10),
            Tag_Anchor_uid(20),
            Tag_Pts(21),
            TestEnv_ToIpPort_Key(60001),
            TestEnv_ToNameGroup_Key(60003),

            Hdid_Key(65011),
            Channel_Key(65013),
            AppID_Key(65012);

            private int v = 0;

            KeyEnum(int v) {
                this.v = v;
            }

            public int getValue() {
                return this.v;
            }

        }

        /**
         * The wire value is the ordinal, so Invalid is 0, Android 1, IPhone 2 and WPhone 3;
         * reordering the constants changes what is sent.
         */
        public enum PlatformEnum {
            Invalid_Platform, Android_Platform, IPhone_Platform, WPhone_Platform;

            public static PlatformEnum getPlatformEnum(int v) {
                // Out-of-range numbers are clamped rather than rejected: -5 becomes
                // Invalid_Platform and 9 becomes WPhone_Platform, the last constant.
                if (v < 0) {
                    v = 0;
                } else if (v >= values().length) {
                    v = values().length - 1;
                }
                return PlatformEnum.values()[v];
            }

            public int getValue() {
                return ordinal();
            }
        }

        public long getSubCid() {
            String cid = getExtend(KeyEnum.Subcid_Key.getValue());

            long uSubcid = 0;
            // A missing subcid throws here just like bad text does, and the empty catch turns both
            // into 0.
            try {
                uSubcid = Long.valueOf(cid);
            } catch (Exception e) {
            }

            return uSubcid;
        }

        public PlatformEnum getPlatform() {
            String platform = getExtend(KeyEnum.Platform_Key
                    .getValue());

            // A missing or unparsable platform stays 0, which getPlatformEnum turns into
            // Invalid_Platform.
            int p = 0;
            try {
                p = Integer.valueOf(platform);
            } catch (Exception e) {
            }

            return PlatformEnum.getPlatformEnum(p);
        }

        public void setTestEnvIpPort(String ip, int port) {
            setExtend(KeyEnum.TestEnv_ToIpPort_Key.getValue(), ip + ":" + port);
        }

        public void setTestEnvNameGroup(String name, int group) {
            // Stored as one "name:group" string, e.g. name "a" and group 2 give "a:2".
            setExtend(KeyEnum.TestEnv_ToNameGroup_Key.getValue(), name + ":" + group);
        }

        public long getAnchorUid() {
            return StringUtils.safeParseLong(getExtend(KeyEnum.Tag_Anchor_uid.getValue()));
        }

        public long getPTS() {
            return StringUtils.safeParseLong(getExtend(KeyEnum.Tag_Pts.getValue()));
        }

        public void setAppData() {
            UUID uuid = UUID.randomUUID();
            setExtend(KeyEnum.AppData_Key.getValue(), String.valueOf(uuid));
        }

        public void setAppData(boolean receiveTimeout) {
            // Each call makes a fresh random UUID as the request id; when receiveTimeout is false
            // the suffix is appended, so the flag travels inside the id itself.
            StringBuilder builder = new StringBuilder(UUID.randomUUID().toString());
            if (!receiveTimeout) {
                builder.append(RECEIVE_TIMEOUT_FALSE_FLAG);
            }
            setExtend(KeyEnum.AppData_Key.getValue(), builder.toString());
        }

        public boolean isReceiveTimeout() {
            // True unless the id ends with the suffix, so ids set by the no-argument setAppData
            // count as expecting a timeout.
            return !getAppData().endsWith(RECEIVE_TIMEOUT_FALSE_FLAG);
        }

        public void setChannel() {
            String channelId = MarketUtils.getChannelID(GlobalAppManager.application().getApplicationContext());
            setExtend(KeyEnum.Channel_Key.getValue(), channelId);
        }

        public void setHdid() {
            Context context = GlobalAppManager.application().getApplicationContext();
            // Skipped when there is no application context; any error from the SDK is only logged,
            // leaving whatever hdid was set before.
            if (context != null) {
                try {
                    setExtend(KeyEnum.Hdid_Key.getValue(), WellatoSDK.instance().getHdid(context));
                } catch (Throwable e) {
                    MLog.error(TAG, "Set hdid error", e);
                }
            }
        }

        public String getAppData() {
            return getExtend(KeyEnum.AppData_Key.getValue());
        }

        public long getAppDataLong() {
            try {
                // Returns 0 whenever the id is not a decimal long, which covers an absent id and
                // the UUID ids that setAppData writes.
                return Long.parseLong(getExtend(KeyEnum.AppData_Key.getValue()));
            } catch (NumberFormatException e) {
                return 0L;
            }
        }

        public String getAppId() {
            return getExtend(KeyEnum.AppID_Key.getValue());
        }

        public String getChannel() {
            return getExtend(KeyEnum.Channel_Key.getValue());
        }

        public String getContentType() {
            return getExtend(KeyEnum.Tag_ContentType_key.getValue());
        }

        public String getDevicesId() {
            return getExtend(KeyEnum.Deviceid_Key.getValue());
        }


        public String getExtend(int key) {
            // Returns null for a key that was never set.
            return extend.get(new Uint16(key));
        }

        public String getHdid() {
            return getExtend(KeyEnum.Hdid_Key.getValue());
        }

        public String getVersion() {
            return getExtend(KeyEnum.Version_Key.getValue());
        }

        /**
         * Order is max type, min type, then the extend map; unmarshall pops in the same order and
         * MobPacket writes the body right after.
         */
        public void marshall(Pack paramPack) {
            paramPack.push(maxType);
            paramPack.push(minType);
            MarshalContainer.marshalMapUint16String(paramPack, extend);
        }

        public void setAnchorUid(long uid) {
            setExtend(KeyEnum.Tag_Anchor_uid.getValue(), String.valueOf(uid));
        }

        public void setAppId() {
            setExtend(KeyEnum.AppID_Key.getValue(), "cydemex");
        }

        public void setDevicesId() {
            setExtend(KeyEnum.Deviceid_Key.getValue(), MobileUtils.INSTANCE.getDeviceUniqueID());
        }

        public void setExtend(int key, int v) {
            setExtend(key, String.valueOf(v));
        }

        public void setExtend(int key, String value) {
            // A later call with the same key replaces the earlier value, so each setter here
            // overwrites rather than adds.
            extend.put(new Uint16(key), value);
        }

        public void setPTS(long uPts) {
            setExtend(KeyEnum.Tag_Pts.getValue(), String.valueOf(uPts));
        }

        public void setPlatformAndroid() {
            setExtend(KeyEnum.Platform_Key.getValue(), PlatformEnum.Android_Platform.getValue());
        }

        public void setPlatformIphone() {
            setExtend(KeyEnum.Platform_Key.getValue(), PlatformEnum.IPhone_Platform.getValue());
        }

        public void setPlatformWinphone() {
            setExtend(KeyEnum.Platform_Key.getValue(), PlatformEnum.WPhone_Platform.getValue());
        }

        public void setProtobufContentType() {
            setExtend(KeyEnum.Tag_ContentType_key.getValue(), "protobuf");
        }

        public void setSubCid(long cid) {
            setExtend(KeyEnum.Subcid_Key.getValue(), String.valueOf(cid));
        }


        public void setVersion() {
            setExtend(KeyEnum.Version_Key.getValue(), "3.9.1");
        }

        /**
         * The two types must be popped before the map, matching marshall; the map is filled into
         * the existing extend instance.
         */
        public void unmarshall(Unpack paramUnpack) {

            maxType = paramUnpack.popUint16();
            minType = paramUnpack.popUint16();

            UnmarshalContainer.unmarshalMapUint16String(paramUnpack, extend);
        }
    }
}
