/*
 * Checks the delayed notification guide on a device that reports MIUI. Setup runs the launch task,
 * fakes the MIUI version system property and opens the settings screen. Each test asks for the
 * guide, advances the main looper's clock and looks the guide up in the screen's fragment manager
 * by its class's simple name. One test follows the open button to the permission editor intent.
 * The other picks "never" and checks that a later request shows nothing.
 */
package com.duowan.yylove.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.duowan.yylove.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.misc.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.concurrent.TimeUnit;

/**
 * On MIUI, after a subscription (BackGroundPermissionManager.showPermissionGuideIfNeed) the
 * visible screen shows the notification permission guide two seconds later, until "never" is chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class XiaomiNotifyGuideTest {

    private ActivityController<SettingActivity> controller;

    @Before
    public void setUp() {
        new MainSyncVLModelTask().run();
        // The property makes the device read as MIUI; reset() in teardown removes the override so
        // other tests see a plain device.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V12");
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
    }

    @After
    public void tearDown() {
        ShadowSystemProperties.reset();
        controller.pause().stop().destroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    private Fragment guide() {
        // The guide is added with its class's simple name as tag; null means it is not on screen.
        return controller.get().getSupportFragmentManager().findFragmentByTag(XiaoMiNotifyCompatDialog.class.getSimpleName());
    }

    @Test
    public void theGuideOpensMiuisPermissionEditor() {
        BackGroundPermissionManager.showPermissionGuideIfNeed();
        // The guide is posted with a delay, so right after the request nothing is shown yet.
        assertNull(guide());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNotNull(guide());
        guide().getView().findViewById(R.id.xiaomi_btn_open).performClick();
        Intent editor = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("miui.intent.action.APP_PERM_EDITOR", editor.getAction());
        // The editor intent names this app by its package in the extra_pkgname extra.
        assertEquals(controller.get().getPackageName(), editor.getStringExtra("extra_pkgname"));
    }

    @Test
    public void neverAgainStopsTheGuide() {
        BackGroundPermissionManager.showPermissionGuideIfNeed();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        guide().getView().findViewById(R.id.xiaomi_btn_never_tip).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(guide());

        BackGroundPermissionManager.showPermissionGuideIfNeed();
        // Three seconds is longer than the two-second delay, so a guide still pending would have
        // appeared by now.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(guide());
    }
}
