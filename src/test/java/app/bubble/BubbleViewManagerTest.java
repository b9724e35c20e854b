/*
 * Builds a bottom bubble from a carousel entry of type 3 and shows it through a new manager.
 * Stepping the main looper, the test checks that the show callback fires exactly at the bubble's
 * delay and the dismiss callback one duration later. It also checks that an entry of type 1 builds
 * no bubble.
 */
package app.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.yy.mobile.nano.HomeProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

/** The room's bottom bubbles: the first-recharge entry's bubble shows after its delay, for its duration. */
@RunWith(RobolectricTestRunner.class)
public class BubbleViewManagerTest {

    @Test
    public void firstRechargeBubbleShowsAfterItsDelayAndGoesAway() {
        HomeProto.SideCarouselEntry entry = new HomeProto.SideCarouselEntry();
        entry.type = 3;
        // The delay and duration asserted below are read from the built bubble, so the test holds
        // for whatever values the builder gives.
        BottomBubbleItem bubble = BottomBubbleItemKt.getBottomBubble(entry, 0, 12f, () -> true);
        List<String> seen = new ArrayList<>();
        BubbleViewManager manager = new BubbleViewManager();
        manager.onCreate();
        manager.showBubble(bubble, new PopupListener() {
            @Override
            public void onShow(BottomBubbleItem item) {
                seen.add("show " + item.getDesc());
            }

            @Override
            public void onDismiss(BottomBubbleItem item) {
                seen.add("dismiss " + item.getDesc());
            }
        });

        // One millisecond short of the delay, nothing has been shown; the next millisecond shows
        // it.
        ShadowLooper.idleMainLooper(bubble.getDelay() - 1, TimeUnit.MILLISECONDS);
        assertEquals(0, seen.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(List.of("show " + bubble.getDesc()), seen);
        // The duration counts from the show, so the dismiss fires at delay plus duration.
        ShadowLooper.idleMainLooper(bubble.getDuration(), TimeUnit.MILLISECONDS);
        assertEquals(List.of("show " + bubble.getDesc(), "dismiss " + bubble.getDesc()), seen);

        // Changing the type to 1 makes the builder return null, so not every entry type yields a
        // bubble.
        entry.type = 1;
        assertNull(BottomBubbleItemKt.getBottomBubble(entry, 0, 12f, () -> true));
    }
}
