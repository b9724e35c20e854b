/*
 * Robolectric tests that open the search activity against a stubbed HTTP server (ServerAnswers),
 * give it canned JSON for the hot-key and search paths, and check what the page shows and which
 * URLs it asked for. Setup runs MainSyncVLModelTask and then installs the stub. Teardown closes
 * the activity, uninstalls the stub, clears the shared search history and drops every notification
 * observer, so nothing carries over to the next test. The helpers cover the shared steps:
 * openTheSearch starts the page through navigateFrom, type submits a key with the keyboard's
 * search action, and await polls a condition while draining the main looper so that answers
 * arriving later can land.
 */
package com.duowan.cydemex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.httputil.ServerAnswers;
import com.duowan.cydemex.search.fragment.SearchResultFragment;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.search.SearchActivity;
import com.duowan.yylove.search.model.SearchModel;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The search page asks the server (SearchApi) for its hot keys and for each search, and shows what it answers. */
@RunWith(RobolectricTestRunner.class)
public class SearchServerTest {

    /**
     * Installed fresh for each test; its asked list records every request URL, which searches()
     * and the search test read.
     */
    private ServerAnswers server;
    private ActivityController<SearchActivity> controller;

    @Before
    public void installTheServer() throws Exception {
        // The model-setup task runs before the stub is installed, so each test starts with both in
        // place.
        new MainSyncVLModelTask().run();
        server = ServerAnswers.install();
    }

    @After
    public void closeTheSearch() throws Exception {
        // The controller stays null when a test fails before openTheSearch, so teardown skips the
        // lifecycle in that case.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.uninstall();
        // SearchModel and NotificationCenter are process-wide singletons, so history saved or
        // observers added here would otherwise reach later tests.
        SearchModel.getInstance().clearLocalSearchHistory();
        NotificationCenter.INSTANCE.removeAll();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Bounded at 3000 rounds of 10 ms, about 30 seconds. On timeout it returns quietly and
        // leaves the following assertion to fail.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // One last idle runs work that was posted while the condition was turning true, before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private SearchActivity openTheSearch() {
        // A plain host activity is needed for navigateFrom. Its started intent is captured instead
        // of launched, then used to build SearchActivity through create, start and resume.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.navigateFrom(main, null);
        controller = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * RecyclerView creates its rows only during layout, so the view is measured exactly at
     * 1080x1920 and laid out before its children are searched.
     */
    private static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /**
     * A depth-first, pre-order walk that includes the view itself, so matching TextViews come out
     * in layout order.
     */
    private static List<TextView> texts(View view, int id) {
        List<TextView> found = new ArrayList<>();
        if (view.getId() == id && view instanceof TextView) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }

    private static List<String> hotKeys(SearchActivity search) {
        List<String> keys = new ArrayList<>();
        // The list is laid out again on each call, so rows bound since the last call are included.
        for (TextView t : texts(laidOut(search.findViewById(R.id.list_search_living)), R.id.hot_text)) {
            keys.add(t.getText().toString());
        }
        return keys;
    }

    private static final String HOT = "/app_cydemex/mobile_hot_search";
    private static final String SEARCH = "/app_cydemex/mobile_search";

    /**
     * Counts the recorded requests whose encoded path is the search endpoint; 0 means no search
     * was sent.
     */
    private long searches() {
        return server.asked.stream().filter(u -> u.encodedPath().equals(SEARCH)).count();
    }

    /**
     * Returns null when no SearchResultFragment is attached, and callers dereference the result
     * directly.
     */
    private SearchResultFragment results(SearchActivity search) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchResultFragment) {
                return (SearchResultFragment) f;
            }
        }
        return null;
    }

    private static void type(SearchActivity search, String key) {
        TextView input = search.findViewById(R.id.main_search_input);
        input.setText(key);
        // IME_ACTION_SEARCH acts like the keyboard's search key; the idle then runs whatever the
        // listener posted.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
    }

    /** The hot keys the server lists show, except those of weight 9. */
    @Test
    public void theServersHotKeysShowButThoseOfWeightNine() throws Exception {
        // Three entries: the weight-9 one must be dropped, and each shown text carries a leading
        // "#", so rose and lily become "[#rose, #lily]" in the server's order.
        server.answer(HOT, "{\"code\":0,\"data\":{\"list\":["
                + "{\"msg\":\"rose\",\"weight\":1},{\"msg\":\"pinned\",\"weight\":9},{\"msg\":\"lily\",\"weight\":2}]}}");
        SearchActivity search = openTheSearch();
        await(() -> !hotKeys(search).isEmpty());
        assertEquals("[#rose, #lily]", hotKeys(search).toString());
    }

    /** A typed key is searched at the server, and the anchors it answers show on the result page. */
    @Test
    public void aTypedKeyIsSearchedAtTheServerAndItsAnchorsShow() throws Exception {
        // Registered before the page opens, so the search sent by type is served from it; its two
        // matter entries should become two anchor rows.
        server.answer(SEARCH, "{\"code\":0,\"data\":{\"matter\":[{\"uid\":1,\"nick\":\"Rose1\"},{\"uid\":2,\"nick\":\"Rose2\"}]}}");
        SearchActivity search = openTheSearch();
        type(search, "rose");
        // The view is looked up once, and the adapter count is polled inside await.
        RecyclerView anchors = results(search).getView().findViewById(R.id.search_result_anchor_recycler_view);
        await(() -> anchors.getAdapter().getItemCount() == 2);

        assertEquals(2, anchors.getAdapter().getItemCount());
        assertEquals(View.GONE, results(search).getView().findViewById(R.id.search_result_loading_container).getVisibility());
        // The first search request's keywords parameter must be the typed text, unchanged.
        assertEquals("rose", server.asked.stream().filter(u -> u.encodedPath().equals(SEARCH)).findFirst().get().queryParameter("keywords"));
    }

    /** A key that is one of the server's hot channels goes to that channel (first the mic tip) instead of the search. */
    @Test
    public void aHotChannelsKeyGoesToTheChannelInsteadOfTheSearch() throws Exception {
        // This hot entry carries sid and ssid, which makes typing its msg a channel jump rather
        // than a search.
        server.answer(HOT, "{\"code\":0,\"data\":{\"list\":[{\"msg\":\"rose\",\"weight\":1,\"sid\":6300,\"ssid\":6301}]}}");
        SearchActivity search = openTheSearch();
        // Waits until the hot keys show, so the hot list is known before the key is typed.
        await(() -> !hotKeys(search).isEmpty());
        try {
            type(search, "rose");
            // The tip is found by its tag, and its control_msg text must match the mic-permission
            // string.
            android.support.v4.app.DialogFragment tip = (android.support.v4.app.DialogFragment)
                    search.getSupportFragmentManager().findFragmentByTag("CommonOneSureDialog");
            assertTrue(results(search).isHidden());
            assertEquals(0, searches());
            assertEquals(search.getString(R.string.channel_mic_permission_tip), ((TextView) tip.getView().findViewById(R.id.control_msg)).getText().toString());
        } finally {
            // In finally, the static mEngagementModel field is reset to null whatever the
            // assertions did, so a value left there cannot reach later tests.
            org.robolectric.util.ReflectionHelpers.setStaticField(com.duowan.cydemex.engagement.EngagementMainActivity.class, "mEngagementModel", null);
        }
    }
}
