package eventargs;

/** Seconds left in the fight, under the name the fight layer reads them by (-1 when no countdown runs). */
public class TeamFightRemainEvent {
    public final long remainTime;

    public TeamFightRemainEvent(long remainTime) {
        this.remainTime = remainTime;
    }
}
