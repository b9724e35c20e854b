/*
 * Tests PermissionManager's business tip for a permission that should send the user to the app's
 * settings. Setup builds a FragmentActivity and a manager with request code 105. Its retry
 * listener appends each callback name to `heard`, then it shows the tip for write-storage and
 * idles so the dialog commits. Each test finds the tip fragment by the dialog's simple class name
 * and clicks one of its buttons. It then checks the order of callbacks and whether the settings
 * page was started for result.
 */
package com.duowan.cydemex.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.duowan.cydemex.R;
import com.duowan.cydemex.dialog.PermissionBusinessToSettingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A screen whose permission was asked for before gets PermissionManager's business tip instead of
 * the system's request (as the photo pickers do): it offers the app's settings page.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionToSettingTest {

    private ActivityController<FragmentActivity> controller;
    /**
     * Callback names in arrival order; tests compare whole lists, so an extra, missing or
     * reordered callback fails them.
     */
    private final List<String> heard = new ArrayList<>();
    private PermissionManager manager;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The request code set here is the one the settings page is later started with.
        manager = new PermissionManager().with(controller.get()).setRequestCode(105)
                .setRetryListener(new PermissionManager.RetryPermissionAdapter() {
                    @Override
                    public void onBusinessDenied() {
                        heard.add("businessDenied");
                    }

                    @Override
                    public void onDenied() {
                        heard.add("denied");
                    }

                    @Override
                    public void onBusinessDialogDismiss() {
                        heard.add("dismiss");
                    }
                });
        manager.showBusinessTipWithPermissionToSetting(Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Idling commits the fragment transaction, so tip() can find the dialog by tag.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private Fragment tip() {
        // The tag is the dialog class's simple name; a tip that was never shown gives null and the
        // assertion's message.
        Fragment tip = controller.get().getSupportFragmentManager()
                .findFragmentByTag(PermissionBusinessToSettingDialog.class.getSimpleName());
        assertNotNull("the business tip shows", tip);
        return tip;
    }

    @Test
    public void theTipOpensTheAppsSettingsPage() {
        Fragment tip = tip();
        tip.getView().findViewById(R.id.bt_open_setting).performClick();

        org.robolectric.shadows.ShadowActivity.IntentForResult settings = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(105, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // The data URI names this app's package after the "package:" scheme, so the system details
        // page opens for this app.
        assertEquals("package:" + controller.get().getPackageName(), settings.intent.getData().toString());
        // Opening settings reports denied, then dismiss; businessDenied is not reported on this
        // path.
        assertEquals(java.util.Arrays.asList("denied", "dismiss"), heard);
    }

    @Test
    public void cancellingTheTipTellsTheScreenItIsDenied() {
        // The cancel button's id comes from the activityui module's R class, not the app's.
        tip().getView().findViewById(com.duowan.cydemex.activityui.R.id.btn_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(java.util.Arrays.asList("businessDenied", "dismiss"), heard);
        // Null means no activity was started for result, so cancelling does not open settings.
        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
    }
}
