/*
 * Immutable pair of a top channel id and a sub channel id, used as a value. Equality, hashing and
 * isMatched all compare both ids and nothing else.
 */
package com.duowan.cydemex.model.helper;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

/**
 * Description: 频道标识
 */
public final class ChannelIdentify {

    /**
     * 主频道ID
     */
    private final long sid;

    /**
     * 子频道ID
     */
    private final long ssid;

    public ChannelIdentify(long sid, long ssid) {
        this.sid = sid;
        this.ssid = ssid;
    }

    /**
     * 频道子频道是否匹配
     *
     * @param sid  频道id
     * @param ssid 子频道id
     * @return true:匹配; false:不匹配
     */
    public final boolean isMatched(long sid, long ssid) {
        LogInjectManager.info("Inject_ChannelIdentify", "isMatched", sid, ssid);
        return this.sid == sid && this.ssid == ssid;
    }

    @Override
    public String toString() {
        return "ChannelIdentify(sid=" + this.sid + ", ssid=" + this.ssid + ")";
    }

    @Override
    public int hashCode() {
        // Example: a sid of 1 and an ssid of 2 give 1*31+2 = 33. Equal pairs always hash alike,
        // matching equals.
        return Long.hashCode(sid) * 31 + Long.hashCode(ssid);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // A null or any other type fails here. The class is final, so no subclass can break
        // symmetry.
        if (!(other instanceof ChannelIdentify)) {
            return false;
        }

        ChannelIdentify that = (ChannelIdentify) other;
        if (sid != that.sid) {
            return false;
        }
        if (ssid != that.ssid) {
            return false;
        }
        return true;
    }
}
