/*
 * Mutable event that bundles two team profiles and a countdown from a match broadcast. Its fields
 * are public and reassignable, and toString lists all three of them.
 */
package app.multivideo.event;

import app.proto.Profile2;

public class AllaDorMatchBroadcastEvent {

    public Profile2 team1;
    public Profile2 team2;
    public long countDown;

    public AllaDorMatchBroadcastEvent(Profile2 team1, Profile2 team2, long countDown) {
        this.team1 = team1;
        this.team2 = team2;
        this.countDown = countDown;
    }

    @Override
    public String toString() {
        return "MultiVideo_AllaDorMatchBroadcast_EventArgs{" +
                "team1=" + team1 +
                ", team2=" + team2 +
                ", countDown=" + countDown +
                '}';
    }
}
