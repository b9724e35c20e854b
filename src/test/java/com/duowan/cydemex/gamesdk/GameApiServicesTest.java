/*
 * Checks three host services that the game SDK reaches through GameApi and its facades: room UI
 * callbacks posted as events on the "plugin_cydemex" plugin bus, LogFacade writing to the Android
 * log, and LoginFacade following the app's sign-in and sign-out. Setup and teardown match the
 * other GameApi tests: set the application, run MainSyncVLModelTask, then drop all
 * NotificationCenter observers. The idle helper drains queued main-looper tasks so that state
 * changed by a posted task can be checked afterwards.
 */
package com.duowan.cydemex.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.event.args.ShowGiftToastEvent;
import app.gameapi.GameApi;
import app.log.LogFacade;
import app.login.LoginFacade;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.EventBus;

import eventargs.RefreshGiftDataEvent;
import io.reactivex.disposables.CompositeDisposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The game SDK's host APIs that the start hands to GameApi (GameSdk.load), reached through GameApi and its facades. */
@RunWith(RobolectricTestRunner.class)
public class GameApiServicesTest {

    @Before
    public void models() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheObservers() {
        NotificationCenter.INSTANCE.removeAll();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The room UI callbacks of the game SDK (GameApi.pluginBus) reach the room as events on the plugin bus. */
    @Test
    public void theGamesRoomCallbacksReachThePluginBus() {
        List<Object> posted = new ArrayList<>();
        CompositeDisposable subs = new CompositeDisposable();
        EventBus plugin = (EventBus) EventApi.getPluginBus("plugin_cydemex");
        // Each event type is registered on its own, and both subscriptions go into one
        // CompositeDisposable so a single dispose ends them.
        subs.add(plugin.register(ShowGiftToastEvent.class).subscribe(posted::add));
        subs.add(plugin.register(RefreshGiftDataEvent.class).subscribe(posted::add));
        try {
            // The main looper is not idled before the assertions, so the test expects both events
            // to be delivered during these calls.
            GameApi.instance.getPluginBus().onShowGiftToast("gift sent");
            GameApi.instance.getPluginBus().refreshGiftData();
        } finally {
            subs.dispose();
        }
        // The order is checked as well: the toast event comes first, then the refresh event.
        assertEquals(2, posted.size());
        assertEquals("gift sent", ((ShowGiftToastEvent) posted.get(0)).msg);
        assertTrue(posted.get(1) instanceof RefreshGiftDataEvent);
    }

    /** The game SDK's log facade writes through the host's logger (GameApi.miscApi). */
    @Test
    public void theLogFacadeWritesToTheLog() {
        // Logs at error level with a throwable attached.
        LogFacade.error("GameRoom", "seat lost", new IllegalStateException("gone"));
        boolean found = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameRoom")) {
            // Matches with contains rather than equals, so extra text the logger adds around the
            // message does not fail the check; |= keeps found true once any item matches.
            found |= item.msg.contains("seat lost");
        }
        assertTrue(found);
    }

    /** The game SDK's login facade (GameApi.loginApi) follows the app's account: signed in with its uid, then out. */
    @Test
    public void theLoginFacadeFollowsTheAppsAccount() {
        SignIn.byPhone("13800000082");
        try {
            assertTrue(LoginFacade.instance.isLogin());
            // The facade's uid must be the app's own login uid, and it must be positive.
            assertEquals(LoginApi.INSTANCE.getUid(), LoginFacade.instance.myUid());
            assertTrue(LoginFacade.instance.myUid() > 0);
        } finally {
            // Signs out in finally so later tests start signed out; idle() then runs the queued
            // main-looper work, so the facade sees the logout before the check below.
            LoginApi.INSTANCE.logout();
            idle();
        }
        assertFalse(LoginFacade.instance.isLogin());
    }
}
