/*
 * Drives the countdown fragment through the live business model rather than calling it directly.
 * The test builds a real activity and attaches the fragment. It then hands an encoded packet to
 * the model's receive entry and drains the main looper, so whatever the model posts has run before
 * the view is checked. Before each test the start-up task and plugin bus are set up. After each
 * test every notification observer is cleared.
 */
package com.yy.love.multi.party;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.proto.CountdownInfo;
import app.proto.ProtoEnvelope;

import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel;
import com.cydemex.gameapi.SvcApp;
import com.duowan.cydemex.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.google.protobuf.nano.MessageNano;
import com.yy.love.multi.party.view.component.SyleVelCountdownComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import packet.PacketBuilder;

/** The party's countdown ring follows the video dating model's countdown broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class SyleVelCountdownComponentTest {

    @Before
    public void createTheModels() {
        // Runs the start-up task in place on the test thread, before any fragment is attached or
        // any packet is built.
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
    }

    @After
    public void dropTheProgramsObservers() {
        // The fragment's observers would otherwise stay in the process-wide notification center
        // and react to a later test's broadcasts.
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void aCountdownShowsItsSecondsAndItsEndShowsZeroThenHides() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SyleVelCountdownComponent ring = SyleVelCountdownComponent.newInstance();
        // commitNow attaches the fragment synchronously, so getView on the next line already
        // returns the inflated view.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ring).commitNow();
        View root = ring.getView();
        TextView seconds = root.findViewById(R.id.sylevel_countdown_second);
        // Before any countdown arrives, the ring's root is hidden.
        assertEquals(View.GONE, root.getVisibility());

        broadcastCountdown(3);
        // The model announces one second more than is left.
        assertEquals("4", seconds.getText().toString());
        assertEquals(View.VISIBLE, root.getVisibility());

        // A countdown of 0 is shown as "0" itself, unlike the positive value above, which was
        // shown one higher.
        broadcastCountdown(0);
        assertEquals("0", seconds.getText().toString());
        // Moves the paused main looper's clock 600 ms forward and runs every task posted within
        // that span; the root must be gone by then.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, root.getVisibility());
    }

    /**
     * Wraps the countdown in a ProtoEnvelope with uri 518, serializes it with protobuf nano, and
     * frames it with PacketBuilder under the same 518. It then delivers the packet under the
     * VideoDating app id, so it takes the model's own receive path. The final idle runs what the
     * model posted, so callers can assert on the view at once.
     */
    private static void broadcastCountdown(int countdown) {
        ProtoEnvelope envelope = new ProtoEnvelope();
        envelope.uri = 518;
        envelope.countdownInfo = new CountdownInfo();
        envelope.countdownInfo.countdown = countdown;
        byte[] packet = new PacketBuilder().build(518, MessageNano.toByteArray(envelope));
        SyleVelLiveBusinessModel.getInstance().onReceive(SvcApp.VideoDating.getAppid(), packet);
        ShadowLooper.idleMainLooper();
    }
}
