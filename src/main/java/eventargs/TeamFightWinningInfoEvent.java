package eventargs;

/** The team fight's winner, as the server announced it: above 0 when a side won. */
public class TeamFightWinningInfoEvent {
    public final int winningResult;

    public TeamFightWinningInfoEvent(int winningResult) {
        this.winningResult = winningResult;
    }

    /** 0 a draw, 1 the left side won, 2 the right side won. */
    public int getWinResult() {
        return winningResult;
    }
}
