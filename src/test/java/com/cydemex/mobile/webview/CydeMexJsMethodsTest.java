/*
 * Calls the shared "cydemex" API module the way a room page would and watches both sides of each
 * call: events the module posts on the plugin_cydemex bus are collected in posted, and replies it
 * sends through the page callback are collected in answers. Before each test the model task runs
 * and one subscription is added per recorded event type. Afterwards the subscriptions are disposed
 * and the module, channel info and notification observers are cleared, since the module is one
 * shared instance and a callback it keeps would otherwise answer a later test.
 */
package com.cydemex.mobile.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import app.channel.ChannelContext;
import app.event.args.GiftRedDotEvent;
import app.event.args.QueryRedDiamondBalanceEventArgs;
import app.event.args.RedPacketRemainEvent;
import app.event.args.ResizeFloatWebEventArgs;
import app.event.args.ShowRedDiamondWebViewWithLimitEventArgs;

import com.cydemex.dreamer.host.ZwTopComponent;
import com.cydemex.mobile.event.RefreshHottestRank_EventArgs;
import com.cydemex.mobile.event.ShowLotteryView_EventArgs;
import com.cydemex.mobile.tools.multiplayer.sylevel.eventarg.IYYLoveWithdraw;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.garvato.core.auth.LastLoginAccountInfo;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.EventBus;
import com.yy.mobile.bizmodel.login.LoginCore;
import com.yy.mobile.sdkwrapper.login.LoginInfo;
import com.yy.hiidostatis.api.WellatoSDK;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import eventargs.NextRedPacketsEventArgs;
import eventargs.RefreshGiftPacketEventArgs;
import eventargs.ResetFloatWebEventArgs;
import eventargs.ShowGiftPacketEventArgs;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import webview.WebViewNavigator;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The room's "cydemex" web module, called as a room page calls it: each method reaches its handler, which tells the room on the plugin bus and answers the page. */
@RunWith(RobolectricTestRunner.class)
public class CydeMexJsMethodsTest {

    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Copy-on-write lists, because the polling tests read them in a loop while entries may be
     * added from another thread.
     */
    private final List<Object> posted = new CopyOnWriteArrayList<>();
    private final List<String> answers = new CopyOnWriteArrayList<>();
    /**
     * The page callback only records each reply; replies arrive as JSON wrapped in single quotes,
     * e.g. '{"balance":120}'.
     */
    private final IApiModule.Callback page = answers::add;
    private final IApiModule cydemex = CydeMexApiModule.sharedInstance();

    @Before
    public void listen() {
        new MainSyncVLModelTask().run();
        EventBus plugin = (EventBus) EventApi.getPluginBus("plugin_cydemex");
        // Ten event types are recorded; posted keeps arrival order across all of them, and that
        // order is what the tests index into.
        for (Class<?> type : new Class<?>[] {ShowGiftPacketEventArgs.class, RefreshGiftPacketEventArgs.class, ResizeFloatWebEventArgs.class,
                ResetFloatWebEventArgs.class, GiftRedDotEvent.class, NextRedPacketsEventArgs.class, IYYLoveWithdraw.class,
                RefreshHottestRank_EventArgs.class, ShowRedDiamondWebViewWithLimitEventArgs.class, ShowLotteryView_EventArgs.class}) {
            subscriptions.add(plugin.register(type).subscribe(posted::add));
        }
    }

    @After
    public void stopListening() {
        subscriptions.dispose();
        // Releasing drops callbacks the module still holds, such as the one queryRedPacketsRemain
        // keeps, so pushes in a later test find no page from this one.
        cydemex.release();
        ChannelContext.INSTANCE.clearChannelInfo();
        NotificationCenter.INSTANCE.removeAll();
    }

    private static int code(String json) throws Exception {
        // Replies and results carry an integer code: 0 for the handled methods and -1 for the
        // unknown one below. A missing code or text that is not JSON throws and fails the test.
        return new JSONObject(json).getInt("code");
    }

    /** The room's gift packet, float web, withdraw and rank methods each post their one event and answer the page with code 0. */
    @Test
    public void eachRoomMethodTellsTheRoomAndAnswersThePage() throws Exception {
        // Parallel arrays: the i-th name must post the i-th event, and since posted is read at
        // index i, each call must add exactly one event before the next call.
        String[] names = {"showGiftPacket", "refreshGiftPacket", "resetFloatWeb", "nextRedPackets", "jumpToWithdraw", "refreshHottestRank"};
        Class<?>[] events = {ShowGiftPacketEventArgs.class, RefreshGiftPacketEventArgs.class, ResetFloatWebEventArgs.class,
                NextRedPacketsEventArgs.class, IYYLoveWithdraw.class, RefreshHottestRank_EventArgs.class};
        for (int i = 0; i < names.length; i++) {
            IApiModule.InvokeResult result = cydemex.invoke(names[i], "{}", page);
            assertTrue(names[i], result.handled);
            assertEquals(0, code(result.data));
            assertEquals(names[i], events[i], posted.get(i).getClass());
        }
        assertEquals(names.length, posted.size());
        // refreshHottestRank answers only by its return value
        assertEquals(names.length - 1, answers.size());
    }

