package com.cydemex.mobile.gift.bcplane;

/**
 * The host's channel jump settings, which the broadcast plane asks before a tap leaves the room.
 */
public interface ChannelJumpApi {

    interface JumpConfig {
        /** Whether a tap on a broadcast may take the user to the broadcast's channel. */
        boolean isJumpChannelEnable();
    }
}
