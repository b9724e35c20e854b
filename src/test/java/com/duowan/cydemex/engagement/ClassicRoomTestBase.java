package com.duowan.cydemex.engagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.bratevik.outlet.IProtoMgr;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.main.MainActivity;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.ixrozo.model.GameLogic;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The classic room's tests: a user signed in by its own phone number opens the room as the main screen's lists do; all is undone after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ClassicRoomTestBase {
    private final String phone;
    protected ActivityController<MainActivity> main;
    protected ActivityController<EngagementMainActivity> room;

    protected ClassicRoomTestBase(String phone) {
        this.phone = phone;
    }

    @Before
    public void signIn() {
        // ButterKnife's click debouncing turns clicks back on by a task posted to the main looper, which a test may leave queued
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        SignIn.byPhone(phone);
    }

    @After
    public void leave() {
        if (room != null) room.pause().stop().destroy();
        if (main != null) main.pause().stop().destroy();
        // the room keeps the process's room model in a static field; the next test's program makes its own
        ReflectionHelpers.setStaticField(EngagementMainActivity.class, "mEngagementModel", null);
        ReflectionHelpers.setStaticField(com.duowan.yylove.theme.ChannelThemeManager.class, "channelThemeManager", null);
        GameLogic.INSTANCE.quitChannel();
        LoginApi.INSTANCE.logout();
        com.cydemex.mobile.arch.LiveTemplateLife.INSTANCE.destroy();
        NotificationCenter.INSTANCE.removeAll();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Advances the clock by steps until the condition holds (or 120 s of wall time have passed, for a busy machine), giving background threads (the SVGA parser's) time: with the choreographer paused, animation frames come only as the clock advances. */
    public static void advanceUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 120000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    /** The digits a charm counter (MultiScrollNumber) scrolls to, left to right: one a digit view. */
    protected static String charmDigits(android.view.View counter) {
        android.view.ViewGroup digits = (android.view.ViewGroup) counter;
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < digits.getChildCount(); i++) {
            shown.append(ReflectionHelpers.<Character>getField(digits.getChildAt(i), "mTargetNum"));
        }
        return shown.toString();
    }

    /** A user's base info, as the user info model keeps it from the profile service's earlier answer. */
    public static void knownUser(long uid, String nickname) {
        com.duowan.yylove.user.IUserInfoCache cache = ReflectionHelpers.getField(
                com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getModelNullable(com.duowan.yylove.user.UserInfoModel.class), "mUserInfoCache");
        nativemap.java.Types.SPersonBaseInfo info = new nativemap.java.Types.SPersonBaseInfo();
        info.uid = uid;
        info.nickname = nickname;
        cache.saveCache(uid, info);
    }

    /** Opens the room the way a room item of the main screen's lists does (first entry: the mic tip's confirm joins). */
    protected EngagementMainActivity enterRoom(long sid, long ssid) {
        return enterRoom(sid, ssid, 0);
    }

    protected EngagementMainActivity enterRoom(long sid, long ssid, int from) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        if (from == 0) {
            EngagementMainActivity.navigateFrom(main.get(), sid, ssid, "Room", "");
        } else {
            EngagementMainActivity.navigateFrom(main.get(), sid, ssid, "Room", "", from);
        }
        room = Robolectric.buildActivity(EngagementMainActivity.class, joinAfterTheMicTip(sid)).setup();
        idle();
        return room.get();
    }

    /** The first entry asks about the mic on the main screen; its confirm joins the room, and the joined room opens (its intent is returned). */
    protected Intent joinAfterTheMicTip(long sid) {
        idle();
        DialogFragment tip = (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("CommonOneSureDialog");
        if (tip != null) {
            assertEquals(main.get().getString(R.string.channel_mic_permission_tip), ((TextView) tip.getView().findViewById(R.id.control_msg)).getText().toString());
            tip.getView().findViewById(com.duowan.cydemex.activityui.R.id.btn_ok).performClick();
            idle();
        }
        assertTrue(ChannelApi.INSTANCE.isInChannel());
        assertEquals(sid, ChannelApi.INSTANCE.getTopSid());
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EngagementMainActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }
}
