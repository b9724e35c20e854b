/*
 * Event object carrying a set of uid numbers, stored as the reference passed in.
 */
package com.duowan.cydemex.playmodel.allador.eventarg;

import java.util.Set;

public class AllaDor_GetAllaDorCandidates_EventArgs {
    public Set<Long> uids;

    public AllaDor_GetAllaDorCandidates_EventArgs(Set<Long> uids) {
        this.uids = uids;
    }
}
