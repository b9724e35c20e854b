// Stand-in for the live host's admin list of a channel (channel): whether the list has loaded and
// each admin's role by uid. The host's list here holds the signed-in user with the role the channel
// powers give them.
package channel;

import com.duowan.mobile.basemedia.api.channel.ChannelApi;
import com.garvato.core.channel.ChannelInfo;
import com.garvato.core.channel.ChannelLoginUserPowerInfo;
import com.yy.mobile.bizmodel.login.LoginManager;

import java.util.HashMap;
import java.util.Map;

public class ChannelAdminListInfo {
    public static class AdminInfo {
        public final long uid;
        public final int role;

        public AdminInfo(long uid, int role) {
            this.uid = uid;
            this.role = role;
        }

        public int getRole() {
            return role;
        }

        @Override
        public String toString() {
            return "AdminInfo(uid=" + uid + ", role=" + role + ")";
        }
    }

    private final boolean reqSuccess;
    private final Map<Long, AdminInfo> channelAdminMap;

    public ChannelAdminListInfo(boolean reqSuccess, Map<Long, AdminInfo> channelAdminMap) {
        this.reqSuccess = reqSuccess;
        this.channelAdminMap = channelAdminMap;
    }

    /** The list of the channel the user is in; not loaded while the user is in none. */
    public static ChannelAdminListInfo current() {
        ChannelInfo channel = ChannelApi.Factory.get().getCurrentChannelInfo();
        Map<Long, AdminInfo> admins = new HashMap<>();
        if (channel.topSid == 0) {
            return new ChannelAdminListInfo(false, admins);
        }
        ChannelLoginUserPowerInfo powers = ChannelApi.Factory.get().getCurrentChannelLoginUserPowerInfo();
        Integer role = powers.channelRolerMap.get(channel.subSid);
        if (role == null) {
            role = powers.channelRolerMap.get(channel.topSid);
        }
        if (role != null && LoginManager.isLogin()) {
            admins.put(LoginManager.getUserId(), new AdminInfo(LoginManager.getUserId(), role));
        }
        return new ChannelAdminListInfo(true, admins);
    }

    public boolean isReqSuccess() {
        return reqSuccess;
    }

    public Map<Long, AdminInfo> getChannelAdminMap() {
        return channelAdminMap;
    }
}
