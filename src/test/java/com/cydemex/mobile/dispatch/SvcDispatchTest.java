/*
 * Drives the svc dispatch through ServiceSpi in both directions against shared singletons.
 * Incoming packets pass ServiceSpi.receive, are filtered by the SvcApp subscriptions and reach
 * PluginBus as Packet objects. Outgoing SvcImpl.send calls are held while the svc state is 1 and
 * show up in LoginSdk's sent list once the state is 2. Both tests share the JVM's singletons, so
 * the state and the sent list are reset after each one.
 */
package com.cydemex.mobile.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cydemex.mobile.bridge.svc.SvcImpl;
import com.cydemex.mobile.env.SvcApp;
import com.duowan.cydemex.PluginBus;
import com.duowan.lovebase.communicate.svc.Packet;
import com.yy.mobile.sdkwrapper.login.LoginSdk;
import com.yy.mobile.sdkwrapper.servicespi.ServiceSpi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** The plugin's svc dispatch: packets of subscribed services reach the plugin bus; sends wait for a ready channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SvcDispatchTest {

    /**
     * State 2 is the one under which held sends go out; putting it back and emptying the sent list
     * keeps one test's channel state and packets from reaching the next.
     */
    @After
    public void tearDown() {
        ServiceSpi.instance().setSvcState(2);
        LoginSdk.INSTANCE.get().sent.clear();
    }

    @Test
    public void subscribedServicePacketIsPostedOnThePluginBus() {
        List<Packet> got = new ArrayList<>();
        Disposable d = PluginBus.INSTANCE.get().ofType(Packet.class).subscribe(got::add);
        ClientInfo.getInstance().init();
        // Gift is unsubscribed and Base subscribed, so of the two packets received below only the
        // Base one may pass the filter.
        SvcApp.cancelSubscribe(SvcApp.Gift);
        SvcApp.subscribe(SvcApp.Base);
        byte[] data = {1, 2, 3};

        ServiceSpi.instance().receive(SvcApp.Base.getAppid(), data);
        ServiceSpi.instance().receive(SvcApp.Gift.getAppid(), new byte[]{9});

        // Disposing and uninitializing before the asserts leaves nothing subscribed on the shared
        // bus, even when an assert then fails.
        d.dispose();
        ClientInfo.getInstance().uninit();
        assertEquals(1, got.size());
        assertEquals(SvcApp.Base.getAppid(), got.get(0).type);
        assertArrayEquals(data, got.get(0).data);
    }

    @Test
    public void sendsWaitUntilTheChannelIsReadyAndKeepAtMostAHundred() {
        // In state 1 the channel is not ready, so every send below is held.
        ServiceSpi.instance().setSvcState(1);
        // The receive callback is empty: this test only watches outgoing packets.
        SvcImpl svc = new SvcImpl((appId, data) -> { });
        svc.init();
        List<LoginSdk.SentPacket> sent = LoginSdk.INSTANCE.get().sent;
        sent.clear(); // what earlier tests in this JVM sent

        // App ids 100 to 204 make 105 sends; with at most 100 kept, the oldest five (100 to 104)
        // are dropped, so the first to go out is 105 and the hundredth is 204.
        for (int i = 0; i < 105; i++) {
            svc.send(100 + i, new byte[]{(byte) i}, 0, 0);
        }
        assertTrue(mine(sent).isEmpty());

        ServiceSpi.instance().setSvcState(2);
        svc.uninit();
        List<LoginSdk.SentPacket> mine = mine(sent);
        assertEquals(100, mine.size());
        assertEquals(105, mine.get(0).appId);
        assertEquals(204, mine.get(99).appId);
    }

    /** This test's packets (app ids 100 to 204): a heartbeat that an earlier test left running may send in between. */
    private static List<LoginSdk.SentPacket> mine(List<LoginSdk.SentPacket> sent) {
        List<LoginSdk.SentPacket> mine = new ArrayList<>();
        for (LoginSdk.SentPacket packet : sent) {
            if (packet.appId >= 100 && packet.appId <= 204) {
                mine.add(packet);
            }
        }
        return mine;
    }
}
