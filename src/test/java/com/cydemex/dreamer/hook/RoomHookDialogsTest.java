/*
 * Checks two host dialog hooks that show over the current activity: a plug-in error notice and a
 * leave-live confirm. Setup registers two activity trackers on the test's application and then
 * starts a plain Activity for the dialogs to use. Each test records the chosen answer into a
 * shared list through the ok and cancel lambdas, then presses one dialog button. The error notice
 * is found without advancing the clock, while the leave-live confirm is checked to be absent until
 * the main looper has advanced 500 milliseconds.
 */
package com.cydemex.dreamer.hook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.duowan.mobile.basemedia.api.exitdiallog.ExitLiveDialogMsg;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.peiwan.util.GlobleActivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** The host's hooks: a plugin-screen error notice and the leave-live confirm, each over the current activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomHookDialogsTest {
    /**
     * Each lambda appends its label here; they return kotlin.Unit.INSTANCE because the hooks take
     * Kotlin functions that return Unit.
     */
    private final List<String> answers = new ArrayList<>();

    @Before
    public void openRoomScreen() {
        // The trackers follow the process's one application; each test here has a new one
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(YYActivityManager.INSTANCE);
        // Both trackers are registered before the activity is built, so its creation is seen by
        // both.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(GlobleActivityManager.getLifeCallback());
        // This activity is the one the dialogs are expected to appear over.
        Robolectric.buildActivity(Activity.class).setup();
    }

    @Test
    public void pluginErrorNoticeRunsTheOkAnswer() {
        new PluginActErrorDialogTip().onShowPluginActError("页面打开失败",
                () -> { answers.add("ok"); return kotlin.Unit.INSTANCE; },
                () -> { answers.add("cancel"); return kotlin.Unit.INSTANCE; });

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message passed in is shown unchanged.
        assertEquals("页面打开失败", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button runs the ok lambda.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ok"), answers);
    }

    @Test
    public void leaveLiveConfirmShowsHalfASecondLaterAndCancels() {
        // The arguments are message, confirm text and cancel text; the cancel text is checked
        // later on the negative button.
        new ExitLiveDialogTip().onShowExitLive(new ExitLiveDialogMsg("确定结束直播吗？", "结束", "再想想"),
                () -> { answers.add("ok"); return kotlin.Unit.INSTANCE; },
                () -> { answers.add("cancel"); return kotlin.Unit.INSTANCE; });
        // No dialog exists right after the call, because the show waits for the looper.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null);

        // Advancing 500 ms lets the delayed show run.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("再想想", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cancel"), answers);
    }
}
