// Stand-in for the media SDK's channel events (channelevent): the signed-in user's roles in the
// channel changed.
package channelevent;

import com.garvato.core.channel.ChannelLoginUserPowerInfo;

public class ChannelLoginRolersEvent {
    private final ChannelLoginUserPowerInfo loginUserPowerInfo;

    public ChannelLoginRolersEvent(ChannelLoginUserPowerInfo loginUserPowerInfo) {
        this.loginUserPowerInfo = loginUserPowerInfo;
    }

    public ChannelLoginUserPowerInfo getLoginUserPowerInfo() {
        return loginUserPowerInfo;
    }
}
