/*
 * Event carrying seal info entries and a URL prefix, posted by the seal model only after a
 * successful my-seal-info reply.
 */
package com.duowan.yylove.seal.eventarg;

import com.duowan.cydemex.protocol.nano.YyftsSeal;

public class ChannelSeal_GetSealInfosSuc_EventArg {
    public final YyftsSeal.SealInfo[] mSealInfos;
    public final String mUrlPrefix;
    public ChannelSeal_GetSealInfosSuc_EventArg( YyftsSeal.SealInfo[] sealInfos, String urlPrifex) {
        mSealInfos =  sealInfos;
        mUrlPrefix = urlPrifex;
    }
}
