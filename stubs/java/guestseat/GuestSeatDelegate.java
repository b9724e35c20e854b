// Stand-in for the live host's guest seat layer (guestseat): registers the seat's container with the
// host's seat registry (seat.SeatManager) and tags it with the seat user's uid, so the host finds the
// seat of a user (gift effects land there).
package guestseat;

import android.view.ViewGroup;

import com.cydemex.gameapi.service.SeatRole;

import seat.SeatFloatView;
import seat.SeatManager;

public class GuestSeatDelegate implements SeatFloatView {
    private final SeatRole role;
    private ViewGroup container;
    private long uid;

    public GuestSeatDelegate(SeatRole role) {
        this.role = role;
    }

    @Override
    public void onCreateView(ViewGroup container) {
        this.container = container;
        container.setTag(uid);
        SeatManager.INSTANCE.addSeatView(container);
    }

    @Override
    public void onDestroyView(ViewGroup container) {
        SeatManager.INSTANCE.removeSeatView(container);
        this.container = null;
    }

    @Override
    public void onSeatUserChanged(long uid) {
        this.uid = uid;
        if (container != null) {
            container.setTag(uid);
        }
    }

    public SeatRole getRole() {
        return role;
    }
}
