package com.duowan.cydemex.engagement.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.bratevik.outlet.IProtoMgr;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.engagement.view.LoadingTip;
import com.duowan.yylove.main.MainActivity;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Entering a locked room: the loading tip turns the channel's "password needed" answer into the password prompt, which joins with the typed password. */
@RunWith(RobolectricTestRunner.class)
public class JoinChannelPasswordTest {

    private org.robolectric.android.controller.ActivityController<MainActivity> screen;

    @Before
    public void signIn() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        SignIn.byPhone("13800000034");
    }

    @After
    public void leave() {
        if (screen != null) screen.pause().stop().destroy();
        com.ixrozo.model.GameLogic.INSTANCE.quitChannel();
        LoginApi.INSTANCE.logout();
        NotificationCenter.INSTANCE.removeAll();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View prompt(MainActivity main) {
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("JoinChannelNeedPwdDialog");
        return dialog.getView();
    }

    @Test
    public void aLockedRoomAsksForThePasswordAndJoinsWithIt() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        idle();
        EngagementModel room = GlobalAppManager.getModel(EngagementModel.class);
        LoadingTip.showLoadingTip();
        idle();

        // the channel SDK refuses the join: a password is needed (code 6)
        room.onJoinChannelFail(0, 7000, 7001, 6);
        idle();
        View prompt = prompt(main);
        assertEquals(View.GONE, prompt.findViewById(R.id.pwd_not_proper).getVisibility());
        ((EditText) prompt.findViewById(R.id.input_pwd)).setText(" 1234 ");
        prompt.findViewById(R.id.btn_ok).performClick();
        // the typed password is kept to be shown as wrong if this join is refused again
        assertEquals("1234", room.getJoinChannelInputPwdMap().get("pwd"));
        idle();

        // the channel lets the user in: the loading tip forgets the password
        assertTrue(ChannelApi.INSTANCE.isInChannel());
        assertEquals(7000, ChannelApi.INSTANCE.getTopSid());
        assertTrue(room.getJoinChannelInputPwdMap().isEmpty());
    }
}
