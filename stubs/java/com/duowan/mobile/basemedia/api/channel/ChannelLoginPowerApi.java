// Stand-in for the media SDK's channel powers (com.duowan.mobile.basemedia.api.channel): there is
// no media session; it keeps the signed-in user's powers in the channel, as the host sets them.
package com.duowan.mobile.basemedia.api.channel;

import java.util.HashSet;
import java.util.Set;

public class ChannelLoginPowerApi {
    public static final class Factory {
        private static final ChannelLoginPowerApi API = new ChannelLoginPowerApi();

        public static ChannelLoginPowerApi get() {
            return API;
        }
    }

    /** The user's powers in the channel: the (top, sub) channels it administers, its voice ban. */
    public static class PowerInfo {
        private final Set<String> adminOf = new HashSet<>();
        public volatile boolean disableVoice;

        public synchronized boolean isChannelAdmin(long topSid, long subSid) {
            return adminOf.contains(topSid + "/" + subSid) || adminOf.contains(topSid + "/0");
        }

        /** Admin of the sub channel, or of the whole channel when subSid is 0. */
        public synchronized void setChannelAdmin(long topSid, long subSid, boolean admin) {
            if (admin) {
                adminOf.add(topSid + "/" + subSid);
            } else {
                adminOf.remove(topSid + "/" + subSid);
            }
        }
    }

    private final PowerInfo currentChannelLoginUserPowerInfo = new PowerInfo();

    public PowerInfo getCurrentChannelLoginUserPowerInfo() {
        return currentChannelLoginUserPowerInfo;
    }
}
