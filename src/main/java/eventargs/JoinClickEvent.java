package eventargs;

/** Posted on the plugin bus when a logged-in guest taps the engagement's join button. */
public class JoinClickEvent {
}
