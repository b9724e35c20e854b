/*
 * Signs a user in, then swaps OkHttpUtil's client by reflection for one whose interceptor answers
 * every request itself and records each URL asked. The test opens MainActivity, clicks the bell
 * and polls until the list's adapter fills. It then checks the query that was sent, the two
 * distinct comperes and the count label. Teardown destroys the activity, puts the real client
 * back, logs out, drains the looper and clears NotificationCenter, so later tests see none of this
 * state.
 */
package com.duowan.yylove.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.common.httputil.OkHttpUtil;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.R;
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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The main screen's bell (signed in) opens the list of subscribed comperes who are live now, which MainModel asks the
 * server for; a compere the server lists twice shows once, and back closes the list before the exit logic.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribedLivingListTest {

    /**
     * Every URL the interceptor sees, in order. It is copy-on-write because requests may add to it
     * on other threads while the test thread reads it.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    /**
     * The client that was in mClient before the swap; teardown puts it back.
     */
    private Object realClient;
    private ActivityController<MainActivity> controller;

    @Before
    public void signIn() throws Exception {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        SignIn.byPhone("13800000095");
        // the server: lists Rose twice and Lily once, three live in all
        Field client = OkHttpUtil.class.getDeclaredField("mClient");
        client.setAccessible(true);
        realClient = client.get(OkHttpUtil.getInstance());
        // The interceptor never calls chain.proceed, so no request leaves the process. The
        // subscription query gets the list below, and any other URL gets an empty JSON object.
        client.set(OkHttpUtil.getInstance(), new OkHttpClient.Builder().addInterceptor(chain -> {
            asked.add(chain.request().url().toString());
            // counts says 3 while the list holds Rose twice and Lily once; the screen must show
            // (3) from counts but only two rows.
            String live = "{\"status\":0,\"counts\":3,\"compereList\":["
                    + "{\"uid\":501,\"nick\":\"Rose\",\"sid\":60,\"ssid\":61},"
                    + "{\"uid\":501,\"nick\":\"Rose\",\"sid\":60,\"ssid\":61},"
                    + "{\"uid\":502,\"nick\":\"Lily\",\"sid\":70,\"ssid\":71}]}";
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"),
                            chain.request().url().toString().contains("subscribe_oline_compere") ? live : "{}")).build();
        }).build());
    }

    @After
    public void signOut() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        Field client = OkHttpUtil.class.getDeclaredField("mClient");
        client.setAccessible(true);
        client.set(OkHttpUtil.getInstance(), realClient);
        LoginApi.INSTANCE.logout();
        // The looper is idled after logout so the work logout posts runs now, not in a later test.
        idle();
        NotificationCenter.INSTANCE.removeAll();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBellListsTheLiveSubscribedComperesOnceAndBackClosesTheList() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        View list = main.findViewById(R.id.subscribe_living_view);
        // The list stays hidden until the bell is clicked.
        assertEquals(View.GONE, list.getVisibility());

        // rl_right inside the home title bar is the bell. The list shows at once, before any
        // answer arrives.
        main.findViewById(R.id.main_home_title).findViewById(R.id.rl_right).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        RecyclerView comperes = list.findViewById(com.duowan.cydemex.biz.R.id.recycler_view);
        // The answer does not arrive on this call, so the loop polls up to 3000 times at 10 ms,
        // about 30 seconds, until the adapter has items.
        for (int i = 0; i < 3000 && (comperes.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(10);
            idle();
        }
        String query = null;
        // Keeps the first subscription query URL and ignores later ones.
        for (String url : asked) {
            if (query == null && url.contains("subscribe_oline_compere")) {
                query = url;
            }
        }
        // The request must carry the signed-in uid and page 0. On failure the message lists every
        // URL that was asked.
        assertTrue(asked.toString(), query != null && query.contains("uid=" + LoginApi.INSTANCE.getUid()) && query.contains("page=0"));
        // Three entries give two rows, because uid 501 appears only once.
        assertEquals(2, comperes.getAdapter().getItemCount());
        assertEquals("(3)", ((TextView) list.findViewById(R.id.tv_subscribe_count)).getText().toString());

        // onKeyDown returns true because back is used up closing the list, and the activity goes
        // on without finishing.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(!main.isFinishing());
    }
}
