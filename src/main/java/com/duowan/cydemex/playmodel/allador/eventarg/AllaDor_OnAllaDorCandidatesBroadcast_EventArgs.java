/*
 * Broadcast event carrying a set of uid numbers, kept as the reference passed in.
 */
package com.duowan.cydemex.playmodel.allador.eventarg;

import java.util.Set;

public class AllaDor_OnAllaDorCandidatesBroadcast_EventArgs {
    public Set<Long> uids;

    public AllaDor_OnAllaDorCandidatesBroadcast_EventArgs(Set<Long> uids) {
        this.uids = uids;
    }
}
