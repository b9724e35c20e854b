/*
 * Registers a stub host music panel with the core API manager, clicks the tool bar's music button,
 * and checks that the stub received the room activity and its support fragment manager. The stub
 * records its arguments in static fields because the manager is given a class, not an instance.
 * The test therefore holds no reference to the object that handles the call.
 */
package com.cydemex.dreamer.toolsbar;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yy.mobile.plugin.fennero.core.api.IChannelMeltaVoApi;
import com.yy.mobile.ylink.bridge.CoreApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The room tool bar's music button: a tap opens the host's music panel on the room activity. */
@RunWith(RobolectricTestRunner.class)
public class FenreNiaBgmButtonTest {

    /** The host's music panel as the host would register it. */
    public static class HostMusicPanel implements IChannelMeltaVoApi {
        /**
         * These are static, so their values outlive the test. Only this test writes them.
         */
        static FragmentActivity shownOn;
        static FragmentManager shownWith;

        @Override
        public void showMeltaVoControlPanel(FragmentActivity activity, FragmentManager fragmentManager) {
            shownOn = activity;
            shownWith = fragmentManager;
        }
    }

    @Test
    public void tapOpensTheMusicPanel() {
        // The panel class must be registered before the click so the button's lookup finds it.
        CoreApiManager.getInstance().putApi(IChannelMeltaVoApi.class, HostMusicPanel.class);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        FenreNiaBgmButton button = new FenreNiaBgmButton(activity);
        // View.performClick returns true only when a click listener ran, so this also proves that
        // the button has one.
        assertTrue(button.performClick());

        assertSame(activity, HostMusicPanel.shownOn);
        // The panel must get the activity's own support fragment manager, not one belonging to a
        // fragment.
        assertSame(activity.getSupportFragmentManager(), HostMusicPanel.shownWith);
    }
}
