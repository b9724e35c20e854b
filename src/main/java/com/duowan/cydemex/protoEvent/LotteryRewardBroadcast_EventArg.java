/*
 * Event object wrapping a lottery reward broadcast in a final public field set at construction.
 */
package com.duowan.cydemex.protoEvent;

import com.duowan.cydemex.protocol.nano.FtsBroadcast;

public class LotteryRewardBroadcast_EventArg {
    public final FtsBroadcast.LotteryRewardBroadcast mBroadcast;

    public LotteryRewardBroadcast_EventArg(FtsBroadcast.LotteryRewardBroadcast notice) {
        this.mBroadcast = notice;
    }
}
