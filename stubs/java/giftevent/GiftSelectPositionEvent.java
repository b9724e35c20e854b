// Stand-in for the gift library's event (giftevent): the seats selected in the gift panel, as
// full sub-positions.
package giftevent;

import java.util.Set;

public class GiftSelectPositionEvent {
    private final Set<Long> position;

    public GiftSelectPositionEvent(Set<Long> position) {
        this.position = position;
    }

    public Set<Long> getPosition() {
        return position;
    }
}
