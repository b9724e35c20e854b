package cn.jpush.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's wake receiver wakes the push service when the user unlocks the phone. */
@RunWith(RobolectricTestRunner.class)
public class WakeReceiverTest {

    @Test
    public void userPresentWakesThePushService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedService() != null) {
            // what the start began is not this job's
        }
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        Intent woken = shadowOf(app).getNextStartedService();
        assertNotNull(woken);
        assertEquals(PushService.class.getName(), woken.getComponent().getClassName());
    }
}
