// Stand-in for the live host's event (host program, not rebuilt): the user's follow (focus) state
// of the room's compere is known or changed.
package roomevent;

public class RoomFocusStatusEvent {
    private final boolean focus;

    public RoomFocusStatusEvent(boolean focus) {
        this.focus = focus;
    }

    public boolean isFocus() {
        return focus;
    }
}
