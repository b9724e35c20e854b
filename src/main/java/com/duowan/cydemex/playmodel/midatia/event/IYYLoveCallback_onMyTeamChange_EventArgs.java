/*
 * Pairs a final int code with a final FightTeam, both set by the constructor; toString shows the
 * team through its own string form and prints null when no team is given.
 */
package com.duowan.cydemex.playmodel.midatia.event;

import com.duowan.cydemex.playmodel.midatia.entity.FightTeam;

public class IYYLoveCallback_onMyTeamChange_EventArgs {
    public final int code;
    public final FightTeam team;

    public IYYLoveCallback_onMyTeamChange_EventArgs(int code, FightTeam team) {
        this.code = code;
        this.team = team;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onMyTeamChange_EventArgs{" +
                "code=" + code +
                ", team=" + team +
                '}';
    }
}
