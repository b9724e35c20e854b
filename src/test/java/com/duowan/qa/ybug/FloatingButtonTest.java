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
}
