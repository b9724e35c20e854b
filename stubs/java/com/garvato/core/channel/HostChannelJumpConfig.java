// Stand-in for the host platform's channel jump setting: the host lets a tapped broadcast take the
// user to the broadcast's channel.
package com.garvato.core.channel;

import com.cydemex.mobile.gift.bcplane.ChannelJumpApi;

public class HostChannelJumpConfig implements ChannelJumpApi.JumpConfig {
    @Override
    public boolean isJumpChannelEnable() {
        return true;
    }
}
