/*
 * Stores one delayed push six minutes old, starts the watcher and polls the shadow application's
 * sent broadcasts for the app-key action. Polling stops when a match appears or about thirty
 * seconds pass. The broadcast found must carry the stored ids and payload with isNeedShow set, and
 * the delay table must be empty afterwards.
 */
package com.yy.pushsvc.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.PushDBHelper;
import com.yy.pushsvc.util.AppPackageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A push held back while the screen was off waits in the delay table; the template manager's watcher (started as
 * TemplateManager.init starts it) hands it to the app once the lock time (5 minutes by default) has passed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushDelayMsgWatcherTest {

    @Test
    public void aHeldPushWhoseLockTimeHasPassedGoesToTheAppToBeShownAndLeavesTheTable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushDBHelper db = new PushDBHelper(app);
        // Six minutes back is one minute past the five-minute default, so the entry is already due
        // when the watcher starts.
        long sixMinutesAgo = System.currentTimeMillis() - 6 * 60000L;
        // As the assertions read them, the push id is 7, the message id 101, then the payload text
        // and the stored time; the last two ints are not checked here.
        db.savePushDelayMsgToDB(new PushDBHelper.PushDelayMsg(7L, 101L, "{\"cmd\":\"IMChat\"}", sixMinutesAgo, 2, 0));

        PushDelayMsgWatcher watcher = new PushDelayMsgWatcher(app);
        watcher.onStart();
        Intent shown = null;
        try {
            // Up to 3000 sleeps of 10 ms, about 30 seconds. The loop ends as soon as a broadcast
            // with the app-key action is found.
            for (int i = 0; i < 3000 && shown == null; i++) {
                Thread.sleep(10);
                for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                    if (CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(app)).equals(sent.getAction())) {
                        shown = sent;
                    }
                }
            }
        } finally {
            // Stopped in finally so the watcher also ends when the wait or a check throws.
            watcher.onStop();
        }

        assertNotNull(shown);
        assertEquals(101L, shown.getLongExtra("MsgID", 0L));
        assertEquals(7L, shown.getLongExtra("PushID", 0L));
        assertEquals("{\"cmd\":\"IMChat\"}", new String(shown.getByteArrayExtra("payload")));
        assertEquals(1, shown.getIntExtra("isNeedShow", 0));
        assertTrue(db.isEmptyDelayTable());
    }
}
