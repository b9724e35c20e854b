/*
 * Event carrying the response header of a pay-for-seal reply, posted whatever its response code
 * is.
 */
package com.duowan.yylove.seal.eventarg;

import com.duowan.cydemex.protocol.nano.YyftsSeal;

public class ChannelSeal_PayForSealResult_EventArg {
    public final YyftsSeal.ResponseHeader mResponseHeader;

    public ChannelSeal_PayForSealResult_EventArg(YyftsSeal.ResponseHeader mResponseHeader) {
        this.mResponseHeader = mResponseHeader;
    }
}
