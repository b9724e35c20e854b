/*
 * One test sends the same ACTION_UP event through TouchListenerGroup to check dispatch order,
 * early stop, duplicates and removal. Each listener records its name in a shared list.
 */
package touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shared fake-click group: a touch goes to the layouts in the order they joined and stops at the first that takes it. */
@RunWith(RobolectricTestRunner.class)
public class TouchListenerGroupTest {

    @Test
    public void firstListenerThatTakesTheTouchEndsTheDispatch() {
        List<String> calls = new ArrayList<>();
        // calls.add returns true, so `&& false` makes this listener record itself yet decline the
        // touch.
        View.OnTouchListener passes = (v, e) -> calls.add("passes") && false;
        View.OnTouchListener takes = (v, e) -> calls.add("takes");
        View.OnTouchListener never = (v, e) -> calls.add("never");
        TouchListenerGroup group = new TouchListenerGroup();
        group.addListener(passes);
        group.addListener(takes);
        // Adding passes again gives it no second slot: later one touch calls it once, and one
        // removeListener empties the group.
        group.addListener(passes);
        group.addListener(never);
        MotionEvent up = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0);

        assertTrue(group.onTouch(null, up));
        assertEquals(List.of("passes", "takes"), calls);

        group.removeListener(takes);
        group.removeListener(never);
        calls.clear();
        // With only a declining listener left, the group reports the touch as not taken.
        assertFalse(group.onTouch(null, up));
        assertEquals(List.of("passes"), calls);
        group.removeListener(passes);
        assertTrue(group.isEmpty());
    }
}