    /** A page's gift packet call is counted: the room's times event 52701, label 0041, goes through the statistic core to the statistics SDK. */
    @Test
    public void showGiftPacketIsCounted() throws Exception {
        // Only reports added after this point are searched, so reports from set-up or earlier
        // tests cannot satisfy the match.
        int before = reports().size();
        cydemex.invoke("showGiftPacket", "{}", page);
        List<String> sent = reports();
        sent = sent.subList(before, sent.size());
        // Any number may stand between "times" and the event id, so "times 3 52701 0041" matches,
        // but the event 52701 and the label 0041 must be exact.
        assertTrue(sent.toString(), sent.stream().anyMatch(r -> r.matches("times \\d+ 52701 0041")));
    }

    @SuppressWarnings("unchecked")
    private static List<String> reports() throws Exception {
        // The SDK's private report list is read by reflection; if the field is renamed this throws
        // NoSuchFieldException.
        Field field = WellatoSDK.class.getDeclaredField("mReports");
        field.setAccessible(true);
        // The list is copied while holding the SDK instance's monitor, and callers slice the copy,
        // so reports added afterwards cannot shift the indices they use.
        synchronized (WellatoSDK.instance()) {
            return new ArrayList<>((List<String>) field.get(WellatoSDK.instance()));
        }
    }

    /** resizeFloatWeb hands the page's float web address to the room. */
    @Test
    public void resizeFloatWebHandsThePagesAddressOn() {
        cydemex.invoke("resizeFloatWeb", "{\"url\":\"https://act.example/float\"}", page);
        assertEquals("https://act.example/float", ((ResizeFloatWebEventArgs) posted.get(0)).floatWebConfig.url);
    }

    /** giftButtonRedDot turns the gift button's red dot on as asked; bad parameters turn it off. */
    @Test
    public void giftButtonRedDotFollowsThePageAndBadParamsTurnItOff() {
        cydemex.invoke("giftButtonRedDot", "{\"enable\":true}", page);
        cydemex.invoke("giftButtonRedDot", "not json", page);
        assertTrue(((GiftRedDotEvent) posted.get(0)).enable);
        assertFalse(((GiftRedDotEvent) posted.get(1)).enable);
        assertEquals(2, answers.size());
    }

    /** rechargeRedDiamond opens the lottery page for the user and the room's channel. */
    @Test
    public void rechargeRedDiamondOpensTheLotteryForTheChannel() {
        // The first value is the one the lottery URL must end with as chId; the second does not
        // appear in the checks.
        ChannelContext.INSTANCE.updateSid(1041, 2042, "");
        cydemex.invoke("rechargeRedDiamond", "", page);
        String url = ((ShowRedDiamondWebViewWithLimitEventArgs) posted.get(0)).url;
        assertTrue(url, url.startsWith("https://m.lottery.example/act/lottery/lottery_mobile_v3.html?piUid="));
        assertTrue(url, url.endsWith("&chId=1041"));
    }

    /** showLuckyWheel shows the lottery view half a second later; the name is matched in any case. */
    @Test
    public void showLuckyWheelShowsTheLotteryHalfASecondLater() throws Exception {
        assertTrue(cydemex.invoke("SHOWLUCKYWHEEL", "", page).handled);
        // Nothing idles the main looper here, so the delayed event must come from another thread.
        // The loop polls every 5 ms for up to 30 s, and if nothing arrives posted.get(0) throws.
        long end = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(30);
        while (posted.isEmpty() && System.nanoTime() < end) {
            Thread.sleep(5);
        }
        assertEquals(ShowLotteryView_EventArgs.class, posted.get(0).getClass());
        assertTrue(answers.isEmpty());
    }

    /** queryRedPacketsRemain keeps the page's callback: each remaining-time push from the room reaches it until the module is released. */
    @Test
    public void theRedPacketsRemainReachesThePageUntilRelease() throws Exception {
        assertTrue(cydemex.invoke("queryRedPacketsRemain", "", page).handled);
        assertTrue(answers.isEmpty());
        // The same event is pushed twice and both pushes reach the page, so the callback is kept
        // rather than used once.
        RedPacketRemainEvent remain = new RedPacketRemainEvent(30);
        CydeMexApiModule.sharedInstance().onRedPacketsRemainChange(remain);
        CydeMexApiModule.sharedInstance().onRedPacketsRemainChange(remain);
        assertEquals("'{\"remain\":30}'", answers.get(0));
        assertEquals(2, answers.size());
        cydemex.release();
        CydeMexApiModule.sharedInstance().onRedPacketsRemainChange(remain);
        assertEquals(2, answers.size());
    }

