/*
 * Carries two team snapshots and a countdown value as one event payload, with public mutable
 * fields and a toString that prints all three.
 */
package app.allador.event;

import app.proto.Snapshot;

public class AllaDorMatchBroadcastEventArgs {
    public long countDown;
    public Snapshot team1;
    public Snapshot team2;

    /**
     * @param countDown 倒计时时间
     * @param team1     团队1
     * @param team2     团队2
     */
    public AllaDorMatchBroadcastEventArgs(Snapshot team1, Snapshot team2, int countDown) {
        this.team1 = team1;
        this.team2 = team2;
        // The int argument is widened into the long field, so it always holds a value within the
        // int range.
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
