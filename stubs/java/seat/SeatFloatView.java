// Stand-in for the live host's seat float layer (seat): views the host lays over a seat, created in
// the seat's container and following the seat's user.
package seat;

import android.view.ViewGroup;

public interface SeatFloatView {
    void onCreateView(ViewGroup container);

    void onDestroyView(ViewGroup container);

    void onSeatUserChanged(long uid);
}
