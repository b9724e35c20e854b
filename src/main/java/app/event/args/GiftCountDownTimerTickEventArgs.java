/*
 * Holds total, current and propId as ints in public fields, which the constructor sets together.
 */
package app.event.args;

public class GiftCountDownTimerTickEventArgs {

    public GiftCountDownTimerTickEventArgs(int total, int current, int propId) {
        this.total = total;
        this.current = current;
        this.propId = propId;
    }

    public int total;
    public int current;
    public int propId;

    /**
     * toString lists the three values in constructor order.
     */
    @Override
    public String toString() {
        return "IYYLoveCallback_onGiftCountDownTimerTick_EventArgs{" +
                "total=" + total + ", current=" + current + ", propId=" + propId +
                '}';
    }
}
