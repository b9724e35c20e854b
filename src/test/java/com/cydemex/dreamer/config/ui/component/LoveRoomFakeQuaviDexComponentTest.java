/*
 * Checks that LoveRoomFakeQuaviDexComponent carries its pendant visibility across instances. One
 * component, added to one activity, starts with both pendants hidden and then has only its right
 * pendant shown. A new component added to a second activity must start in that same state: left
 * hidden, right shown.
 */
package com.cydemex.dreamer.config.ui.component;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The love room's placeholder pendants: the visibility chosen in one room is what the next room starts with. */
@RunWith(RobolectricTestRunner.class)
public class LoveRoomFakeQuaviDexComponentTest {

    @Test
    public void pendantVisibilityCarriesOverToTheNextRoom() {
        FragmentActivity first = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoveRoomFakeQuaviDexComponent pendants = new LoveRoomFakeQuaviDexComponent();
        // Added by tag with no container, so the component needs no view slot for this state
        // check.
        first.getSupportFragmentManager().beginTransaction().add(pendants, "pendants").commitNow();
        assertFalse(pendants.isLeftPendantShown());
        assertFalse(pendants.isRightPendantShown());
        // The arguments are left then right: the left stays hidden and the right is shown.
        pendants.setPendantVisible(false, true);

        FragmentActivity next = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoveRoomFakeQuaviDexComponent again = new LoveRoomFakeQuaviDexComponent();
        next.getSupportFragmentManager().beginTransaction().add(again, "pendants").commitNow();
        assertFalse(again.isLeftPendantShown());
        assertTrue(again.isRightPendantShown());
    }
}
