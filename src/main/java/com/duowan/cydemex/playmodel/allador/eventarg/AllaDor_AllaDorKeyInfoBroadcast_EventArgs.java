/*
 * Event wrapper that carries one FtsAllaDor.AllaDorKeyInfo as a public, reassignable field holding
 * the passed reference.
 */
package com.duowan.cydemex.playmodel.allador.eventarg;

import com.duowan.cydemex.protocol.nano.FtsAllaDor;

public class AllaDor_AllaDorKeyInfoBroadcast_EventArgs {
    public FtsAllaDor.AllaDorKeyInfo mAllaDorKeyInfo;

    public AllaDor_AllaDorKeyInfoBroadcast_EventArgs(FtsAllaDor.AllaDorKeyInfo mAllaDorKeyInfo) {
        this.mAllaDorKeyInfo = mAllaDorKeyInfo;
    }
}
