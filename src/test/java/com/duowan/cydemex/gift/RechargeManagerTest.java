/*
 * Checks through Robolectric that RechargeManager.showBindPhoneDialog shows an
 * OkCancelCompatDialog with the given text, and that its two buttons act differently. showNotice
 * is the shared step: it shows the notice on a freshly set-up FragmentActivity and drains the main
 * looper. It then finds the dialog among the activity's fragments. The OK test reads the next
 * started activity from the activity's shadow; the cancel test expects none.
 */
package com.duowan.cydemex.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.duowan.yylove.R;
import com.duowan.yylove.dialog.OkCancelCompatDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A charge that the server refuses until a phone is bound shows the server's notice; OK there
 * opens the app's bind-phone screen, cancel only closes the notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RechargeManagerTest {

    private OkCancelCompatDialog showNotice(FragmentActivity activity) {
        RechargeManager.showBindPhoneDialog(activity, "bind a phone first");
        // The dialog arrives through the fragment manager, whose transaction is posted to the main
        // looper; without idling, getFragments would not yet hold it.
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OkCancelCompatDialog) {
                return (OkCancelCompatDialog) fragment;
            }
        }
        // Fails the calling test here with a clear message rather than with a later null pointer.
        throw new AssertionError("no bind-phone notice shown");
    }

    @Test
    public void okOnTheNoticeOpensTheBindPhoneScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OkCancelCompatDialog notice = showNotice(activity);
        TextView message = notice.getView().findViewById(R.id.dialog_common_compat_text_msg);
        assertEquals("bind a phone first", message.getText().toString());

        notice.getView().findViewById(R.id.dialog_common_compat_btn_ok).performClick();
        // getNextStartedActivity returns and consumes the intent Robolectric recorded for a
        // startActivity call, or null when none was started.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.duowan.cydemex.prelogin.BindCellphoneActivity", next.getComponent().getClassName());
    }

    @Test
    public void cancelOnlyClosesTheNotice() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        showNotice(activity).getView().findViewById(R.id.dialog_common_compat_btn_cancel).performClick();
        // Null here means the cancel click started no activity at all.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
