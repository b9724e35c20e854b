/*
 * Checks that WakeReceiver starts PushService when the user unlocks the device and when a
 * connectivity broadcast reports a connected network, but not for a network still connecting. The
 * unlock case goes through sendBroadcast and so relies on the manifest registration. The network
 * cases call onReceive directly. setUp empties the record of earlier service starts so each check
 * sees only its own, and nextStarted drains the main looper before taking the next recorded start.
 */
package cn.jpush.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The manifest's JPush wake receiver wakes the JPush service when the user unlocks or a connection comes up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WakeReceiverTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // getNextStartedService removes each start as it returns it, so this empty loop drains the
        // record until it returns null.
        while (shadowOf(app).getNextStartedService() != null) {
            // earlier starts are not this test's
        }
    }

    private Intent nextStarted() {
        // Draining the looper lets broadcast delivery and posted work finish before the record is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    private static Intent connectivity(NetworkInfo.State state) {
        // The detailed state is CONNECTED in both calls; only the State argument differs, so the
        // receiver's choice is seen to follow that value.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, state);
        return new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info);
    }

    @Test
    public void unlockingWakesTheJPushService() {
        // Sent through the application, so the receiver is reached through its manifest
        // registration rather than being called directly.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertEquals(PushService.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void onlyAConnectedNetworkWakesIt() {
        new WakeReceiver().onReceive(app, connectivity(NetworkInfo.State.CONNECTING));
        // A null here means no service was started for a connecting network.
        assertNull(nextStarted());
        new WakeReceiver().onReceive(app, connectivity(NetworkInfo.State.CONNECTED));
        assertEquals(PushService.class.getName(), nextStarted().getComponent().getClassName());
    }
}
