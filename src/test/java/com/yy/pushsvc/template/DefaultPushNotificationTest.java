/*
 * Runs a push without a template through TemplateManager's intercept and follows it to the screen.
 * The callback must be told trans type 1, and the shadow notification manager must hold one
 * notification with the payload's title and desc. Its content intent must target the click
 * activity with a JSON skiplink. Starting that activity with the saved intent must clear the
 * notification.
 */
package com.yy.pushsvc.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.thirdparty.TemplateClickActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A push without a template, as the push receiver hands it to TemplateManager: with trans type 1 the
 * SDK shows it itself, a tap opens the template click screen, which takes the notification away.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultPushNotificationTest {

    @Test
    public void aPlainPushIsShownAndItsTapClearsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // init runs before the intercept; the manager is a singleton given the application.
        TemplateManager.getInstance().init(app);
        final List<Integer> sent = new ArrayList<>();
        String payload = new JSONObject().put("title", "Room open").put("desc", "your host is live")
                .put("action", "open").put("skiplink", "yylove://room/77").toString();
        // The payload goes as UTF-8 bytes under payload, the message id as a long under MsgID and
        // the trans type as an int.
        Intent push = new Intent().putExtra("payload", payload.getBytes(StandardCharsets.UTF_8))
                .putExtra("MsgID", 4242L).putExtra("transType", 1);
        TemplateManager.getInstance().templateNotificationIntercept(app, push, new TemplateCallback() {
            @Override
            public void onSendDefault(int type) {
                sent.add(type);
            }

            @Override
            public void onSendCustom() {
                sent.add(-1);
            }
        });
        // Only onSendDefault ran, once, with the trans type passed in; a call to onSendCustom
        // would have added -1.
        assertEquals("[1]", sent.toString());

        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("Room open", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("your host is live", shown.extras.getString(Notification.EXTRA_TEXT));

        // The pending intent's saved intent is the one a tap would launch.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(TemplateClickActivity.class.getName(), tap.getComponent().getClassName());
        // The skiplink extra is a JSON object holding the payload's skiplink as url and the push's
        // MsgID as msgId.
        JSONObject skiplink = new JSONObject(tap.getStringExtra("skiplink"));
        assertEquals("yylove://room/77", skiplink.getString("url"));
        assertEquals(4242L, skiplink.getLong("msgId"));

        // setup runs the activity's create, start and resume with the tap intent; by the time it
        // returns, the notification count is zero.
        ActivityController<TemplateClickActivity> click = Robolectric.buildActivity(TemplateClickActivity.class, tap).setup();
        assertEquals(0, notifications.size());
        // The activity is torn down so it does not outlive the test.
        click.pause().stop().destroy();
    }
}
