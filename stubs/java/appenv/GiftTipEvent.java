// Stand-in for the live host's gift panel event (appenv): a random gift's tip is to show (or hide)
// at the gift's place on the screen.
package appenv;

public class GiftTipEvent {
    private final boolean show;
    private final int[] positions;

    public GiftTipEvent(boolean show, int[] positions) {
        this.show = show;
        this.positions = positions;
    }

    public boolean isShow() {
        return show;
    }

    public int[] getPositions() {
        return positions;
    }
}
