// Stand-in for the live host's seat background controller (seat): nothing to release here.
package seat;

public class SeatBackgroundController {
    public void onDestroy() {
    }
}
