/*
 * Event wrapping a GiveUpAllaDorBroadcast; the field has package access, so only classes in this
 * package can read it.
 */
package com.duowan.cydemex.playmodel.allador.eventarg;

import com.duowan.cydemex.protocol.nano.FtsAllaDor;

public class AllaDor_GiveUpAllaDorBroadcast_EventArgs {
    FtsAllaDor.GiveUpAllaDorBroadcast broadcast;

    public AllaDor_GiveUpAllaDorBroadcast_EventArgs(FtsAllaDor.GiveUpAllaDorBroadcast broadcast) {
        this.broadcast = broadcast;
    }
}
