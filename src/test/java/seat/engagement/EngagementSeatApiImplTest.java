package seat.engagement;

import static org.junit.Assert.assertEquals;

import com.duowan.yylovemodel.LoveModelBus;

import java.util.ArrayList;
import java.util.List;

import events.MySeatStatusChangeEventArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The engagement room's seat service: a seat change on the love-model bus reaches its listeners until it is released. */
@RunWith(RobolectricTestRunner.class)
public class EngagementSeatApiImplTest {

    @Test
    public void seatChangesReachListenersUntilReleased() {
        List<Boolean> seen = new ArrayList<>();
        EngagementSeatApiImpl seats = new EngagementSeatApiImpl();
        seats.registerMySeatState(seen::add);
        seats.init();

        LoveModelBus.INSTANCE.get().post(new MySeatStatusChangeEventArgs());
        // no engagement model is loaded, so the user is not on a seat
        assertEquals(List.of(false), seen);

        seats.unInit();
        LoveModelBus.INSTANCE.get().post(new MySeatStatusChangeEventArgs());
        assertEquals(1, seen.size());
    }
}
