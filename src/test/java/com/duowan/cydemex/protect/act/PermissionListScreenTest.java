/*
 * Runs the launch task, sets up PermissionListActivity and idles the main looper. The test then
 * measures and lays out its RecyclerView by hand on a 1080×1920 area, so that the rows exist as
 * child views. It checks that there are four rows, with camera first and phone last. It also
 * checks that tapping the third row's status starts the system's application details settings for
 * this package.
 */
package com.duowan.cydemex.protect.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The privacy settings screen lists the four permissions the app asks for; a row's status opens the app's settings page. */
@RunWith(RobolectricTestRunner.class)
public class PermissionListScreenTest {

    private ActivityController<PermissionListActivity> controller;

    @Before
    public void setUp() {
        new MainSyncVLModelTask().run();
        controller = Robolectric.buildActivity(PermissionListActivity.class).setup();
        // Idling runs any tasks the screen posted while starting, before the test reads its list.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // Ends the screen started in setUp, then drops the process-wide observers so later tests
        // start without them.
        controller.pause().stop().destroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void theFourPermissionsAreListedAndOpenTheSettings() {
        RecyclerView rows = controller.get().findViewById(R.id.mf_permission_rv_container);
        // measure(0, 0) passes unspecified size specs; the layout that follows gives the list an
        // area large enough for all four rows to become children, which getChildCount confirms.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals(4, rows.getChildCount());
        assertEquals("相机权限", ((TextView) rows.getChildAt(0).findViewById(R.id.item_permission_title)).getText().toString());
        assertEquals("电话权限", ((TextView) rows.getChildAt(3).findViewById(R.id.item_permission_title)).getText().toString());

        // Index 2 is the third row; tapping its right-hand status view must start the settings
        // screen.
        rows.getChildAt(2).findViewById(R.id.item_permission_right).performClick();
        Intent settings = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The package: URI names the app whose details page opens, here this test's own package.
        assertEquals("package:" + controller.get().getPackageName(), settings.getData().toString());
    }
}
