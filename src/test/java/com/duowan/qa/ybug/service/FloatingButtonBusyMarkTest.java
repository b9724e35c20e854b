package com.duowan.qa.ybug.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.duowan.qa.ybug.ui.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * The QA tool's floating button, made by the start command of the bubble event as the agent's Ui sends it: the typed
 * commands 6 and 7 that Ui.startService sends show and hide its busy mark (FloatingButtonTest has pause and resume).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatingButtonBusyMarkTest {

    private ServiceController<UiService> service;

    @After
    public void stopTheService() {
        service.destroy();
        // on API 26 and later a destroyed service parks its event and button for the next one
        Ui.setEvenAndFabMgr(-1, null);
    }

    /** Sends one command the way Ui.startService(context, type) does. */
    private void command(int type) {
        Application app = RuntimeEnvironment.getApplication();
        Ui.startService(app, type);
        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals(UiService.class.getName(), sent.getComponent().getClassName());
        service.get().onStartCommand(sent, 0, 2);
    }

    private View logo() {
        WindowManager windows = (WindowManager) service.get().getSystemService(Context.WINDOW_SERVICE);
        View found = null;
        for (View v : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(windows)).getViews()) {
            if ("X-COM-YBUG-FAB-VIEW-TAG".equals(v.getTag())) {
                found = v;
            }
        }
        return found;
    }

    @Test
    public void commandsSixAndSevenShowAndHideTheBusyMark() {
        Application app = RuntimeEnvironment.getApplication();
        // the agent's start: the bubble event (2), made without showing it, then resumed
        Intent event = new Intent(app, UiService.class).putExtra("start_type", 9)
                .putExtra("invocation_event_type", 2).putExtra("invocation_event_start_type", true);
        service = Robolectric.buildService(UiService.class, event).create().startCommand(0, 1);
        command(1);
        View logo = logo();
        assertNotNull(logo);
        assertEquals(View.VISIBLE, logo.getVisibility());
        View progress = logo.findViewById(com.duowan.qa.ybug.R.id.progressBar);
        assertEquals(View.GONE, progress.getVisibility());
        command(6);
        assertEquals(View.VISIBLE, progress.getVisibility());
        command(7);
        assertEquals(View.GONE, progress.getVisibility());
    }
}
