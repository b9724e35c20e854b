/*
 * Robolectric tests for ActFragment's web act area. Each test adds a fresh fragment to a
 * FragmentActivity and builds an FtsRankMsg with uri 12202, whose acConfig JSON holds the act
 * list. The message is packed with PacketBuilder and passed to CydeMexActModel.onReceive, and the
 * main looper is idled for two seconds so the fragment renders. The assertions walk the fragment's
 * view tree for WebViews and read each one's last loaded URL through its Robolectric shadow. Setup
 * runs MainSyncVLModelTask before the activity is built, and teardown destroys the activity and
 * clears NotificationCenter, so nothing carries over between tests.
 */
package com.duowan.cydemex.engagement.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.duowan.cydemex.protocol.nano.FtsRank;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.engagement.cydemexAct.actView.CydeMexActModel;
import com.duowan.yylove.yysdkpackage.svc.SvcApp;
import com.google.protobuf.nano.MessageNano;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.androidlib.util.notification.NotificationCenter;

import packet.PacketBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The room's act area (ActFragment): the act service's config answer (uri 12202) shows the channel's web acts. */
@RunWith(RobolectricTestRunner.class)
public class ActFragmentTest {

    /**
     * Built fresh for each test in openTheActArea and taken down in leave.
     */
    private ActivityController<FragmentActivity> room;

