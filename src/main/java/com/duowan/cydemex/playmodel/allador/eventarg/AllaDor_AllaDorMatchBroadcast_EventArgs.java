/*
 * Event carrying two team records and a countdown for a match broadcast. Its toString prints all
 * three fields.
 */
package com.duowan.cydemex.playmodel.allador.eventarg;

import com.duowan.cydemex.protocol.nano.FtsAllaDor;

public class AllaDor_AllaDorMatchBroadcast_EventArgs {
    public FtsAllaDor.AllaDorTeamInfo team1;
    public FtsAllaDor.AllaDorTeamInfo team2;
    /**
     * Stored as a long although the constructor takes an int, so a value set here is widened and
     * stays within int range.
     */
    public long countDown;

    public AllaDor_AllaDorMatchBroadcast_EventArgs(FtsAllaDor.AllaDorTeamInfo team1,
                                                             FtsAllaDor.AllaDorTeamInfo team2, int countDown) {
        this.team1 = team1;
        this.team2 = team2;
        this.countDown = countDown;
    }

    @Override
    public String toString() {
        return "AllaDor_AllaDorMatchBroadcast_EventArgs{" +
                "team1=" + team1 +
                ", team2=" + team2 +
                ", countDown=" + countDown +
                '}';
    }
}
