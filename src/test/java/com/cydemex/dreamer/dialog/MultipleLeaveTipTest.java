/*
 * Checks MultipleLeaveDialogTipImpl over a plain Activity passed in a WeakReference, with a
 * callback that records "leave" for ok and "stay" for cancel. The first dialog's message is
 * checked and its negative button pressed. A second dialog is then shown and closed with
 * hideDialogTip, which must not reach the callback, so the log ends with "stay" alone.
 */
package com.cydemex.dreamer.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import dialog.DialogCallback;

/** Leaving a multi-guest room asks first; the answer reaches the caller, and hide closes the question. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultipleLeaveTipTest {

    @Test
    public void leaveQuestionPassesTheAnswerOnAndHides() {
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();
        DialogCallback callback = new DialogCallback() {
            @Override
            public void onDialogOk() {
                answers.add("leave");
            }

            @Override
            public void onDialogCancel() {
                answers.add("stay");
            }
        };
        MultipleLeaveDialogTipImpl tip = new MultipleLeaveDialogTipImpl();

        tip.onShowDialogTip(new WeakReference<>(room), callback);
        // Robolectric keeps the most recently shown AlertDialog, which here is the one the tip
        // just showed.
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认要退出本场活动？", ((TextView) first.findViewById(android.R.id.message)).getText().toString());
        // The negative button leads to onDialogCancel, which is recorded as "stay".
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the click handling posted to the main looper before the dialog is shown again.
        shadowOf(Looper.getMainLooper()).idle();

        tip.onShowDialogTip(new WeakReference<>(room), callback);
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        // Hiding closes the second dialog without an answer, so the list keeps its single entry.
        tip.hideDialogTip();

        assertEquals(List.of("stay"), answers);
        assertFalse(second.isShowing());
    }
}
