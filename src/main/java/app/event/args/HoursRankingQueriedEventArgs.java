/*
 * Holds one int ranking value in a public field and prints it through toString.
 */
package app.event.args;

public class HoursRankingQueriedEventArgs {

    public HoursRankingQueriedEventArgs(int ranking) {
        this.ranking = ranking;
    }

    public int ranking;

    @Override
    public String toString() {
        return "IYYLoveCallback_onHoursRankingQueried_EventArgs{" +
                "ranking=" + ranking +
                '}';
    }
}
