package com.duowan.cydemex.engagement.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.duowan.cydemex.R;
import com.duowan.cydemex.VLActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The thunder mission's result: the room shows the victory (or failure) animation over itself, only while it is in front. */
@RunWith(RobolectricTestRunner.class)
public class ThunderResultDialogTest {

    private ActivityController<VLActivity> room;

    @After
    public void closeTheRoom() {
        ThunderResultDialog.clear();
        room.pause().stop().destroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    /** The dialog shows while the animation plays and closes at its end. */
    @Test
    public void aVictoryShowsTheResultAnimationOverTheRoomUntilItEnds() throws InterruptedException {
        room = Robolectric.buildActivity(VLActivity.class).setup();
        // animation frames come as the clock advances (by default a whole animation runs at once)
        ShadowChoreographer.setPaused(true);
        ThunderResultDialog.showDialog(room.get(), R.raw.victory, 3);
        ShadowLooper.idleMainLooper();

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof ThunderResultDialog);
        assertTrue(shown.isShowing());
        // the animation is parsed on the parser's thread, then plays its half second
        com.duowan.cydemex.engagement.ClassicRoomTestBase.advanceUntil(() -> !shown.isShowing());
        assertFalse(shown.isShowing());
    }

    @Test
    public void aRoomNotInFrontShowsNoResult() {
        room = Robolectric.buildActivity(VLActivity.class).setup().pause();
        ThunderResultDialog.showDialog(room.get(), R.raw.failure, -1);
        ShadowLooper.idleMainLooper();

        Dialog shown = ShadowDialog.getLatestDialog();
        assertFalse(shown instanceof ThunderResultDialog && shown.isShowing());
    }
}
