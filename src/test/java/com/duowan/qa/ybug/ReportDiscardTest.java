/*
 * Opens the report screen (type 100) after the agent has started, cancels its tag editor, confirms
 * the discard, and checks that the screen finishes and that a service command with start_type 3
 * follows. The service intents queued while the screen opened are drained first, so only the
 * commands sent by the discard are counted.
 */
package com.duowan.qa.ybug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.duowan.qa.ybug.service.UiService;
import com.duowan.qa.ybug.ui.UiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The report screen opens its tag editor at once; cancelling the editor and confirming the discard ends the report:
 * the screen closes and the floating button is reset (command 3).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportDiscardTest {

    @Test
    public void cancellingTheTagEditorDiscardsTheReport() {
        Application app = RuntimeEnvironment.getApplication();
        YBug.start("KEY", app, app.getFilesDir().getAbsolutePath());
        ActivityController<UiActivity> controller = Robolectric.buildActivity(UiActivity.class,
                new Intent(app, UiActivity.class).putExtra("type", 100)).setup();
        UiActivity activity = controller.get();
        // Each getNextStartedService call removes one intent from the queue, so this empty loop
        // empties it.
        while (shadowOf(app).getNextStartedService() != null) {
            // the commands the screens sent on opening
        }

        activity.findViewById(R.id.cancelButton).performClick();
        // The latest dialog is the discard question that the cancel press opened; its positive
        // button confirms the discard.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted to the main looper, so the finish and the commands that follow the
        // click have happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        List<Integer> commands = new ArrayList<>();
        Intent sent;
        while ((sent = shadowOf(app).getNextStartedService()) != null) {
            assertEquals(UiService.class.getName(), sent.getComponent().getClassName());
            // An intent without the extra counts as 0.
            commands.add(sent.getIntExtra("start_type", 0));
        }
        // The collected list is the failure message, and contains allows other commands alongside
        // 3.
        assertTrue(commands.toString(), commands.contains(3));
        // Takes the screen through its remaining lifecycle so it does not outlive the test.
        controller.pause().stop().destroy();
    }
}