    @Before
    public void openTheActArea() {
        // Must run before the fragment asks for CydeMexActModel; the assertNotNull in actsFor
        // checks that the model was found.
        new MainSyncVLModelTask().run();
        room = Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    @After
    public void leave() {
        // Steps the activity through pause, stop and destroy, so the fragment goes through its own
        // teardown.
        room.pause().stop().destroy();
        NotificationCenter.INSTANCE.removeAll();
    }

    /**
     * Depth-first search of the tree. WebView is tested before ViewGroup because WebView is itself
     * a ViewGroup, so its inner children are never searched.
     */
    private static List<WebView> webViews(View view) {
        List<WebView> found = new ArrayList<>();
        if (view instanceof WebView) {
            found.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(webViews(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** Opens the act area and hands it the act service's config answer. */
    private ActFragment actsFor(String actList) {
        ActFragment acts = ActFragment.newInstance();
        // commitNow attaches the fragment at once, so its view exists before the config answer is
        // delivered.
        room.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, acts).commitNow();
        CydeMexActModel model = LoveModelManager.getModelNullable(CydeMexActModel.class);
        assertNotNull(model);
        FtsRank.FtsRankMsg answer = new FtsRank.FtsRankMsg();
        answer.uri = 12202;
        answer.getMobileActivityTagResp = new FtsRank.GetMobileActivityTagResp();
        // actList is spliced raw into the JSON array, so callers pass comma-separated act objects.
        answer.getMobileActivityTagResp.acConfig = "{\"actList\":[" + actList + "]}";
        // Delivered under Activity2's app id, the same way the model receives answers from the act
        // service.
        model.onReceive(SvcApp.Activity2.getAppid(), new PacketBuilder().build(12202, MessageNano.toByteArray(answer)));
        // Advances the paused looper's clock by two seconds and runs whatever falls due; timed
        // steps in later tests count on these two seconds.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return acts;
    }

    @Test
    public void theActConfigShowsTheWebActsWithTheChannel() {
        // The second act has an empty url, so only the first should get a WebView.
        ActFragment acts = actsFor("{\"actType\":0,\"priority\":5,\"url\":\"https://act.example/spring\",\"actId\":31,\"actName\":\"spring\"},"
                + "{\"actType\":0,\"priority\":3,\"url\":\"\",\"actId\":32,\"actName\":\"no page\"}");

        List<WebView> shown = webViews(acts.getView());
        assertEquals(1, shown.size());
        String url = shadowOf(shown.get(0)).getLastLoadedUrl();
        // The loaded address is the act url with platform, sid and ssid query parameters appended.
        assertTrue(url, url.startsWith("https://act.example/spring?platform=android&sid="));
        assertTrue(url.contains("&ssid="));
        // the act page talks to the app through the page proxy
        assertTrue(shadowOf(shown.get(0)).getJavascriptInterface("nativeApp") instanceof com.duowan.yylove.engagement.web.JavascriptProxy);
    }

    /** An act that is not to show in the room's current game type stays hidden. */
    @Test
    public void anActHiddenForTheRoomsGameTypeIsNotShown() {
        // Puts the room into game type 24, the type the act below lists under noVisiblePlayType.
        com.duowan.cydemex.playmodel.gamecenter.GameCenterModel game =
                LoveModelManager.getModel(com.duowan.cydemex.playmodel.gamecenter.GameCenterModel.class);
        game.onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":24}", true);
        try {
            ActFragment acts = actsFor("{\"actType\":0,\"priority\":5,\"url\":\"https://act.example/vote\",\"actId\":33,"
                    + "\"actName\":\"vote\",\"noVisiblePlayType\":[24]}");
            assertTrue(webViews(acts.getView()).isEmpty());
        } finally {
            // Puts ssid and game type back to 0 so the next test's room is not filtered by this
            // game type.
            game.onReceiveKeyInfo("{\"room_info\":{\"ssid\":0},\"game_type\":0}", true);
        }
    }

    /** The acts that show (their pages' addresses). */
    private static List<String> shown(List<WebView> pages) {
        List<String> urls = new ArrayList<>();
        for (WebView page : pages) {
            // Only visible pages count; a hidden act keeps its WebView in the tree. The query is
            // cut off at '?', which every act address has once loaded.
            if (page.isShown()) {
                String url = shadowOf(page).getLastLoadedUrl();
                urls.add(url.substring(0, url.indexOf('?')));
            }
        }
        return urls;
    }

    /** Acts show one at a time, the one of the highest priority (the lowest number) first; the switch button shows the next. */
    @Test
    public void theFirstActByPriorityShowsAndTheSwitchShowsTheNext() {
        // Summer has priority 3 and spring 5, so summer is expected to show first.
        ActFragment acts = actsFor("{\"actType\":0,\"priority\":5,\"url\":\"https://act.example/spring\",\"actId\":31,\"actName\":\"spring\"},"
                + "{\"actType\":0,\"priority\":3,\"url\":\"https://act.example/summer\",\"actId\":34,\"actName\":\"summer\"}");
        List<WebView> pages = webViews(acts.getView());
        assertEquals(2, pages.size());
        assertEquals(java.util.Collections.singletonList("https://act.example/summer"), shown(pages));

        View switchButton = null;
        // The switch is taken to be the visible ImageView with a click listener among the root's
        // touchables; if several match, the last one wins.
        for (View v : acts.getView().getRootView().getTouchables()) {
            if (v instanceof android.widget.ImageView && v.hasOnClickListeners() && v.isShown()) {
                switchButton = v;
            }
        }
        assertNotNull(switchButton);
        switchButton.performClick();
        // Runs the work the click posted before the visible page is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(java.util.Collections.singletonList("https://act.example/spring"), shown(pages));
    }

    /** Without a tap the acts take turns every five seconds, for one round only; then the first by priority stays. */
    @Test
    public void theActsTakeTurnsEveryFiveSecondsForOneRound() {
        ActFragment acts = actsFor("{\"actType\":0,\"priority\":5,\"url\":\"https://act.example/spring\",\"actId\":31,\"actName\":\"spring\"},"
                + "{\"actType\":0,\"priority\":3,\"url\":\"https://act.example/summer\",\"actId\":34,\"actName\":\"summer\"}");
        List<WebView> pages = webViews(acts.getView());
        assertEquals(java.util.Collections.singletonList("https://act.example/summer"), shown(pages));

        // Together with the two seconds actsFor already idled, this reaches five seconds after
        // load, so the turn passes to spring.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(java.util.Collections.singletonList("https://act.example/spring"), shown(pages));
        // Five seconds later the turn returns to summer, which ends the round.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(java.util.Collections.singletonList("https://act.example/summer"), shown(pages));
        // Fifteen more seconds without a change show that the rotation has stopped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(java.util.Collections.singletonList("https://act.example/summer"), shown(pages));
    }
}
