package eventargs;

/** The red packets activity has not started, or is not open. */
public class RedPacketsActivityNotStartEvent {
}
