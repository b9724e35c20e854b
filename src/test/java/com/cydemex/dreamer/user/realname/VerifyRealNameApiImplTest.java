/*
 * Tests how VerifyRealNameApiImpl shows bind-phone prompts. The first test checks that a second
 * call is ignored while a prompt is open, so the first message stays. After the negative button
 * closes that prompt, a new call shows a fresh one. The second test registers do-nothing
 * BindPhoneApi and DreamerNavigationUtilApi entries in Darts, confirms a prompt in one activity
 * and destroys that activity. It then checks that the next prompt is built on the new activity.
 * The earlier registrations are restored in finally, even when an assertion fails.
 */
package com.cydemex.dreamer.user.realname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.mobile.ylink.bridge.coreapi.DreamerNavigationUtilApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import bindphone.BindPhoneApi;

/** The bind-phone prompt shows once while open; after it is cancelled the next call shows a new one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerifyRealNameApiImplTest {

    @Test
    public void bindPhonePromptIsNotStackedUntilCancelled() {
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        // One instance serves every call in the test, so whatever it remembers about an open
        // prompt carries from call to call.
        VerifyRealNameApiImpl api = new VerifyRealNameApiImpl();

        api.showBindPhoneDialog(room, "first");
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        api.showBindPhoneDialog(room, "second");
        // The latest dialog is still the first one, so the second call did not create a new
        // dialog.
        assertEquals(first, ShadowAlertDialog.getLatestAlertDialog());
        // The first prompt still shows its own message, not the second one.
        assertEquals("first", ((TextView) first.findViewById(android.R.id.message)).getText().toString());

        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button closes the first prompt. Idling lets the dismissal callbacks run
        // before the next call.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        api.showBindPhoneDialog(room, "third");
        AlertDialog third = ShadowAlertDialog.getLatestAlertDialog();
        // With the first prompt gone, the third call shows a new prompt with its own message.
        assertTrue(third.isShowing());
        assertEquals("third", ((TextView) third.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void afterAConfirmedPromptTheNextOneShowsOnTheNewScreen() {
        // The current registrations, which may be null, are saved so finally can restore them.
        BindPhoneApi bindPhone = DartsApi.getDartsNullable(BindPhoneApi.class);
        DreamerNavigationUtilApi navigation = DartsApi.getDartsNullable(DreamerNavigationUtilApi.class);
        // A do-nothing bind-phone entry means the positive click below has no further effect.
        DartsApi.register(BindPhoneApi.class, (activity, from) -> { });
        DartsApi.register(DreamerNavigationUtilApi.class, new DreamerNavigationUtilApi() {
            @Override public void toLogin(Activity activity, boolean isKickOff, boolean isFromChannel) { }
            @Override public void toLogin(Context context, boolean isKickOff, boolean isFromChannel) { }
        });
        try {
            ActivityController<Activity> roomA = Robolectric.buildActivity(Activity.class).setup();
            VerifyRealNameApiImpl api = new VerifyRealNameApiImpl();
            api.showBindPhoneDialog(roomA.get(), "first");
            // Confirms the prompt in the first activity. Idling lets its click handling finish.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // Destroys the first activity, so any prompt tied to it now belongs to a dead screen.
            roomA.pause().stop().destroy();

            Activity roomB = Robolectric.buildActivity(Activity.class).setup().get();
            api.showBindPhoneDialog(roomB, "second");
            AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
            // A dialog wraps the context it is given, so the base context of the wrapper must be
            // the second activity. This shows the prompt was built on the new screen, not the old
            // one.
            assertSame(roomB, ((ContextWrapper) second.getContext()).getBaseContext());
        } finally {
            DartsApi.register(BindPhoneApi.class, bindPhone);
            DartsApi.register(DreamerNavigationUtilApi.class, navigation);
        }
    }
}
