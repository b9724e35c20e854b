package com.duowan.qa.ybug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.duowan.qa.ybug.config.SdkConfig;
import com.duowan.qa.ybug.service.UiService;
import com.duowan.qa.ybug.ui.UiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The QA tool as the launch task TailMainTask starts it: its floating button's service starts, and the button's report press opens the report screen over the screen that shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatingButtonTest {

    @org.junit.Before
    public void freshForegroundTracker() {
        // the foreground tracker registers only with the first application of the process: this test's own counts its activity, which finishes the agent's start
        org.robolectric.util.ReflectionHelpers.setStaticField(com.duowan.qa.ybug.Foreground.class, "foreground", null);
    }

    @Test
    public void startThenReportPressOpensTheReportScreen() {
        Application app = RuntimeEnvironment.getApplication();
        YBug.start("test-key", app, app.getFilesDir().getAbsolutePath());
        Activity shown = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UiService.class.getName(), service.getComponent().getClassName());
        UiService running = Robolectric.buildService(UiService.class, service).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper();
        // the floating button's windows are added
        ShadowWindowManagerImpl windows = Shadow.extract(running.getSystemService(Context.WINDOW_SERVICE));
        assertFalse(windows.getViews().isEmpty());

        app.sendBroadcast(new Intent(SdkConfig.getStringReport()).setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        Intent report = shadowOf(shown).getNextStartedActivity();
        assertEquals(UiActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(100, report.getIntExtra("type", 0));
    }

    /** While the QA screens show, they pause the floating button (command 2) and it hides; leaving them resumes it (command 1). */
    @Test
    public void pauseHidesTheButtonAndResumeShowsItAgain() {
        Application app = RuntimeEnvironment.getApplication();
        YBug.start("test-key", app, app.getFilesDir().getAbsolutePath());
        Robolectric.buildActivity(Activity.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        org.robolectric.android.controller.ServiceController<UiService> service =
                Robolectric.buildService(UiService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        ShadowWindowManagerImpl windows = Shadow.extract(service.get().getSystemService(Context.WINDOW_SERVICE));

        com.duowan.qa.ybug.ui.Ui.startService(app, 2);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        // (the screen's own window is there too)
        for (android.view.View window : fabWindows(windows)) {
            assertEquals(android.view.View.GONE, visibleDescendant(window));
        }

        com.duowan.qa.ybug.ui.Ui.startService(app, 1);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
        boolean shown = false;
        for (android.view.View window : fabWindows(windows)) {
            shown |= visibleDescendant(window) == android.view.View.VISIBLE;
        }
        org.junit.Assert.assertTrue(shown);
        service.destroy();
        // on API 26 and later a destroyed service parks its event and button for the next one
        com.duowan.qa.ybug.ui.Ui.setEvenAndFabMgr(-1, null);
    }

    private static java.util.List<android.view.View> fabWindows(ShadowWindowManagerImpl windows) {
        java.util.List<android.view.View> fab = new java.util.ArrayList<>();
        for (android.view.View window : windows.getViews()) {
            if (!window.getClass().getSimpleName().equals("DecorView")) {
                fab.add(window);
            }
        }
        org.junit.Assert.assertEquals(3, fab.size());
        return fab;
    }

    /** VISIBLE when the window shows any view, else GONE. */
    private static int visibleDescendant(android.view.View view) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return android.view.View.GONE;
        }
        if (!(view instanceof android.view.ViewGroup) || ((android.view.ViewGroup) view).getChildCount() == 0) {
            return android.view.View.VISIBLE;
        }
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (visibleDescendant(group.getChildAt(i)) == android.view.View.VISIBLE) {
                return android.view.View.VISIBLE;
            }
        }
        return android.view.View.GONE;
    }
}
