// Stand-in for the host's seat effect API (seat.effect): where on a user's seat a gift effect plays
// and how large it is.
package seat.effect;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Pair;

public interface SeatEffectInfo {
    View getSeatView();

    /** The top-left corner of the effect within the container. */
    Pair<Float, Float> getPlayXY(ViewGroup container);

    Pair<Float, Float> getSeatGiftSize();

    boolean isUserInSeat();
}
