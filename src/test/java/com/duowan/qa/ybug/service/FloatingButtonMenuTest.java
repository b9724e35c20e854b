package com.duowan.qa.ybug.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.duowan.qa.ybug.YBug;
import com.duowan.qa.ybug.config.SdkConfig;
import com.duowan.qa.ybug.ui.Ui;
import com.duowan.qa.ybug.ui.UiActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.TimeUnit;

/**
 * The QA tool's floating button and its menu, driven by the start commands that Ui.startService sends (the report
 * and tag screens send 3 to reset, 4 and 5 when their own dialogs cover and uncover the app).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatingButtonMenuTest {

    private ServiceController<UiService> service;

    @org.junit.Before
    public void freshForegroundTracker() {
        // the foreground tracker registers only with the first application of the process: this test's own counts its activity, which finishes the agent's start
        org.robolectric.util.ReflectionHelpers.setStaticField(com.duowan.qa.ybug.Foreground.class, "foreground", null);
    }

    @After
    public void stopTheService() {
        service.destroy();
        // on API 26 and later a destroyed service parks its event and button for the next one
        Ui.setEvenAndFabMgr(-1, null);
    }

    /** The agent's start: the bubble event (2), made without showing it, then resumed (command 1). */
    private void startTheButton() {
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent(app, UiService.class).putExtra("start_type", 9)
                .putExtra("invocation_event_type", 2).putExtra("invocation_event_start_type", true);
        service = Robolectric.buildService(UiService.class, event).create().startCommand(0, 1);
        command(1);
        ShadowLooper.idleMainLooper();
    }

    /** Sends one command the way Ui.startService(context, type) does. */
    private void command(int type) {
        Application app = RuntimeEnvironment.getApplication();
        Ui.startService(app, type);
        service.get().onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
    }

    private <T extends View> T window(Class<T> type) {
        ShadowWindowManagerImpl windows = Shadow.extract(service.get().getSystemService(Context.WINDOW_SERVICE));
        T found = null;
        for (View v : windows.getViews()) {
            if (type.isInstance(v) && "X-COM-YBUG-FAB-VIEW-TAG".equals(v.getTag())) {
                found = type.cast(v);
            }
        }
        assertNotNull(type.getSimpleName() + " among " + windows.getViews(), found);
        return found;
    }

    private static int reports() {
        int n = 0;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (SdkConfig.getStringReport().equals(sent.getAction())) {
                n++;
            }
        }
        return n;
    }

    /** While the app's UI is in the background (4) a resume does not show the button; back in front (5) it does. */
    @Test
    public void theButtonStaysHiddenWhileTheUiIsInTheBackground() {
        startTheButton();
        RelativeLayout logo = window(RelativeLayout.class);
        assertEquals(View.VISIBLE, logo.getVisibility());
        command(4);
        assertEquals(View.GONE, logo.getVisibility());
        command(1);
        assertEquals(View.GONE, logo.getVisibility());
        command(5);
        command(1);
        assertEquals(View.VISIBLE, logo.getVisibility());
    }

    /** The menu's report item starts one report at a time; the reset (3) the report screen sends when done allows the next. */
    @Test
    public void theReportItemStartsOneReportUntilTheReset() {
        startTheButton();
        FabMenu menu = window(FabMenu.class);
        menu.getView(0).performClick();
        assertEquals(1, reports());
        menu.getView(0).performClick();
        assertEquals(1, reports());

        command(3);
        menu.getView(0).performClick();
        assertEquals(2, reports());
    }

    /** The menu's user item opens the QA tool's reporter screen (type 300) over the screen that shows. */
    @Test
    public void theUserItemOpensTheReporterScreen() {
        Application app = RuntimeEnvironment.getApplication();
        YBug.start("test-key", app, app.getFilesDir().getAbsolutePath());
        Activity shown = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        while (shadowOf(app).getNextStartedService() != null) {
            // the agent's own start of the button; the button here is started as the agent's event starts it
        }
        startTheButton();

        ViewGroup menu = window(FabMenu.class);
        ((FabMenu) menu).getView(1).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(shown).getNextStartedActivity();
        assertEquals(UiActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(300, opened.getIntExtra("type", 0));
    }

    /**
     * A long press on the report item asks whether to restart the log over the screen that shows; the button steps
     * back while the question shows (4) and comes back once it is answered (5, then 1).
     */
    @Test
    public void aLongPressOnReportAsksToRestartTheLog() {
        Application app = RuntimeEnvironment.getApplication();
        YBug.start("test-key", app, app.getFilesDir().getAbsolutePath());
        Robolectric.buildActivity(Activity.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        while (shadowOf(app).getNextStartedService() != null) {
            // the agent's own start of the button
        }
        startTheButton();

        window(FabMenu.class).getView(0).performLongClick();
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog question = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        assertEquals(app.getString(com.duowan.qa.ybug.R.string.btg_restart_log_title),
                shadowOf(question).getMessage().toString());
        question.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        java.util.List<Integer> commands = new java.util.ArrayList<>();
        Intent sent;
        while ((sent = shadowOf(app).getNextStartedService()) != null) {
            commands.add(sent.getIntExtra("start_type", 0));
        }
        assertEquals("[4, 5, 1]", commands.toString());
    }

    /**
     * A started report turns the menu into its tick and cross; the tick has the QA tool shoot the screen that shows
     * and zip the log folder, and hands both to the report screen (the confirm broadcast).
     */
    @Test
    public void theReportsTickHandsOnAScreenshotAndTheZippedLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        java.io.File logs = new java.io.File(app.getFilesDir(), "ticklogs");
        logs.mkdirs();
        java.nio.file.Files.write(new java.io.File(logs, "app.log").toPath(), "tap on the gift panel".getBytes("UTF-8"));
        YBug.start("test-key", app, logs.getAbsolutePath());
        org.robolectric.android.controller.ActivityController<Activity> shown = Robolectric.buildActivity(Activity.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        while (shadowOf(app).getNextStartedService() != null) {
            // the agent's own start of the button
        }
        startTheButton();

        FabMenu menu = window(FabMenu.class);
        menu.getView(0).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(2, menu.getChildCount());
        menu.getView(0).performClick();
        ShadowLooper.idleMainLooper();

        Intent confirm = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (SdkConfig.getStringConfirm().equals(sent.getAction())) {
                confirm = sent;
            }
        }
        assertNotNull(confirm);
        org.junit.Assert.assertTrue(new java.io.File(confirm.getStringExtra("image_file")).length() > 0);
        java.util.List<String> zipped = new java.util.ArrayList<>();
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(confirm.getStringExtra("log_file"))) {
            java.util.Enumeration<? extends java.util.zip.ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                zipped.add(entries.nextElement().getName());
            }
        }
        org.junit.Assert.assertTrue(zipped.toString(), zipped.contains("ticklogs/app.log"));
        shown.pause().stop().destroy();
    }
}
