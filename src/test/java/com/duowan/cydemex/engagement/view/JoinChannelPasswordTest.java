package com.duowan.cydemex.engagement.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.engagement.view.LoadingTip;
import com.duowan.yylove.main.MainActivity;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Entering a locked room: the loading tip turns the channel's "password needed" answer into the password prompt, which joins with the typed password and marks it wrong when it fails. */
@RunWith(RobolectricTestRunner.class)
public class JoinChannelPasswordTest {

    @Before
    public void createTheModelsAsTheSplashDoes() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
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
    public void aLockedRoomAsksForThePasswordAndMarksAWrongOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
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
        idle();
        assertEquals("1234", room.getJoinChannelInputPwdMap().get("pwd"));

        room.onJoinChannelFail(0, 7000, 7001, 6);
        idle();
        prompt = prompt(main);
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.pwd_not_proper).getVisibility());
        assertEquals("1234", ((EditText) prompt.findViewById(R.id.input_pwd)).getText().toString());
    }
}
