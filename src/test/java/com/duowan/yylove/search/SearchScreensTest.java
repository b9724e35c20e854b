/*
 * Drives the search screens under Robolectric. Screens are opened through a helper that records
 * each controller, the search service's answers are posted as RxBus events, and the main looper is
 * idled so handlers run before views are read. Before each test the models are created and
 * ButterKnife's debounce flag is turned back on. After each test every opened screen is destroyed,
 * the saved search history is cleared and notification observers are removed, since all three
 * outlive a single test. The last test swaps OkHttpUtil's client for one that answers locally and
 * polls the looper until a background answer shows.
 */
package com.duowan.yylove.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.LatestToast;
import com.duowan.cydemex.search.SearchMoreAnchorActivity;
import com.duowan.cydemex.search.entity.BatchGetAnchorData;
import com.duowan.cydemex.search.entity.DoSearchData;
import com.duowan.cydemex.search.event.Search_OnBatchGetAnchor_Event;
import com.duowan.cydemex.search.event.Search_OnDoSearchResult_Event;
import com.duowan.cydemex.search.fragment.SearchResultFragment;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.search.model.SearchModel;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The search page as the main screen's search button opens it: a search shows the result page with its "more anchors" entry; all anchors and all channels page through the service's answers. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {

    /**
     * Holds the controller of every screen opened through open, in order, so that teardown can end
     * each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void registerTheModels() {
        // ButterKnife's click debouncing turns clicks back on by a task posted to the main looper, which a test may leave queued
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // Registers and creates the models the screens look up, before any screen opens.
        new MainSyncVLModelTask().run();
    }

    @After
    public void closeTheScreens() {
        for (ActivityController<?> c : opened) {
            // Each opened screen is taken through pause, stop and destroy, so none stays alive
            // into the next test.
            c.pause().stop().destroy();
        }
        // A search saves its key to history, which the next test would otherwise read back.
        SearchModel.getInstance().clearLocalSearchHistory();
        NotificationCenter.INSTANCE.removeAll();
    }

    /**
     * setup takes the activity through create, start and resume. The controller is then recorded
     * for teardown, and queued main-looper tasks are run so that work posted during start is done
     * before the caller reads views.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    /**
     * Anchors get uids 1 to count and nicks made of prefix plus that number; for example ("First",
     * 2) gives First1 and First2.
     */
    private static List<DoSearchData.MatterBean> anchors(String prefix, int count) {
        List<DoSearchData.MatterBean> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            DoSearchData.MatterBean anchor = new DoSearchData.MatterBean();
            anchor.setUid(i);
            anchor.setNick(prefix + i);
            list.add(anchor);
        }
        return list;
    }

    /**
     * A RecyclerView creates no row views until it is measured and laid out, so rows are read only
     * after an exact 1080 by 1920 pass.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** A typed key is searched: the result page shows (loading) and the key goes into the history; five anchors show three and the "more" entry, which opens all anchors. */
    @Test
    public void aSearchShowsTheResultsAndTheirMoreAnchorsEntry() {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // navigateFrom starts an intent from the given activity; that intent is taken back from
        // its shadow and opened here.
        SearchActivity.navigateFrom(main, "hot");
        SearchActivity search = open(SearchActivity.class, shadowOf(main).getNextStartedActivity());
        TextView input = search.findViewById(R.id.main_search_input);
        input.setText("rose");
        // The search is submitted through the keyboard's search action.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();

        // The result fragment is found by type among the activity's fragments. If none is
        // attached, results stays null and the next line throws.
        SearchResultFragment results = null;
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchResultFragment) {
                results = (SearchResultFragment) f;
            }
        }
        assertFalse(results.isHidden());
        // Loads the stored history into the model so that getMHistoryList holds the key just
        // searched.
        SearchModel.getInstance().getLocalSearchHistory();
        assertEquals("rose", SearchModel.getInstance().getMHistoryList().get(0).text);

        DoSearchData data = new DoSearchData();
        data.setMatter(anchors("Anchor", 5));
        // Posted as the search-result event the result page listens for, carrying five anchors.
        RxBus.getDefault().post(new Search_OnDoSearchResult_Event(data));
        ShadowLooper.idleMainLooper();
        View root = results.getView();
        assertEquals(View.GONE, root.findViewById(R.id.search_result_loading_container).getVisibility());
        // The answer carries five anchors but the page lists three; the more entry below leads to
        // the rest.
        assertEquals(3, ((RecyclerView) root.findViewById(R.id.search_result_anchor_recycler_view)).getAdapter().getItemCount());
        // no live channels: the channel section says so
        assertEquals(View.VISIBLE, root.findViewById(R.id.search_result_channel_no_data).getVisibility());
        View more = root.findViewById(R.id.search_result_anchor_enter_action_tv);
        assertEquals(View.VISIBLE, more.getVisibility());
    }

    /** All anchors: the first page replaces the list and shows each anchor's name, a later page is added to it, an empty first page shows the no-data row. */
    @Test
    public void theMoreAnchorsPagesAddUp() {
        SearchMoreAnchorActivity more = open(SearchMoreAnchorActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchMoreAnchorActivity.class));
        RecyclerView list = more.findViewById(com.duowan.cydemex.biz.R.id.recycler_view);

        BatchGetAnchorData first = new BatchGetAnchorData();
        // next set to 1 says that another page follows. Posted with a first argument of 0, a page
        // replaces the list; posted with 1, it is added to the list.
        first.setNext(1);
        first.setList(anchors("First", 2));
        RxBus.getDefault().post(new Search_OnBatchGetAnchor_Event(0, first));
        ShadowLooper.idleMainLooper();
        // Layout must come before the first row's name can be read.
        laidOut(list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("First1", ((TextView) list.getChildAt(0).findViewById(R.id.item_search_more_anchor_name_tv)).getText().toString());

        BatchGetAnchorData second = new BatchGetAnchorData();
        second.setNext(0);
        second.setList(anchors("Second", 3));
        RxBus.getDefault().post(new Search_OnBatchGetAnchor_Event(1, second));
        ShadowLooper.idleMainLooper();
        // The 2 rows from the first page plus the 3 from the second give 5.
        assertEquals(5, list.getAdapter().getItemCount());

        BatchGetAnchorData empty = new BatchGetAnchorData();
        empty.setNext(0);
        empty.setList(new ArrayList<DoSearchData.MatterBean>());
        RxBus.getDefault().post(new Search_OnBatchGetAnchor_Event(0, empty));
        ShadowLooper.idleMainLooper();
        // An empty first page replaces the five rows with a single no-data item instead of leaving
        // the list empty.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(((com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter) list.getAdapter()).getItem(0) instanceof com.duowan.cydemex.main.data.MainNoData);
    }

    /** All live channels: a first page shows two columns of channels, a later page is added, a failed answer shows the fail view; the screen closes cleanly. */
    @Test
    public void theMoreChannelsPagesAddUpOrFail() {
        com.duowan.cydemex.search.SearchMoreChannelActivity more = open(com.duowan.cydemex.search.SearchMoreChannelActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.duowan.cydemex.search.SearchMoreChannelActivity.class));
        RecyclerView list = more.findViewById(R.id.recycler_view);
        com.duowan.cydemex.search.entity.BatchGetLiveData first = new com.duowan.cydemex.search.entity.BatchGetLiveData();
        first.setNext(1);
        first.setList(Arrays.asList(new DoSearchData.LiveBean(), new DoSearchData.LiveBean()));
        RxBus.getDefault().post(new com.duowan.cydemex.search.event.Search_OnBatchGetLive_Event(0, first));
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getAdapter().getItemCount());
        // The grid shows channels in two columns.
        assertEquals(2, ((android.support.v7.widget.GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(1, ((DoSearchData.LiveBean) ((com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter) list.getAdapter()).getItem(0)).getFrom());

        com.duowan.cydemex.search.entity.BatchGetLiveData second = new com.duowan.cydemex.search.entity.BatchGetLiveData();
        second.setNext(0);
        second.setList(Arrays.asList(new DoSearchData.LiveBean()));
        RxBus.getDefault().post(new com.duowan.cydemex.search.event.Search_OnBatchGetLive_Event(1, second));
        ShadowLooper.idleMainLooper();
        // The 2 channels from the first page plus 1 from the second give 3.
        assertEquals(3, list.getAdapter().getItemCount());

        // A null data object is handled as a failed answer, and the loading animator switches to
        // its fail view.
        RxBus.getDefault().post(new com.duowan.cydemex.search.event.Search_OnBatchGetLive_Event(0, null));
        ShadowLooper.idleMainLooper();
        com.duowan.cydemex.main.widget.MyLoadingAnimator loading = more.findViewById(R.id.more_channel_loading_animator);
        assertEquals(loading.getFailView(), loading.getCurrentView());
    }

    /** A key of spaces alone is refused with a notice and the suggestions stay; back from the results returns to the suggestions instead of closing. */
    @Test
    public void aBlankKeyIsRefusedAndBackReturnsToTheSuggestions() {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // With a null key, the search page opens with nothing preset.
        SearchActivity.navigateFrom(main, null);
        SearchActivity search = open(SearchActivity.class, shadowOf(main).getNextStartedActivity());
        SearchResultFragment results = null;
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchResultFragment) {
                results = (SearchResultFragment) f;
            }
        }
        TextView input = search.findViewById(R.id.main_search_input);
        // Spaces alone count as an empty key: the notice shows and the result page stays hidden.
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertEquals(search.getString(R.string.main_search_error_input_empty),
                LatestToast.text());
        assertTrue(results.isHidden());

        input.setText("lily");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertFalse(results.isHidden());
        // Back while results show hides them and keeps the activity open.
        search.onBackPressed();
        assertTrue(results.isHidden());
        assertFalse(search.isFinishing());
    }

    /** With no live channel to list, the random button asks the server for a room and the main screen goes to it: the first entry's mic tip shows. */
    @Test
    public void withNoChannelsTheRandomButtonGoesToARoom() throws Exception {
        // The protect mode is process-wide, so it is saved here and put back in finally after
        // being set to 2 for this test.
        int protectModel = com.duowan.cydemex.GlobalAppManager.getProtectModel();
        com.duowan.cydemex.GlobalAppManager.setProtectModel(2);
        List<String> asked = new ArrayList<>();
        // OkHttpUtil's private client is replaced by reflection with one whose interceptor answers
        // every request locally and records its URL; finally puts the original client back.
        java.lang.reflect.Field client = com.duowan.cydemex.common.httputil.OkHttpUtil.class.getDeclaredField("mClient");
        client.setAccessible(true);
        Object realClient = client.get(com.duowan.cydemex.common.httputil.OkHttpUtil.getInstance());
        client.set(com.duowan.cydemex.common.httputil.OkHttpUtil.getInstance(), new okhttp3.OkHttpClient.Builder().addInterceptor(chain -> {
            String url = chain.request().url().toString();
            asked.add(url);
            // Only a random_enter URL gets a room answer (status 0, sid 60, ssid 61). Every other
            // request gets an empty JSON object with code 200.
            String body = url.contains("random_enter") ? "{\"status\":0,\"sid\":60,\"ssid\":61}" : "{}";
            return new okhttp3.Response.Builder().request(chain.request()).protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK")
                    .body(okhttp3.ResponseBody.create(okhttp3.MediaType.get("application/json"), body)).build();
        }).build());
        try {
            // The main screen is opened first because it is the screen that goes to the room.
            open(com.duowan.yylove.main.MainActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.duowan.yylove.main.MainActivity.class));
            com.duowan.cydemex.search.SearchMoreChannelActivity more = open(com.duowan.cydemex.search.SearchMoreChannelActivity.class,
                    new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.duowan.cydemex.search.SearchMoreChannelActivity.class));
            com.duowan.cydemex.search.entity.BatchGetLiveData none = new com.duowan.cydemex.search.entity.BatchGetLiveData();
            none.setNext(0);
            none.setList(new ArrayList<>());
            // With an empty first page, the list holds the row with the random button, which can
            // only be found after layout.
            RxBus.getDefault().post(new com.duowan.cydemex.search.event.Search_OnBatchGetLive_Event(0, none));
            ShadowLooper.idleMainLooper();
            laidOut(more.findViewById(R.id.recycler_view)).findViewById(R.id.main_hot_random).performClick();

            Fragment tip = null;
            // The room answer arrives asynchronously, so the loop sleeps 50 ms and idles the
            // looper up to 600 times, about 30 seconds, until the mic-tip dialog appears.
            for (int i = 0; i < 600 && tip == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                tip = more.getSupportFragmentManager().findFragmentByTag("CommonOneSureDialog");
            }
            // The recorded URLs serve as the failure message, so a miss shows what was actually
            // requested.
            assertTrue(asked.toString(), asked.stream().anyMatch(u -> u.contains("random_enter")));
            org.junit.Assert.assertNotNull("the room's first entry shows the mic tip", tip);
            assertEquals(more.getString(R.string.channel_mic_permission_tip), ((TextView) tip.getView().findViewById(R.id.control_msg)).getText().toString());
        } finally {
            // Restored even on failure, since the client is shared by every later request in the
            // process.
            client.set(com.duowan.cydemex.common.httputil.OkHttpUtil.getInstance(), realClient);
            com.duowan.cydemex.GlobalAppManager.setProtectModel(protectModel);
        }
    }
}
