// Stand-in for the live host's sign-in event (loginevent): the host posts it on the plugin's
// EventBus when its account signs in, so that the room plugin starts its login bridge then.
package loginevent;

public class LoginEvent {
    public final long uid;

    public LoginEvent(long uid) {
        this.uid = uid;
    }
}
