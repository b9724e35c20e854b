package message;

/**
 * Posted when a video dating countdown broadcast reports the challenge over (no time left).
 */
public class CountdownFinishedEventArgs {
}
