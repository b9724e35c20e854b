package com.duowan.cydemex.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A local notification is posted on the app's channel; a second alert within 3 s is silent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationUtilTest {

    @Test
    public void postsOnTheDefaultChannelAndQuietsQuickRepeats() {
        Context context = RuntimeEnvironment.getApplication();
        // no alert of an earlier test within the last 3 s
        org.robolectric.util.ReflectionHelpers.setStaticField(NotificationUtil.class, "mLastNoticeTime", 0L);
        NotificationUtil.YYNotifyInfo first = new NotificationUtil.YYNotifyInfo();
        first.init(NotificationUtil.ID_NOTIFY_NORMAL_MSG, context, null, android.R.drawable.star_on, null,
                "Alice", "hello", "Alice: hello", true, true);
        NotificationUtil.sendNotification(first);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(NotificationUtil.ID_NOTIFY_NORMAL_MSG);
        assertEquals("Alice", posted.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(manager.getNotificationChannel(posted.getChannelId()) != null);
        assertTrue(first.sound);

        NotificationUtil.YYNotifyInfo second = new NotificationUtil.YYNotifyInfo();
        second.init(NotificationUtil.ID_NOTIFY_NEW_FRIEND_MSG, context, null, android.R.drawable.star_on, null,
                "Bob", "hi", "Bob: hi", true, true);
        NotificationUtil.sendNotification(second);
        assertFalse(second.sound);
        assertFalse(second.vibrate);
    }
}
