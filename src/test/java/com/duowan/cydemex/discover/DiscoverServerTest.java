/*
 * Exercises the discover page's blocks section and the block details page against ServerAnswers,
 * installed before each test, which serves a set JSON body per path and records the URLs asked in
 * server.asked. Each test registers answers, opens the fragment or activity, then polls with await
 * until the page reflects the answer before asserting. The refresh test moves the main looper's
 * clock on three minutes and counts the recorded block queries; the failure tests give a path no
 * answer and check the page's fail state. Pages opened are destroyed after each test and the
 * server uninstalled.
 */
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

    /**
     * Path of the blocks query; blockQueries counts recorded requests by this encoded path.
     */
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
        // The host is taken down before the server is uninstalled, so the page's teardown still
        // runs with the server in place.
        host.pause().stop().destroy();
        server.uninstall();
    }

    /**
     * Polls the condition up to 3000 times with 10 ms sleeps, about 30 seconds, idling the main
     * looper each round so work handed back to the main thread runs; one last idle runs whether or
     * not the condition came true, and the asserts that follow then report a failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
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

    /**
     * Measures and lays the list out at 1080 by 1920 so the RecyclerView creates its child views;
     * the tests that read card texts need those children from getChildAt.
     */
    private static RecyclerView blocks(DiscoverFragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.dis_play_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Builds one block's JSON object: block(2, "Turntable", 5) gives
     * {"id":2,"title":"Turntable","players":5}.
     */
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
        // A card's second title is the players count followed by 人在玩, so players 12 on the first
        // block reads 12人在玩.
        assertEquals("12人在玩", ((TextView) list.getChildAt(0).findViewById(R.id.tv_block_second_title)).getText().toString());
    }

    /** Three minutes after an answer the page asks again, and the cards take the new player counts. */
    @Test
    public void threeMinutesAfterAnAnswerThePlayerCountsAreRefreshed() throws Exception {
        server.answer(BLOCKS, "{\"code\":0,\"data\":[" + block(2, "Turntable", 5) + "]}");
        DiscoverFragment fragment = open();
        await(() -> blocks(fragment).getAdapter().getItemCount() == 1);
        // One query so far: the count is taken before any clock advance.
        assertEquals(1, blockQueries());

        // The changed answer, players 9 instead of 5, is registered before the clock moves, so the
        // repeated query gets it.
        server.answer(BLOCKS, "{\"code\":0,\"data\":[" + block(2, "Turntable", 9) + "]}");
        // Moving the main looper's clock on by three minutes runs the refresh the page scheduled
        // after its answer.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        await(() -> blockQueries() == 2);
        assertEquals(2, blockQueries());
        TextView players = blocks(fragment).getChildAt(0).findViewById(R.id.tv_block_second_title);
        // The TextView of the first card is kept and its text polled, so the refresh has to reach
        // the card already shown.
        await(() -> "9人在玩".equals(players.getText().toString()));
        assertEquals("9人在玩", players.getText().toString());
    }

    /** A failed query hides the blocks section and starts no timed refresh. */
    @Test
    public void aFailedQueryHidesTheBlocksAndIsNotRepeated() throws Exception {
        // No answer is registered for the blocks path here; the test counts on that query failing.
        DiscoverFragment fragment = open();
        View section = fragment.getView().findViewById(R.id.discover_play_root);
        await(() -> blockQueries() == 1 && section.getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, section.getVisibility());

        // Four minutes, past the three-minute period, so a scheduled refresh would have come due.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        // Sleeps 200 ms in all without idling, giving a query already started off the main thread
        // time to be recorded before the count.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
        }
        assertEquals(1, blockQueries());
        assertTrue(blocks(fragment).getAdapter().getItemCount() == 0);
    }

    /**
     * Path of the details query; the block id travels in its lotteryId parameter.
     */
    private static final String DETAILS = "/app_cydemex/lottery_channel_list";

    /**
     * Opens the details page for a block id passed as the BLOCK_TYPE extra and keeps its
     * controller in opened, which closeTheDetails destroys.
     */
    private com.duowan.cydemex.discover.block.BlockDetailsActivity details(int block) {
        android.content.Intent open = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.duowan.cydemex.discover.block.BlockDetailsActivity.class)
                .putExtra(com.duowan.cydemex.discover.block.BlockDetailsActivity.BLOCK_TYPE, block);
        ActivityController<com.duowan.cydemex.discover.block.BlockDetailsActivity> page = Robolectric.buildActivity(com.duowan.cydemex.discover.block.BlockDetailsActivity.class, open).setup();
        opened.add(page);
        return page.get();
    }

    private final java.util.List<ActivityController<?>> opened = new java.util.ArrayList<>();

    @After
    public void closeTheDetails() {
        for (ActivityController<?> page : opened) {
            page.pause().stop().destroy();
        }
    }

    /** A block's details page asks the server for the block (its id as lotteryId) and shows its title, its two description lines and its comperes. */
    @Test
    public void aBlocksDetailsShowTheServersTitleLinesAndComperes() throws Exception {
        // After Java and then JSON unescaping, desc holds Spin it, a backslash, the letter n and
        // Win big; the two asserts below show the page splits at that two-character sequence into
        // its two description lines.
        server.answer(DETAILS, "{\"code\":0,\"data\":{\"id\":2,\"title\":\"Turntable\",\"desc\":\"Spin it\\\\nWin big\","
                + "\"compereList\":[{\"uid\":7,\"nick\":\"Seven\",\"sid\":70,\"ssid\":71},{\"uid\":8,\"nick\":\"Eight\",\"sid\":80,\"ssid\":81}]}}");
        com.duowan.cydemex.discover.block.BlockDetailsActivity page = details(2);
        com.duowan.cydemex.main.widget.MyLoadingAnimator content = page.findViewById(R.id.view_content);
        RecyclerView comperes = content.findViewById(com.duowan.cydemex.biz.R.id.recycler_view);
        await(() -> comperes.getAdapter().getItemCount() == 2);

        // The first recorded details request carries lotteryId=2, the id given to details(2).
        assertEquals("2", server.asked.stream().filter(u -> u.encodedPath().equals(DETAILS)).findFirst().get().queryParameter("lotteryId"));
        assertEquals("Turntable", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Spin it", ((TextView) page.findViewById(R.id.tv_block_details_play_introduce)).getText().toString());
        assertEquals("Win big", ((TextView) page.findViewById(R.id.tv_block_details_play_introduce2)).getText().toString());
        assertEquals(2, comperes.getAdapter().getItemCount());
        // Child 1 of the loading animator is what the loaded page shows; the retry test below
        // waits for the same index.
        assertEquals(1, content.getDisplayedChild());
    }

    /** A failed details query shows the fail view, and a tap on it asks again. */
    @Test
    public void aFailedDetailsQueryIsAskedAgainFromTheFailView() throws Exception {
        // No details answer is registered yet, so the first query fails and the fail view shows.
        com.duowan.cydemex.discover.block.BlockDetailsActivity page = details(1);
        com.duowan.cydemex.main.widget.MyLoadingAnimator content = page.findViewById(R.id.view_content);
        await(() -> content.getCurrentView() == content.getFailView());
        assertEquals(content.getFailView(), content.getCurrentView());

        // The answer is registered only after the failure, so the tap's second query is the one
        // that succeeds.
        server.answer(DETAILS, "{\"code\":0,\"data\":{\"id\":1,\"compereList\":[{\"uid\":7,\"nick\":\"Seven\"}]}}");
        content.getFailView().performClick();
        await(() -> content.getDisplayedChild() == 1);
        // Two details requests in all: the failed first one and the retry.
        assertEquals(2, server.asked.stream().filter(u -> u.encodedPath().equals(DETAILS)).count());
        assertEquals(1, content.getDisplayedChild());
    }
}
