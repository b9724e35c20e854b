/*
 * Carries the seat index and the sex for a hat shown on a seat.
 */
package app.event.args;

public class HatShowedEvent {
    public int seatIndex;
    public int sex;

    public HatShowedEvent(int seatIndex, int sex) {
        this.seatIndex = seatIndex;
        this.sex = sex;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_hatShowed_EventArgs{" +
                "seatIndex=" + seatIndex +
                ", sex=" + sex +
                '}';
    }
}
