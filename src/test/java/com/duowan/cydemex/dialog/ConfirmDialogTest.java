/*
 * Builds ConfirmDialogs with the Builder and shows them over a FragmentActivity under a plain
 * Application. show() builds the dialog, shows it and idles the main looper, so the dialog
 * fragment's view exists before the test reads it. The first test checks the message and title
 * texts, clicks the positive view, and expects a single positive callback with request code 0 and
 * a dismissed dialog. The second test checks which views are gone when the title is empty and the
 * negative text is blank.
 */
package com.duowan.cydemex.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.duowan.cydemex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The confirm dialog built with its Builder and shown over an activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfirmDialogTest {

    /**
     * Records each callback with its request code, in the order the callbacks come.
     */
    static class Listener implements DialogInterface.ConfirmDialogListener {
        final List<String> answers = new ArrayList<>();

        @Override
        public void onNegativeButtonClicked(int requestCode) {
            answers.add("negative " + requestCode);
        }

        @Override
        public void onPositiveButtonClicked(int requestCode) {
            answers.add("positive " + requestCode);
        }
    }

    private ConfirmDialog show(FragmentActivity activity, ConfirmDialog.Builder builder) {
        ConfirmDialog dialog = builder.build();
        dialog.show(activity);
        // Showing goes through a fragment transaction; idling commits it, so getDialog and getView
        // are ready.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void thePositiveButtonAnswersTheListenerAndCloses() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Listener listener = new Listener();
        ConfirmDialog dialog = show(activity, new ConfirmDialog.Builder()
                .setMessage("clear all messages?")
                .setPositiveText("ok")
                .setNegativeText("cancel")
                .setTitle("notice")
                .setDialogListener(listener));

        assertTrue(dialog.getDialog().isShowing());
        View view = dialog.getView();
        assertEquals("clear all messages?", ((TextView) view.findViewById(R.id.tv_message)).getText().toString());
        assertEquals("notice", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        view.findViewById(R.id.tv_positive).performClick();
        // Idled so anything the click posted has run before the answers are read.
        shadowOf(Looper.getMainLooper()).idle();

        // No request code was given to the Builder, and the callback is expected to pass 0.
        assertEquals("[positive 0]", listener.answers.toString());
        // The dialog must be dismissed as well as answered.
        assertTrue(dialog.isDismiss());
    }

    @Test
    public void anEmptyTitleAndABlankNegativeTextAreHidden() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ConfirmDialog dialog = show(activity, new ConfirmDialog.Builder()
                .setMessage("go on?")
                .setPositiveText("ok")
                .setNegativeText("  ")
                .setTitle(""));

        View view = dialog.getView();
        // An empty title removes the title view entirely: GONE, not INVISIBLE.
        assertEquals(View.GONE, view.findViewById(R.id.tv_title).getVisibility());
        // A negative text of only spaces counts as blank, so its button is removed too.
        assertEquals(View.GONE, view.findViewById(R.id.tv_negative).getVisibility());
        // The positive button, given "ok", stays visible.
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_positive).getVisibility());
    }
}
