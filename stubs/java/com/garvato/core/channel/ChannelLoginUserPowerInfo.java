// Stand-in for the platform core's channel powers of the signed-in user (com.garvato.core.channel):
// the roles the host sets per channel id, and the user's voice flags.
package com.garvato.core.channel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ChannelLoginUserPowerInfo {
    /** Channel owner. */
    public static final int ROLE_OW = 255;
    /** Vice owner; every role from here up manages the channel. */
    public static final int ROLE_VP = 230;

    public long topSid;
    public long subSid;
    /** The user's role by channel id (top or sub channel). */
    public final Map<Long, Integer> channelRolerMap = new ConcurrentHashMap<>();
    public boolean isFreeVoice;
    public boolean disableVoice;

    private int roleIn(long topSid, long subSid) {
        Integer role = channelRolerMap.get(subSid);
        if (role == null) {
            role = channelRolerMap.get(topSid);
        }
        return role == null ? 0 : role;
    }

    public boolean isChannelOW(long topSid, long subSid) {
        return roleIn(topSid, subSid) >= ROLE_OW;
    }

    public boolean isChannelVP(long topSid, long subSid) {
        int role = roleIn(topSid, subSid);
        return role >= ROLE_VP && role < ROLE_OW;
    }
}
