package com.duowan.cydemex.engagement.thundermission.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bratevik.outlet.IProtoMgr;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import android.view.View;
import java.time.Duration;
import com.duowan.cydemex.playmodel.engagement.event.OnActivityKeyInfoUpdate_EventArgs;
import com.duowan.cydemex.protocol.nano.Yyfriend;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.main.MainActivity;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.ixrozo.model.GameLogic;
import com.yy.android.sniper.api.event.EventApi;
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

/** The thunder mission's question in the love room (ThunderMissionDialogLogic through the room's ThunderMissionUIDelegate): a started thunder round's question shows by itself shortly after the room opens. */
@RunWith(RobolectricTestRunner.class)
public class ThunderMissionDialogLogicTest {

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
        LoginApi.INSTANCE.reqServerSendSmsDown("13800000232");
        idle();
        LoginApi.INSTANCE.registerByPhone("13800000232", IProtoMgr.smsCodeSentTo("13800000232"), "secret");
        idle();
        LoginApi.INSTANCE.login("13800000232", "secret", true);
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
    public void aStartedThunderRoundsQuestionShowsInTheMissionContainer() {
        EngagementMainActivity screen = enterRoom(6610, 6611);
        Yyfriend.ThunderQuestionInfo question = new Yyfriend.ThunderQuestionInfo().setQuestionId(11)
                .setQuestionType(0).setTypeName("长句").setQuestion("the question").setAnswerTime(30);
        Yyfriend.GrabLoveNewThunder thunder = new Yyfriend.GrabLoveNewThunder().setThunderId(3).setGroupId(1);
        thunder.thunderQuestionInfo = question;
        Yyfriend.GrabLoveActivityInfo grabLove = new Yyfriend.GrabLoveActivityInfo().setGrabLoveStatus(1).setGrabLoveType(3);
        grabLove.grabLoveNewThunder = thunder;
        Yyfriend.ActivityKeyInfo keyInfo = new Yyfriend.ActivityKeyInfo().setActivityStatus(1);
        keyInfo.grabLoveActivityInfo = grabLove;
        ((RxBus) EventApi.getPluginBus("yylovemodel")).post(new OnActivityKeyInfoUpdate_EventArgs(keyInfo));
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            View type = screen.mMissionContainer.findViewById(R.id.tv_mission_type);
            assertTrue(type != null && type.isShown());
            assertEquals("长句", ((TextView) type).getText().toString());
            assertEquals("the question", ((TextView) screen.mMissionContainer.findViewById(R.id.tv_content)).getText().toString());
        } finally {
            ((RxBus) EventApi.getPluginBus("yylovemodel")).post(new OnActivityKeyInfoUpdate_EventArgs(new Yyfriend.ActivityKeyInfo()));
            idle();
        }
    }
}
