package com.yy.pushsvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.PowerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The push link's heartbeat (PushPingMgr): with the screen off it lengthens by a step for each
 * pong after the fourth, and steps back once the link drops and comes back on the same access point.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushPingIntervalTest {

    private PushPingMgr ping;

    @Before
    public void setUp() {
        // the manager lives once a process: each test starts from a new one
        ReflectionHelpers.setStaticField(PushPingMgr.class, "mInstance", null);
        ping = PushPingMgr.getInstance();
        ping.setPushService(Robolectric.buildService(PushService.class).get());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(PushPingMgr.class, "mInstance", null);
    }

    private void pongs(int count) {
        for (int i = 0; i < count; i++) {
            ping.increasePingSuccTimes();
        }
    }

    @Test
    public void theScreenOffIntervalGrowsAfterFourPongsAndBacksOffOnTheSameAccessPoint() {
        ping.setApIP("10.0.0.1");
        pongs(4);
        assertEquals(30000, ping.getPingInterval());
        pongs(2);
        assertEquals(50000, ping.getPingInterval());
        assertTrue(ping.startProbingPingInterval());

        // the link came back on the same access point: probing ends one step back, less the back-off
        ping.setApIP("10.0.0.1");
        assertFalse(ping.isProbingPingInterval());
        assertEquals(30000, ping.getPingInterval());
        pongs(3);
        assertEquals("no more growth once settled", 30000, ping.getPingInterval());

        shadowOf((PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE)).setIsInteractive(true);
        assertEquals(30000, ping.getPingInterval());
    }

    @Test
    public void aNewAccessPointStartsProbingAgainFromTheMinimum() {
        ping.setApIP("10.0.0.1");
        pongs(7);
        assertEquals(60000, ping.getPingInterval());
        ping.setApIP("10.0.0.2");
        assertTrue(ping.isProbingPingInterval());
        assertFalse(ping.startProbingPingInterval());
        pongs(4);
        assertEquals(30000, ping.getPingInterval());
        pongs(1);
        assertEquals(40000, ping.getPingInterval());
    }

    @Test
    public void probingStopsAtTheLongestInterval() {
        ping.setApIP("10.0.0.1");
        pongs(4 + 24);
        assertTrue(ping.isCurrentPingIntervalMax());
        assertFalse(ping.isProbingPingInterval());
        assertEquals(260000, ping.getPingInterval());
    }
}
