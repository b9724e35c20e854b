/*
 * Hands a two-team match broadcast to the live API held by GameApi. It checks that a fragment
 * tagged "mv_match" appears in the activity's fragment manager and is gone after ten seconds of
 * main-looper time. Setup runs the main sync model task and fetches the plugin bus instance before
 * each test. Teardown removes every NotificationCenter observer, so no later test's events reach
 * this test's listeners. After each step the looper is idled and pending transactions are
 * executed, so posted work and fragment commits have finished before the tag is looked up.
 */
package com.biz.love.multiplayer;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.gameapi.GameApi;
import app.multivideo.event.AllaDorMatchBroadcastEvent;
import app.proto.Profile2;

import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A multi-video fight match broadcast, handed to the live API, opens the matched popup over the room, which closes itself. */
@RunWith(RobolectricTestRunner.class)
public class MultiEvdaNexMatchedComponentTest {

    @Before
    public void createTheModels() {
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
    }

    @After
    public void dropTheProgramsObservers() {
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void aMatchOpensThePopupForTenSeconds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Profile2 team1 = new Profile2();
        team1.timestamp = 11;
        Profile2 team2 = new Profile2();
        team2.timestamp = 22;

        // The room's top layer hands the broadcast to the live API the Darts registry holds.
        FragmentManager popups = activity.getSupportFragmentManager();
        // The final 10 matches the ten seconds the test later idles before it expects the popup
        // gone.
        GameApi.instance.getOptionalLiveApi().showMultiEvdaNexMatched(popups, new AllaDorMatchBroadcastEvent(team1, team2, 10));
        // Runs the work the call posted to the main looper. Only then does
        // executePendingTransactions commit the popup's fragment.
        ShadowLooper.idleMainLooper();
        popups.executePendingTransactions();
        assertTrue(popups.findFragmentByTag("mv_match") instanceof MultiEvdaNexMatchedComponent);

        // Advances the main looper's clock by ten seconds, which runs any delayed close that is
        // now due.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        popups.executePendingTransactions();
        assertNull(popups.findFragmentByTag("mv_match"));
    }
}
