package app.message;

import message.ResetJoinButtonEventArgs;

/** Posted on the plugin bus when the server accepts this user's quitting video dating: the candidate panel's join button goes back to its first state. */
public class QuitVideoDatingEventArgs extends ResetJoinButtonEventArgs {
}
