package callback;

import app.channel.event.JoinLeaveStatusListener;

/** A seat component's channel progress callbacks, reached by the room as a JoinLeaveStatusListener. */
public interface ChannelCallback extends JoinLeaveStatusListener {
}
