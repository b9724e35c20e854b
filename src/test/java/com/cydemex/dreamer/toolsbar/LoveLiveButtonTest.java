/*
 * Installs a Darts factory that serves a LiveDialogManager as the LiveDialogController, and adds a
 * blank fragment to stand in for the room. It then clicks the live button and checks that a
 * LiveDialog appears in the room fragment's child fragment manager under the tag "liveDialog".
 * Idling the main looper after the click lets any posted fragment transaction finish before the
 * lookup.
 */
package com.cydemex.dreamer.toolsbar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.gameapi.LiveDialogController;

import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.api.darts.DartsFactory;

import java.util.Map;

import com.yy.love.live.LiveDialog;
import livedialog.LiveDialogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The room tool bar's live button: a tap opens the anchor's live dialog in the room fragment. */
@RunWith(RobolectricTestRunner.class)
public class LoveLiveButtonTest {

    @Test
    public void tapOpensTheLiveDialogInTheRoom() {
        LiveDialogController controller = new LiveDialogManager();
        // The factory's map holds a single entry. Its supplier returns the controller captured
        // above, so each lookup gets that one instance.
        DartsApi.init(new DartsFactory() {
            public String getDartsFactoryName() { return "anchorliving"; }
            public Map<Class, Darts> getDartsMap() { return Map.of(LiveDialogController.class, new Darts<>(false, () -> controller)); }
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment room = new Fragment();
        // commitNow attaches the headless room fragment synchronously, so its child fragment
        // manager is usable before the button is built.
        activity.getSupportFragmentManager().beginTransaction().add(room, "room").commitNow();

        // The button is handed the room fragment, and the test expects the dialog among that
        // fragment's children.
        LoveLiveButton button = new LoveLiveButton(room, activity, null, 0);
        // performClick returning true shows the button has a click listener.
        assertTrue(button.performClick());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(room.getChildFragmentManager().findFragmentByTag("liveDialog") instanceof LiveDialog);
    }
}