    /** queryRedDiamondBalance answers the page once with the balance the room reports. */
    @Test
    public void theRedDiamondBalanceAnswersThePageOnce() {
        assertTrue(cydemex.invoke("queryRedDiamondBalance", "", page).handled);
        EventBus plugin = (EventBus) EventApi.getPluginBus("plugin_cydemex");
        // Each post is followed by idling the main looper so any delivery queued there finishes.
        // The second balance, 80, must find no page left to answer.
        plugin.post(new QueryRedDiamondBalanceEventArgs(120));
        ShadowLooper.idleMainLooper();
        plugin.post(new QueryRedDiamondBalanceEventArgs(80));
        ShadowLooper.idleMainLooper();
        assertEquals(1, answers.size());
        assertEquals("'{\"balance\":120}'", answers.get(0));
    }

    /** encode answers the page with the page's text encrypted by the RSA key (1024 bits: 128 bytes); without "src" the page gets no answer. */
    @Test
    public void encodeAnswersTheEncryptedTextAndNothingWithoutSrc() throws Exception {
        cydemex.invoke("encode", "{\"src\":\"secret\"}", page);
        // The encrypted reply may come later on either thread, so the loop both idles the main
        // looper and sleeps 5 ms, for up to 30 s.
        long end = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(30);
        while (answers.isEmpty() && System.nanoTime() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        String answer = answers.get(0);
        // The single quotes around the reply are cut off before parsing, and the encode field is
        // Base64 without line breaks; only the decoded length is checked, not the bytes.
        String base64 = new JSONObject(answer.substring(1, answer.length() - 1)).getString("encode");
        assertEquals(128, Base64.decode(base64, Base64.NO_WRAP).length);

        // After a second of looper time, answers still holds only the first call's reply, so no
        // late reply to the call without src came.
        cydemex.invoke("encode", "{}", page);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        assertEquals(1, answers.size());
    }

    /** A method the module lacks is not handled and tells the page the method does not exist. */
    @Test
    public void anUnknownMethodTellsThePageItDoesNotExist() throws Exception {
        IApiModule.InvokeResult result = cydemex.invoke("noSuchMethod", "{}", page);
        assertFalse(result.handled);
        assertNull(result.data);
        assertEquals(-1, code(answers.get(0).substring(1, answers.get(0).length() - 1)));
    }

    /** The room's top layer opens the withdraw page for jumpToWithdraw, its login data (a web token with "+", "/" and "=") URL-encoded in one parameter. */
    @Test
    public void jumpToWithdrawOpensTheWithdrawPageWithItsDataEncoded() throws Exception {
        List<String> opened = new ArrayList<>();
        // The stub runs plugin work at once and records only the URLs passed to the title
        // overload, the one this test expects the withdraw path to use.
        DartsApi.register(WebViewNavigator.class, new WebViewNavigator() {
            public boolean isPluginActive() { return true; }
            public void runnableAfterPluginLoad(Function0<Unit> task) { task.invoke(); }
            public void toJSSupportedWebView(Activity act, String url) { }
            public void toJSSupportedWebView(Activity act, String url, int feature, boolean refreshOff, boolean autoFinish, boolean feedback) { }
            public void toJSSupportedWebView(Activity act, String url, String title, boolean refreshOff, boolean autoFinish, boolean forceTitle) { opened.add(url); }
        });
        LastLoginAccountInfo account = new LastLoginAccountInfo();
        account.passport = "fan01";
        DartsApi.register(LoginCore.class, () -> account);
        LoginInfo.get().setWebToken("dG9rZW4+Lz0=");
        ActivityController<FragmentActivity> room = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            // The top component is placed in a live activity because it is what opens the withdraw
            // page. The finally block tears that activity down and clears the token even if the
            // call throws, keeping both out of later tests.
            room.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ZwTopComponent()).commitNow();
            cydemex.invoke("jumpToWithdraw", "{}", page);
            ShadowLooper.idleMainLooper();
        } finally {
            room.pause().stop().destroy();
            LoginInfo.get().setWebToken("");
        }
        JSONObject data = new JSONObject(Uri.parse(opened.get(0)).getQueryParameter("data"));
        assertEquals("dG9rZW4+Lz0=", data.getString("ticket"));
        assertEquals("fan01", data.getString("yyPassport"));
    }
}
