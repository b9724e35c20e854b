package eventargs;

/** The user opens the red packets game for the first time. */
public class PlayRedPacketsFirstTimeEvent {
}
