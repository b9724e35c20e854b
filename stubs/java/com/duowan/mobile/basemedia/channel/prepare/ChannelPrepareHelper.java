// Stand-in for the live host's channel-prepare registry (host program, not rebuilt): one callback a
// kind of room; the host hands each channel it prepares to the callback of that kind.
package com.duowan.mobile.basemedia.channel.prepare;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ChannelPrepareHelper {
    private static final Map<Integer, ChannelPrepareCallback> CALLBACKS = new ConcurrentHashMap<>();

    public static void register(int type, ChannelPrepareCallback callback) {
        CALLBACKS.put(type, callback);
    }

    /** What the host does before joining a channel of the kind type. */
    public static void prepare(int type, ChannelPrepareInfo info) {
        ChannelPrepareCallback callback = CALLBACKS.get(type);
        if (callback != null) {
            callback.channelLinkPrepare(info);
        }
    }
}
