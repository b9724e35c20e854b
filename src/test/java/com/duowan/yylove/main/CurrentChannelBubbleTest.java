package com.duowan.yylove.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bratevik.outlet.IProtoMgr;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.engagement.LatestToast;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.ixrozo.model.GameLogic;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nativemap.java.Types;

/** The main screen's floating "current channel" bubble: it shows the room the user is in, and its quit button leaves the room and hides it. */
@RunWith(RobolectricTestRunner.class)
public class CurrentChannelBubbleTest {

    private org.robolectric.android.controller.ActivityController<MainActivity> screen;

    @Before
    public void signIn() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        // the splash's P1AsyncTask logs the errors RxJava cannot deliver (the room's models query the config center, which has no network here)
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        // only this start's models hear the room's join (earlier tests' models may still be bound, each with its headset receiver)
        NotificationCenter.INSTANCE.removeAll();
        new MainSyncVLModelTask().run();
        SignIn.byPhone("13800000033");
    }

    @After
    public void leave() {
        if (screen != null) screen.pause().stop().destroy();
        GameLogic.INSTANCE.quitChannel();
        LoginApi.INSTANCE.logout();
        NotificationCenter.INSTANCE.removeAll();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the launcher's pool has run the launch tasks queued so far (the start's P1AsyncTask resets GameLogic's channel). */
    private static void awaitTheLaunchTasks() throws InterruptedException {
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) com.duowan.cydemex.applaunch.util.LaunchExecutor.cacheThread();
        int quiet = 0;
        for (int i = 0; i < 1500 && quiet < 3; i++) {
            idle();
            quiet = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet + 1 : 0;
            Thread.sleep(20);
        }
        idle();
    }

    @Test
    public void theBubbleShowsTheJoinedRoomAndItsQuitLeavesIt() throws InterruptedException {
        // the program has started: its first screen ran the start's launch tasks (once a process, some on the launcher's pool)
        org.robolectric.android.controller.ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        awaitTheLaunchTasks();
        start.pause().stop().destroy();
        // back on the main screen while in a room
        joinAndAwaitTheAnswer(6000, 6001);
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        idle();
        View bubble = main.findViewById(R.id.main_current_channel_view);
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals("ID:" + GameLogic.INSTANCE.getASid(),
                ((TextView) bubble.findViewById(R.id.mainHomeCurrentChannelId)).getText().toString());

        bubble.findViewById(R.id.mainHomeCurrentChannelQuit).performClick();
        idle();
        assertEquals(View.GONE, bubble.getVisibility());
        assertFalse(ChannelApi.INSTANCE.isInChannel());
    }

    /** In the room (EngagementModel registers the headset receiver on joining), plugging a headset in turns hands-free off and unplugging turns it back on. */
    @Test
    public void aHeadsetPlugInTheRoomSwitchesHandsFree() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        GameLogic.INSTANCE.joinChannel(6100, 6101, "", Types.EJoinRoomType.EJoinRoomDefault);
        idle();
        java.util.List<Integer> states = new java.util.ArrayList<>();
        io.reactivex.disposables.Disposable sub = com.yy.mobile.RxBus.getDefault()
                .register(com.duowan.cydemex.engagement.event.HeadsetPlugChanged_EventArgs.class).subscribe(e -> states.add(e.state));

        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        idle();
        assertFalse(GameLogic.isHandsFree());
        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        idle();
        sub.dispose();
        org.junit.Assert.assertTrue(GameLogic.isHandsFree());
        assertEquals("[1, 0]", states.toString());
    }

    /** Joins the room and waits (30 s at most) for the channel SDK's join answer, which gives GameLogic the room's asid the bubble shows. */
    private static void joinAndAwaitTheAnswer(long sid, long subSid) throws InterruptedException {
        GameLogic.INSTANCE.joinChannel(sid, subSid, "", Types.EJoinRoomType.EJoinRoomDefault);
        idle();
        for (long end = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(30); GameLogic.INSTANCE.getASid() == 0 && System.nanoTime() < end; ) {
            Thread.sleep(10);
            idle();
        }
    }

    /** Taps the bubble as a finger does (down, up, then the double-tap wait), the way its gesture detector reads it. */
    private static void tap(View bubble) {
        long now = android.os.SystemClock.uptimeMillis();
        bubble.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        bubble.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** Opens the main screen in a room with the given protect mode (2 is the normal mode, after the privacy agreement). */
    private MainActivity inARoomWithProtectMode(int mode) throws InterruptedException {
        // the mode first: a start in mode 0 runs only part 1 of the launch list, and the first screen in another mode runs the
        // whole list (its P1AsyncTask resets GameLogic's channel), so the start awaited here runs what the mode runs
        GlobalAppManager.setProtectModel(mode);
        idle();
        org.robolectric.android.controller.ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        awaitTheLaunchTasks();
        start.pause().stop().destroy();
        joinAndAwaitTheAnswer(6200, 6201);
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        idle();
        // only what the tap starts counts
        while (shadowOf(main).getNextStartedActivity() != null) {
            idle();
        }
        return main;
    }

    @Test
    public void aTapOnTheBubbleReturnsToTheRoom() throws InterruptedException {
        int before = GlobalAppManager.getProtectModel();
        try {
            MainActivity main = inARoomWithProtectMode(2);
            View bubble = main.findViewById(R.id.main_current_channel_view);
            assertEquals(View.VISIBLE, bubble.getVisibility());
            tap(bubble);
            android.content.Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(com.duowan.cydemex.engagement.EngagementMainActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            GlobalAppManager.setProtectModel(before);
        }
    }

    /** In young mode a tap on the bubble does not enter the room: it asks for the young-mode password first. */
    @Test
    public void inYoungModeATapOnTheBubbleAsksFirst() throws InterruptedException {
        int before = GlobalAppManager.getProtectModel();
        try {
            MainActivity main = inARoomWithProtectMode(1);
            View bubble = main.findViewById(R.id.main_current_channel_view);
            assertEquals(View.VISIBLE, bubble.getVisibility());
            tap(bubble);
            idle();
            assertEquals(null, shadowOf(main).getNextStartedActivity());
            org.junit.Assert.assertNotNull(main.getSupportFragmentManager().findFragmentByTag("OkCancelNoTitleCompatDialog"));
        } finally {
            GlobalAppManager.setProtectModel(before);
        }
    }

    /** The channel server kicks the signed-in user out (its IP banned) while the main screen is on top: the room is left, the bubble goes and a toast says why. */
    @Test
    public void aKickOutOfTheRoomLeavesItAndSaysWhy() throws Exception {
        MainActivity main = inARoomWithProtectMode(GlobalAppManager.getProtectModel());
        View bubble = main.findViewById(R.id.main_current_channel_view);
        assertEquals(View.VISIBLE, bubble.getVisibility());
        android.app.ActivityManager.RunningTaskInfo top = new android.app.ActivityManager.RunningTaskInfo();
        top.topActivity = new android.content.ComponentName(main, MainActivity.class);
        shadowOf((android.app.ActivityManager) main.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(top));

        com.bratevik.outlet.SessEvent.ETSessKickoff kick = new com.bratevik.outlet.SessEvent.ETSessKickoff();
        kick.topSid = ChannelApi.INSTANCE.getTopSid();
        kick.sid = ChannelApi.INSTANCE.getSubSid();
        kick.uid = LoginApi.INSTANCE.getUid();
        kick.kickType = 2;
        // the session SDK hands its kick-off event (20016) to the channel part's handlers
        java.lang.reflect.Field handlers = ChannelApi.class.getDeclaredField("mHandlerMgr");
        handlers.setAccessible(true);
        ((com.yy.mobile.YYHandlerMgr) handlers.get(null)).dispatch(20016, kick);
        idle();

        assertFalse(ChannelApi.INSTANCE.isInChannel());
        assertEquals(View.GONE, bubble.getVisibility());
        assertEquals(main.getString(R.string.channel_ban_ip_tip), LatestToast.text());
    }
}
