/*
 * Callback contract that receives one non-null VoteChannelMsgData per call.
 */
package com.cydemex.mobile.vote;

import org.jetbrains.annotations.NotNull;

public interface VoteChannelMsgListener {
    void onVoteChannelMsgData(@NotNull VoteChannelMsgData voteChannelMsgData);
}
