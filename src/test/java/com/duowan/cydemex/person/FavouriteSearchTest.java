/*
 * Tests PersonEditFavouriteActivity's book search. OkHttpUtil's client is replaced by reflection
 * with one that records each URL in `asked` and answers every request with the same two-book list.
 * Each test opens the screen through navigateFrom from a bare Activity, types a query, clicks
 * search, and polls the result list while idling the main looper, since the answer comes from
 * OkHttp's side. Tests store the controller so teardown can destroy the screen. Teardown also
 * restores the saved client and clears NotificationCenter observers.
 */
package com.duowan.cydemex.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.httputil.OkHttpUtil;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The favourite search (PersonEditFavouriteActivity over PersonDoubanModel): a book search lists what is not a favourite yet, and a pick is handed back. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteSearchTest {

    /**
     * Copy-on-write because the interceptor adds from OkHttp threads while the test thread reads.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private Object realClient;
    /**
     * Stays null if a test fails before building the screen, which closeIt checks for.
     */
    private ActivityController<PersonEditFavouriteActivity> controller;

    @Before
    public void fakeTheBookServer() throws Exception {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        Field client = OkHttpUtil.class.getDeclaredField("mClient");
        client.setAccessible(true);
        realClient = client.get(OkHttpUtil.getInstance());
        client.set(OkHttpUtil.getInstance(), new OkHttpClient.Builder().addInterceptor(chain -> {
            asked.add(chain.request().url().toString());
            // Every request gets the same two books, whatever the query or start offset.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"),
                            "{\"books\":[{\"title\":\"Dune\"},{\"title\":\"Dune Messiah\"}]}")).build();
        }).build());
    }

    @After
    public void closeIt() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        Field client = OkHttpUtil.class.getDeclaredField("mClient");
        client.setAccessible(true);
        client.set(OkHttpUtil.getInstance(), realClient);
        NotificationCenter.INSTANCE.removeAll();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aBookSearchListsNewBooksAndHandsBackThePick() throws Exception {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        // The list handed in already holds "Dune", so the search is expected to leave that book
        // out.
        ArrayList<PersonEditFavouriteActivity.TFavItem> favourites = new ArrayList<>();
        PersonEditFavouriteActivity.TFavItem dune = new PersonEditFavouriteActivity.TFavItem();
        dune.name = "Dune";
        dune.url = "";
        favourites.add(dune);
        // Besides the current favourites, navigateFrom takes the book search type, 7 and the title
        // string resource.
        PersonEditFavouriteActivity.navigateFrom(profile, favourites, PersonEditFavouriteActivity.SEARCH_TYPE_BOOK, 7, R.string.person_label_title_book);
        Intent open = shadowOf(profile).getNextStartedActivity();
        controller = Robolectric.buildActivity(PersonEditFavouriteActivity.class, open).setup();
        PersonEditFavouriteActivity search = controller.get();

        ((TextView) search.findViewById(R.id.search_input)).setText("dune");
        search.findViewById(R.id.search).performClick();
        com.duowan.cydemex.vl.VLListView list = search.findViewById(R.id.search_result_list);
        ListView results = list.listView();
        // Polls up to 3000 × 10 ms, about 30 s, until the list holds data.
        for (int i = 0; i < 3000 && list.getAllDatas().isEmpty(); i++) {
            Thread.sleep(10);
            idle();
        }
        // The first request is the first page: query "dune" at offset 0.
        assertTrue(asked.get(0), asked.get(0).contains("book/search?q=dune&start=0"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_result_list).getVisibility());
        List<String> names = new ArrayList<>();
        View row = null;
        // Rows without an item_name view are skipped; row keeps the last named one, the pick
        // clicked below.
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            View shown = results.getAdapter().getView(i, null, results);
            if (shown.findViewById(R.id.item_name) != null) {
                row = shown;
                names.add(((TextView) row.findViewById(R.id.item_name)).getText().toString());
            }
        }
        // Of the two books answered, "Dune" is already a favourite, so only "Dune Messiah" is
        // listed.
        assertEquals("[Dune Messiah]", names.toString());

        // Clicking the row finishes the screen with RESULT_OK and the book's name as the result
        // extra.
        row.performClick();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("Dune Messiah", shadowOf(search).getResultIntent().getStringExtra(PersonEditFavouriteActivity.RESULT_INTENT_NAME));
    }

    /** A later page that brings no new book keeps the books found so far on show. */
    @Test
    public void aLaterPageWithNoNewBookKeepsTheResultsShown() throws Exception {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty favourites list here, so neither answered book is filtered out.
        PersonEditFavouriteActivity.navigateFrom(profile, new ArrayList<PersonEditFavouriteActivity.TFavItem>(), PersonEditFavouriteActivity.SEARCH_TYPE_BOOK, 7, R.string.person_label_title_book);
        controller = Robolectric.buildActivity(PersonEditFavouriteActivity.class, shadowOf(profile).getNextStartedActivity()).setup();
        PersonEditFavouriteActivity search = controller.get();
        ((TextView) search.findViewById(R.id.search_input)).setText("dune");
        search.findViewById(R.id.search).performClick();
        com.duowan.cydemex.vl.VLListView list = search.findViewById(R.id.search_result_list);
        for (int i = 0; i < 3000 && list.getAllDatas().isEmpty(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(View.VISIBLE, list.getVisibility());
        // Feeds onBooks an empty list directly, with 2 as its second argument, standing in for a
        // later page with nothing new; the list must stay visible.
        search.onBooks(new ArrayList<>(), 2);
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
