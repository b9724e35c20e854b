package eventargs;

/**
 * Posted on the room's love bus when the candidate panel is to be shown (visible) or not.
 */
public class VisibilityEventArgs {

    public final boolean visible;

    public VisibilityEventArgs(boolean visible) {
        this.visible = visible;
    }
}
