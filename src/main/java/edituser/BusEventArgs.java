package edituser;

/** A bus event that the first handler may consume, so later handlers can skip it. */
public class BusEventArgs {
    private boolean consumed;

    public void consume() {
        consumed = true;
    }

    /** The name the user info service marks a handled edit request with. */
    public void markHandled() {
        consume();
    }

    public boolean isConsumed() {
        return consumed;
    }
}
