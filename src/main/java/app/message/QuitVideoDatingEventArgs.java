package app.message;

/** Posted on the plugin bus when the server accepts this user's quitting video dating. */
public class QuitVideoDatingEventArgs {
}
