// Stand-in for the media SDK's channel events (channelevent): the signed-in user's permissions in
// the channel were answered or changed.
package channelevent;

import com.garvato.core.channel.ChannelLoginUserPowerInfo;

public class UserPermissionsEvent {
    private final ChannelLoginUserPowerInfo powerInfo;

    public UserPermissionsEvent(ChannelLoginUserPowerInfo powerInfo) {
        this.powerInfo = powerInfo;
    }

    public ChannelLoginUserPowerInfo getCurrentChannelLoginUserPowerInfo() {
        return powerInfo;
    }
}
