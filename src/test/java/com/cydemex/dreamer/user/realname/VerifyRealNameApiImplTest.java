package com.cydemex.dreamer.user.realname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The bind-phone prompt shows once while open; after it is cancelled the next call shows a new one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerifyRealNameApiImplTest {

    @Test
    public void bindPhonePromptIsNotStackedUntilCancelled() {
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        VerifyRealNameApiImpl api = new VerifyRealNameApiImpl();

        api.showBindPhoneDialog(room, "first");
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        api.showBindPhoneDialog(room, "second");
        assertEquals(first, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("first", ((TextView) first.findViewById(android.R.id.message)).getText().toString());

        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        api.showBindPhoneDialog(room, "third");
        AlertDialog third = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(third.isShowing());
        assertEquals("third", ((TextView) third.findViewById(android.R.id.message)).getText().toString());
    }
}
