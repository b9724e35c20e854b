package eventargs;

/** The current red packets stage has closed. */
public class RedPacketsStageClosedEvent {
}
