package com.duowan.cydemex.main;

import android.widget.EditText;

import com.duowan.cydemex.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.yysdkpackage.im.YYIm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BuddySettingActivityTest {

    @After
    public void dropTheProgramsObservers() {
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    /** The buddy verify screen: minimum exp of 0 is refused, 12 is saved and closes it. */
    @Test
    public void settingsOpenBuddyVerifyWhichSavesAMinimumExp() {
        // The launch task of the splash screen's first part registers and creates the models (the
        // launcher runs each list once a process, so the test runs the task itself).
        new MainSyncVLModelTask().run();

        com.duowan.yylove.ProgramStart.sdk();
        // Its opener, misc/SettingActivity, is still listed: the screen starts with its own intent.
        BuddySettingActivity buddy = Robolectric.buildActivity(BuddySettingActivity.class).setup().get();
        buddy.findViewById(R.id.need_much_exp).performClick();
        EditText minExp = (EditText) buddy.findViewById(R.id.need_much_exp).findViewById(R.id.input_min_exp);
        minExp.setText("0");
        buddy.findViewById(R.id.btn_save).performClick();
        assertFalse(buddy.isFinishing());
        minExp.setText("12");
        buddy.findViewById(R.id.btn_save).performClick();
        assertTrue(buddy.isFinishing());
    }

    /** A minimum exp too large for an int is refused like 0, and the screen stays open. */
    @Test
    public void aMinimumExpBeyondIntIsRefusedWithoutClosingTheScreen() {
        new MainSyncVLModelTask().run();
        com.duowan.yylove.ProgramStart.sdk();
        BuddySettingActivity buddy = Robolectric.buildActivity(BuddySettingActivity.class).setup().get();
        buddy.findViewById(R.id.need_much_exp).performClick();
        EditText minExp = (EditText) buddy.findViewById(R.id.need_much_exp).findViewById(R.id.input_min_exp);
        minExp.setText("99999999999");
        buddy.findViewById(R.id.btn_save).performClick();
        assertFalse(buddy.isFinishing());
    }

    /** Refusing everyone, saved, tells the IM server to reject friend requests (the IM user request 0x31). */
    @Test
    public void refusingEveryoneSendsTheRejectToTheImServer() {
        new MainSyncVLModelTask().run();
        com.duowan.yylove.ProgramStart.sdk();
        BuddySettingActivity buddy = Robolectric.buildActivity(BuddySettingActivity.class).setup().get();
        int before = com.im.jni.ImSdk.sentRequests().size();
        buddy.findViewById(R.id.refuse_anyone).performClick();
        buddy.findViewById(R.id.btn_save).performClick();
        assertTrue(buddy.isFinishing());

        java.util.List<com.im.jni.ImSdk.SentRequest> sent = com.im.jni.ImSdk.sentRequests();
        com.im.protocol.channel.uinfo.ImUserInfoRequest.ImReqSetRejectBeAdded reject =
                new com.im.protocol.channel.uinfo.ImUserInfoRequest.ImReqSetRejectBeAdded();
        int rejects = 0;
        for (com.im.jni.ImSdk.SentRequest r : sent.subList(before, sent.size())) {
            if (r.modType == reject.modType() && r.reqType == reject.reqType()) {
                rejects++;
            }
        }
        assertEquals(1, rejects);
    }
}
