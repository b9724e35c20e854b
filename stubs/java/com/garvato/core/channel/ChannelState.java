// Stand-in for the platform SDK's channel core (com.garvato.core.channel): where the user stands
// toward a channel.
package com.garvato.core.channel;

public enum ChannelState {
    No_Channel,
    Entering_Channel,
    In_Channel
}
