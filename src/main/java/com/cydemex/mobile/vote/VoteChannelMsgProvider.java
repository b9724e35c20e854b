/*
 * Declares the source of vote channel messages: registering returns a coroutine ReceiveChannel of
 * VoteChannelMsgData, or null.
 */
package com.cydemex.mobile.vote;

import com.yy.core.yyp.smart.anotation.AlleLia2;

import kotlinx.coroutines.channels.ReceiveChannel;

import org.jetbrains.annotations.Nullable;

public interface VoteChannelMsgProvider {
    @AlleLia2(min = 2904, max = 6188, appId = 1)
    @Nullable
    ReceiveChannel<VoteChannelMsgData> registerVoteChannelMsgData();
}
