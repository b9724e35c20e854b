/*
 * Builds a ProtocolRequest for app 1 with min 2904 and max 6188, marks it sticky and keep-alive,
 * sets VoteChannelMsgData as the payload class, and returns whatever channel
 * ProtocolClient.register hands back for callers to receive from.
 */
package com.cydemex.mobile.vote;

import com.yy.core.yyp.smart.ProtocolClient;
import com.yy.core.yyp.smart.ProtocolRequest;

import kotlinx.coroutines.channels.ReceiveChannel;

public final class VoteChannelMsgProviderImpl implements VoteChannelMsgProvider {
    @Override
    public ReceiveChannel registerVoteChannelMsgData() {
        // Mirrors the AlleLia2 values on VoteChannelMsgProvider; change both together.
        ProtocolRequest protocolRequest = new ProtocolRequest();
        protocolRequest.appId = 1;
        protocolRequest.min = 2904;
        protocolRequest.max = 6188;
        protocolRequest.sticky = true;
        protocolRequest.keepAlive = true;
        protocolRequest.dataClass = VoteChannelMsgData.class;
        return ProtocolClient.register(protocolRequest);
    }
}
