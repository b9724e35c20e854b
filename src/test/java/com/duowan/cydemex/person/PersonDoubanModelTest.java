/*
 * Checks the favourite editor's movie and music searches against canned answers, so no request
 * leaves the process. Setup swaps the private client inside the OkHttpUtil singleton for one whose
 * interceptor records each URL and answers it. search() opens the editor with one favourite, types
 * a query, presses search and polls the result list until rows arrive. It returns the rows as
 * name/url strings. Teardown destroys every opened editor, puts the real client back and clears
 * the notification observers. Because the singleton outlives the test, that restore is what keeps
 * other tests on the real client.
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

/**
 * PersonDoubanModel's movie and music searches, as the favourite search asks them: a movie is already a favourite only
 * when its name and poster both match, a music title when its name matches.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonDoubanModelTest {

    /**
     * The interceptor can run off the test thread while the test thread reads this list, so it is
     * a copy-on-write list.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    /**
     * Holds the singleton's own client so closeIt can put it back.
     */
    private Object realClient;
    /**
     * Each controller that search() builds, so teardown can take all of them through destroy.
     */
    private final List<ActivityController<PersonEditFavouriteActivity>> opened = new ArrayList<>();

    @Before
    public void fakeTheBookServer() throws Exception {
        // Set before the launch task runs, so anything reached through
        // GlobalAppManager.application gets this test's application.
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        // The field is private, hence reflection both here and in closeIt.
        Field client = OkHttpUtil.class.getDeclaredField("mClient");
        client.setAccessible(true);
        realClient = client.get(OkHttpUtil.getInstance());
        // The interceptor never calls chain.proceed, so every request is answered here with a 200
        // built around the original request.
        client.set(OkHttpUtil.getInstance(), new OkHttpClient.Builder().addInterceptor(chain -> {
            asked.add(chain.request().url().toString());
            // A path containing movie/search gets two "Alien" subjects with posters a.jpg and
            // b.jpg; any other path gets the music titles "Blue" and "Red".
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), chain.request().url().encodedPath().contains("movie/search")
                            ? "{\"subjects\":[{\"title\":\"Alien\",\"images\":{\"small\":\"a.jpg\"}},{\"title\":\"Alien\",\"images\":{\"small\":\"b.jpg\"}}]}"
                            : "{\"musics\":[{\"title\":\"Blue\"},{\"title\":\"Red\"}]}")).build();
        }).build());
    }

    @After
    public void closeIt() throws Exception {
        for (ActivityController<PersonEditFavouriteActivity> c : opened) {
            // Pause, stop and destroy follow the lifecycle order, so each editor shuts down as it
            // would on a device.
            c.pause().stop().destroy();
        }
        Field client = OkHttpUtil.class.getDeclaredField("mClient");
        client.setAccessible(true);
        client.set(OkHttpUtil.getInstance(), realClient);
        NotificationCenter.INSTANCE.removeAll();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, including work posted back after the search
        // answer.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Searches for the text in the favourite search of the type, with one favourite, and gives the offered rows as name/url. */
    private List<String> search(int type, String favourite, String url, String text) throws Exception {
        // A bare activity only to launch from; its started intent is captured next.
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<PersonEditFavouriteActivity.TFavItem> favourites = new ArrayList<>();
        PersonEditFavouriteActivity.TFavItem fav = new PersonEditFavouriteActivity.TFavItem();
        fav.name = favourite;
        fav.url = url;
        favourites.add(fav);
        PersonEditFavouriteActivity.navigateFrom(profile, favourites, type, 7, R.string.person_label_title_book);
        // Builds the editor from the captured intent, so the favourites and type passed to
        // navigateFrom reach it.
        ActivityController<PersonEditFavouriteActivity> controller = Robolectric.buildActivity(PersonEditFavouriteActivity.class, shadowOf(profile).getNextStartedActivity()).setup();
        opened.add(controller);
        PersonEditFavouriteActivity search = controller.get();
        ((TextView) search.findViewById(R.id.search_input)).setText(text);
        search.findViewById(R.id.search).performClick();
        com.duowan.cydemex.vl.VLListView list = search.findViewById(R.id.search_result_list);
        // Polls up to 3000 times at 10 ms, about 30 seconds, and stops as soon as the list holds
        // any data; if nothing arrives, rows stays empty and the caller's assertion fails.
        for (int i = 0; i < 3000 && list.getAllDatas().isEmpty(); i++) {
            Thread.sleep(10);
            idle();
        }
        List<String> rows = new ArrayList<>();
        for (Object row : list.getAllDatas()) {
            // Rows of any other type in the list are skipped.
            if (row instanceof PersonEditFavouriteActivity.TItemInfo) {
                rows.add(((PersonEditFavouriteActivity.TItemInfo) row).name + "/" + ((PersonEditFavouriteActivity.TItemInfo) row).url);
            }
        }
        return rows;
    }

    @Test
    public void moviesMatchTheirFavouriteByNameAndPosterAndMusicByName() throws Exception {
        // Trace: the favourite is Alien/a.jpg and the server offers Alien/a.jpg and Alien/b.jpg;
        // only the first matches both name and poster, so [Alien/b.jpg] is left.
        assertEquals("[Alien/b.jpg]", search(PersonEditFavouriteActivity.SEARCH_TYPE_MOVIE, "Alien", "a.jpg", "alien").toString());
        // Passing the URL as the message shows the request actually sent if the check fails.
        assertTrue(asked.get(0), asked.get(0).contains("movie/search?q=alien&start=0"));
        // Blue matches the favourite by name and is dropped; Red's url is null because the music
        // answer carries no images.
        assertEquals("[Red/null]", search(PersonEditFavouriteActivity.SEARCH_TYPE_MUSIC, "Blue", "", "blue").toString());
        assertTrue(asked.get(1), asked.get(1).contains("music/search?q=blue&start=0"));
    }
}
