package edituser;

/** A bus event that the first handler may consume, so later handlers can skip it. */
public class BusEventArgs {
    private boolean consumed;

    public void consume() {
        consumed = true;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
