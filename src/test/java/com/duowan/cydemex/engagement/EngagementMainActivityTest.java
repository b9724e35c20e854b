package com.duowan.cydemex.engagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bratevik.outlet.IProtoMgr;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.engagement.love.LoveFragment;
import com.duowan.yylove.main.MainActivity;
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
import org.robolectric.android.controller.ActivityController;

/** The room screen as the app's lists open it: navigateFrom joins the channel, the join's success opens the room, which loads the template fragment of the room's play type. */
@RunWith(RobolectricTestRunner.class)
public class EngagementMainActivityTest {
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
        LoginApi.INSTANCE.reqServerSendSmsDown("13800000041");
        idle();
        LoginApi.INSTANCE.registerByPhone("13800000041", IProtoMgr.smsCodeSentTo("13800000041"), "secret");
        idle();
        LoginApi.INSTANCE.login("13800000041", "secret", true);
        idle();
    }

    @After
    public void leave() {
        if (room != null) room.pause().stop().destroy();
        if (main != null) main.pause().stop().destroy();
        GameLogic.INSTANCE.quitChannel();
        LoginApi.INSTANCE.logout();
        com.cydemex.mobile.arch.LiveTemplateLife.INSTANCE.destroy();
        NotificationCenter.INSTANCE.removeAll();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRoomItemJoinsTheChannelAndOpensTheRoomWithItsTemplate() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        EngagementMainActivity.navigateFrom(main.get(), 6200, 6201, "Room", "");
        idle();
        // first entry: the one-time mic tip shows; its confirm joins the channel
        android.support.v4.app.DialogFragment tip = (android.support.v4.app.DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("CommonOneSureDialog");
        assertEquals(main.get().getString(R.string.channel_mic_permission_tip), ((android.widget.TextView) tip.getView().findViewById(R.id.control_msg)).getText().toString());
        tip.getView().findViewById(com.duowan.cydemex.activityui.R.id.btn_ok).performClick();
        idle();
        assertTrue(ChannelApi.INSTANCE.isInChannel());
        assertEquals(6200, ChannelApi.INSTANCE.getTopSid());
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("OPEN " + open);
        assertEquals(EngagementMainActivity.class.getName(), open.getComponent().getClassName());
        room = Robolectric.buildActivity(EngagementMainActivity.class, open).setup();
        idle();
        assertTrue(room.get().getSupportFragmentManager().findFragmentById(R.id.engagement_main_scene) instanceof LoveFragment);
    }
}
