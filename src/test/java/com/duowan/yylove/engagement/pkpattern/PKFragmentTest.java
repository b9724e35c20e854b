package com.duowan.yylove.engagement.pkpattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.bratevik.outlet.IProtoMgr;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.engagement.pkpattern.PKAvatar;
import com.duowan.cydemex.playmodel.engagement.event.OnActivityKeyInfoUpdate_EventArgs;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.duowan.cydemex.protocol.nano.Yyfriend;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.main.MainActivity;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.ixrozo.model.GameLogic;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The team PK room page (PKFragment, the room's template for play type 2): the room's key info seats its guests in the PK seats. */
@RunWith(RobolectricTestRunner.class)
public class PKFragmentTest {

    private ActivityController<MainActivity> main;
    private ActivityController<EngagementMainActivity> room;

    @Before
    public void signIn() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        if (IProtoMgr.instance().getLogin() == null) {
            LoginApi.INSTANCE.init();
        }
        if (ChannelApi.INSTANCE.getMSession() == null) {
            ChannelApi.INSTANCE.init();
        }
        LoginApi.INSTANCE.reqServerSendSmsDown("13800000231");
        idle();
        LoginApi.INSTANCE.registerByPhone("13800000231", IProtoMgr.smsCodeSentTo("13800000231"), "secret");
        idle();
        LoginApi.INSTANCE.login("13800000231", "secret", true);
        idle();
    }

    @After
    public void leave() {
        if (room != null) room.pause().stop().destroy();
        if (main != null) main.pause().stop().destroy();
        ReflectionHelpers.setStaticField(EngagementMainActivity.class, "mEngagementModel", null);
        ReflectionHelpers.setStaticField(com.duowan.yylove.theme.ChannelThemeManager.class, "channelThemeManager", null);
        GameLogic.INSTANCE.quitChannel();
        LoginApi.INSTANCE.logout();
        com.cydemex.mobile.arch.LiveTemplateLife.INSTANCE.destroy();
        NotificationCenter.INSTANCE.removeAll();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the room as a room item of the main screen does (the first entry's mic tip confirmed). */
    private EngagementMainActivity enterRoom(long sid, long ssid) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        EngagementMainActivity.navigateFrom(main.get(), sid, ssid, "Room", "");
        idle();
        android.support.v4.app.DialogFragment tip = (android.support.v4.app.DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("CommonOneSureDialog");
        if (tip != null) {
            tip.getView().findViewById(com.duowan.cydemex.activityui.R.id.btn_ok).performClick();
            idle();
        }
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        room = Robolectric.buildActivity(EngagementMainActivity.class, open).setup();
        idle();
        return room.get();
    }

    @Test
    public void theKeyInfosGuestsTakeTheirPkSeats() {
        EngagementMainActivity room = enterRoom(6600, 6601);
        GameCenterModel gameCenter = LoveModelManager.getModel(GameCenterModel.class);
        try {
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":6601},\"game_type\":2}", true);
            idle();
            Fragment pk = room.getSupportFragmentManager().findFragmentById(R.id.engagement_main_scene);
            assertTrue(String.valueOf(pk), pk instanceof PKFragment);

            Yyfriend.ActivityKeyInfo keyInfo = new Yyfriend.ActivityKeyInfo().setActivityStatus(1);
            keyInfo.guestSeatInfo = new Yyfriend.GuestSeatInfo[]{
                    new Yyfriend.GuestSeatInfo().setUid(LoginApi.INSTANCE.getUid()).setPosition(0),
                    new Yyfriend.GuestSeatInfo().setUid(4242L).setPosition(5)};
            ((RxBus) EventApi.getPluginBus("yylovemodel")).post(new OnActivityKeyInfoUpdate_EventArgs(keyInfo));
            idle();

            PKAvatar mine = pk.getView().findViewById(R.id.pk_seat1);
            PKAvatar theirs = pk.getView().findViewById(R.id.pk_seat6);
            assertEquals(LoginApi.INSTANCE.getUid(), mine.getUid());
            assertEquals(room.getString(R.string.engagement_me), mine.getName());
            assertEquals(4242L, theirs.getUid());
            assertTrue(theirs.isEnabled());
        } finally {
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":6601},\"game_type\":0}", true);
        }
    }
}
