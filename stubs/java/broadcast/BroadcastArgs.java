// Stand-in for the YY protocol SDK's broadcast event (broadcast.BroadcastArgs), which no registry
// serves: posted on the app bus with the message the server pushed.
package broadcast;

import message.BroMessage;

public class BroadcastArgs {
    private final BroMessage message;

    public BroadcastArgs(BroMessage message) {
        this.message = message;
    }

    public BroMessage getMessage() {
        return message;
    }
}
