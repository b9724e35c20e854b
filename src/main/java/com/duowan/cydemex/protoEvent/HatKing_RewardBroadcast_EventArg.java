/*
 * Event object wrapping a hat-king reward broadcast in a final public field set at construction.
 */
package com.duowan.cydemex.protoEvent;

import com.duowan.cydemex.protocol.nano.Yyftshatking;

public class HatKing_RewardBroadcast_EventArg {
    public final Yyftshatking.HatkingRewardBroadcast mBroadcast;

    public HatKing_RewardBroadcast_EventArg(Yyftshatking.HatkingRewardBroadcast notice) {
        this.mBroadcast = notice;
    }
}
