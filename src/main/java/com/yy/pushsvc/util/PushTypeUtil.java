package com.yy.pushsvc.util;

import com.yy.pushsvc.thirdparty.ThirdPartyPushType;

/**
 * The channel numbers that the push broadcasts carry as "ChannelType", and their names.
 */
public class PushTypeUtil {

    public static final int CHANNEL_YYPUSH = 0;
    public static final int CHANNEL_XIAOMI = 1;
    public static final int CHANNEL_HUAWEI = 2;
    public static final int CHANNEL_MEIZU = 3;
    public static final int CHANNEL_UMENG = 4;
    public static final int CHANNEL_GETUI = 5;
    public static final int CHANNEL_OPPO = 6;
    public static final int CHANNEL_VIVO = 7;
    public static final int CHANNEL_JIGUANG = 67;

    private static final String[] NAMES = {ThirdPartyPushType.PUSH_TYPE_YYPUSH, ThirdPartyPushType.PUSH_TYPE_XIAOMI,
            ThirdPartyPushType.PUSH_TYPE_HUAWEI, ThirdPartyPushType.PUSH_TYPE_MEIZU, ThirdPartyPushType.PUSH_TYPE_UMENG,
            ThirdPartyPushType.PUSH_TYPE_GETUI, ThirdPartyPushType.PUSH_TYPE_OPPO, ThirdPartyPushType.PUSH_TYPE_VIVO};

    public static String getChannelTypeFromInt(int type) {
        if (type == CHANNEL_JIGUANG) {
            return ThirdPartyPushType.PUSH_TYPE_JIGUANG;
        }
        return type >= 0 && type < NAMES.length ? NAMES[type] : ThirdPartyPushType.PUSH_TYPE_YYPUSH;
    }

    /** The number of a channel name; unknown names are the push service's own channel. */
    public static int getChannelTypeFromName(String name) {
        if (ThirdPartyPushType.PUSH_TYPE_JIGUANG.equals(name)) {
            return CHANNEL_JIGUANG;
        }
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return i;
            }
        }
        return CHANNEL_YYPUSH;
    }
}
