/*
 * Event wrapping a seal broadcast payload, posted by the seal model; that payload is not
 * null-checked before posting.
 */
package com.duowan.yylove.seal.eventarg;

import com.duowan.cydemex.protocol.nano.YyftsSeal;

/**
 * 收到印章广播
 */
public class ChannelSeal_OnSealBoardcast_EventArg {

    public final YyftsSeal.SealBroadcastInfo mSealBroadcastInfo;

    public ChannelSeal_OnSealBoardcast_EventArg(YyftsSeal.SealBroadcastInfo sealBroadcastInfo) {
        mSealBroadcastInfo = sealBroadcastInfo;
    }
}
