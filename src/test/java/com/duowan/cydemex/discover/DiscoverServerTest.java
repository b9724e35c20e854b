package com.duowan.cydemex.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.httputil.ServerAnswers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The discover page asks the server (DiscoverApi) for its blocks: the listed blocks show, and after an answer the page asks again every three minutes. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverServerTest {

    private static final String BLOCKS = "/app_cydemex/lottery_category_list";

    private ServerAnswers server;
    private ActivityController<FragmentActivity> host;

    @Before
    public void installTheServer() throws Exception {
        server = ServerAnswers.install();
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    @After
    public void closeThePage() throws Exception {
        host.pause().stop().destroy();
        server.uninstall();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    private long blockQueries() {
        return server.asked.stream().filter(u -> u.encodedPath().equals(BLOCKS)).count();
    }

    private DiscoverFragment open() {
        DiscoverFragment fragment = new DiscoverFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static RecyclerView blocks(DiscoverFragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.dis_play_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String block(int id, String title, int players) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"players\":" + players + "}";
    }

    /** The blocks the server lists show as cards with their titles and players. */
    @Test
    public void theBlocksTheServerListsShow() throws Exception {
        server.answer(BLOCKS, "{\"code\":0,\"data\":[" + block(1, "Blind box", 12) + "," + block(2, "Turntable", 5) + "]}");
        DiscoverFragment fragment = open();
        await(() -> blocks(fragment).getAdapter().getItemCount() == 2);

        RecyclerView list = blocks(fragment);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.discover_play_root).getVisibility());
        assertEquals("Turntable", ((TextView) list.getChildAt(1).findViewById(R.id.tv_block_title)).getText().toString());
        assertEquals("12人在玩", ((TextView) list.getChildAt(0).findViewById(R.id.tv_block_second_title)).getText().toString());
    }

    /** Three minutes after an answer the page asks again, and the cards take the new player counts. */
    @Test
    public void threeMinutesAfterAnAnswerThePlayerCountsAreRefreshed() throws Exception {
        server.answer(BLOCKS, "{\"code\":0,\"data\":[" + block(2, "Turntable", 5) + "]}");
        DiscoverFragment fragment = open();
        await(() -> blocks(fragment).getAdapter().getItemCount() == 1);
        assertEquals(1, blockQueries());

        server.answer(BLOCKS, "{\"code\":0,\"data\":[" + block(2, "Turntable", 9) + "]}");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        await(() -> blockQueries() == 2);
        assertEquals(2, blockQueries());
        TextView players = blocks(fragment).getChildAt(0).findViewById(R.id.tv_block_second_title);
        await(() -> "9人在玩".equals(players.getText().toString()));
        assertEquals("9人在玩", players.getText().toString());
    }

    /** A failed query hides the blocks section and starts no timed refresh. */
    @Test
    public void aFailedQueryHidesTheBlocksAndIsNotRepeated() throws Exception {
        DiscoverFragment fragment = open();
        View section = fragment.getView().findViewById(R.id.discover_play_root);
        await(() -> blockQueries() == 1 && section.getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, section.getVisibility());

        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
        }
        assertEquals(1, blockQueries());
        assertTrue(blocks(fragment).getAdapter().getItemCount() == 0);
    }
}
