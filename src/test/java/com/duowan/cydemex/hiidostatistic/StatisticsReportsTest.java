/*
 * Checks two reports the home screen sends to the statistics SDK. A "times" report naming
 * v2_1_HotTopic_Pager must appear once MainActivity is set up. Clicking the search entry must add
 * a "content mbsdkprotocol" report with function_id and 1002, and must start SearchActivity. Each
 * check counts the SDK's report list first and inspects only the entries added after that count.
 * The controller is kept in a field so teardown can pause, stop and destroy the screen.
 */
package com.duowan.cydemex.hiidostatistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.duowan.cydemex.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.main.MainActivity;
import com.duowan.yylove.search.SearchActivity;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.hiidostatis.api.WellatoSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the home page reports to the statistics SDK: its page event when it shows (StatisticsLogic) and the search entry's click (WellatoStatisticUtil). */
@RunWith(RobolectricTestRunner.class)
public class StatisticsReportsTest {

    private ActivityController<MainActivity> controller;

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void closeTheMainScreen() {
        // The controller is null if the test failed before building the activity. Skipping then
        // keeps teardown from hiding that failure behind a NullPointerException.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        NotificationCenter.INSTANCE.removeAll();
    }

    @SuppressWarnings("unchecked")
    private static List<String> reports() throws Exception {
        Field field = WellatoSDK.class.getDeclaredField("mReports");
        field.setAccessible(true);
        // Copies the list under the SDK instance's lock, so later reports don't change the
        // snapshot the test indexes.
        synchronized (WellatoSDK.instance()) {
            return new ArrayList<>((List<String>) field.get(WellatoSDK.instance()));
        }
    }

    @Test
    public void theHomePageReportsItsShowAndTheSearchClick() throws Exception {
        // Counted before the activity is built, so the show check sees only reports caused by
        // opening the screen.
        int before = reports().size();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs what setup posted to the main looper before the reports are read.
        ShadowLooper.idleMainLooper();
        List<String> shown = reports();
        assertTrue(shown.subList(before, shown.size()).toString(),
                shown.subList(before, shown.size()).stream().anyMatch(r -> r.startsWith("times ") && r.contains(" v2_1_HotTopic_Pager ")));

        // Resets the baseline, so the click check ignores the reports from the show.
        before = shown.size();
        controller.get().findViewById(R.id.view_search_item).performClick();
        ShadowLooper.idleMainLooper();
        // Robolectric records the started intent instead of launching it, so the next started
        // activity must be SearchActivity.
        assertEquals(SearchActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        List<String> clicked = reports();
        assertTrue(clicked.subList(before, clicked.size()).toString(),
                clicked.subList(before, clicked.size()).stream().anyMatch(r -> r.startsWith("content mbsdkprotocol ") && r.contains("function_id") && r.contains("1002")));
    }
}
