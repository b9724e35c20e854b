// Stand-in for the media SDK's channel events (micevent): the channel's control-mic flag changed.
package micevent;

public class SyriRelControlEvent {
    private final boolean control;

    public SyriRelControlEvent(boolean control) {
        this.control = control;
    }

    public boolean isControl() {
        return control;
    }
}
