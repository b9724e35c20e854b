package notice;

/** A tick of the cross-channel fight's countdown: the seconds left, or -1 when it has stopped. */
public class CountdownTickEvent {
    public final long remainSeconds;

    public CountdownTickEvent(long remainSeconds) {
        this.remainSeconds = remainSeconds;
    }
}
