// Stand-in for the platform core's channel powers (com.garvato.core.basechannel): the signed-in
// user's powers with the right to kick a user out of the channel directly.
package com.garvato.core.basechannel;

import com.garvato.core.channel.ChannelLoginUserPowerInfo;

public class ChannelLoginUserPowerInfoV2 extends ChannelLoginUserPowerInfo {
    public boolean hasDirectKickUserRight;
}
