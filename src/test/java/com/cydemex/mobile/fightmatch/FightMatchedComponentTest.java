/*
 * Runs the fight match path under Robolectric. It creates the model factory's models, attaches
 * ZwTopComponent to a real activity and feeds a match broadcast packet to AllaDorModel2. That
 * component must then add a FightMatchedComponent under the tag "fight_match" in its child
 * fragment manager. The popup's lifetime comes from the broadcast's firstValue and is checked by
 * advancing the main looper's clock.
 */
package com.cydemex.mobile.fightmatch;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cydemex.dreamer.host.ZwTopComponent;
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp;
import com.duowan.cydemex.playmodel.allador.AllaDorModel2;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.google.protobuf.nano.MessageNano;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.proto.BundleMessage;
import app.proto.Snapshot;
import packet.PacketBuilder;

/** The fight service's match broadcast reaches the room's top layer, which opens the "matched" popup for ten seconds. */
@RunWith(RobolectricTestRunner.class)
public class FightMatchedComponentTest {

    /**
     * A fresh controller for each test instance; it is set up inside the test and torn down after
     * it.
     */
    private final ActivityController<FragmentActivity> room = Robolectric.buildActivity(FragmentActivity.class);

    @After
    public void closeTheRoom() {
        // Destroying the activity ends the components' lifecycle, and NotificationCenter.removeAll
        // is called so registrations made there do not outlast the test.
        room.pause().stop().destroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void aMatchBroadcastOpensTheMatchedPopupUntilItsTimeEnds() {
        // Creates the models the way the app's launch task does and touches both plugin bus
        // singletons before the component is attached.
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        FragmentActivity activity = room.setup().get();
        ZwTopComponent top = new ZwTopComponent();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, top).commitNow();

        BundleMessage message = new BundleMessage();
        // 319 matches the uri passed to PacketBuilder below.
        message.uint32Field1 = 319;
        message.envelope = new BundleMessage.MatchBroadcast();
        message.envelope.primaryItem = new Snapshot();
        message.envelope.secondaryItem = new Snapshot();
        // firstValue 10 is the popup's time: after 10 seconds of looper time it is gone.
        message.envelope.firstValue = 10;
        LoveModelManager.getModel2(AllaDorModel2.class).onReceive(SvcApp.AllaDor.getAppid(),
                new PacketBuilder().build(319, MessageNano.toByteArray(message)));
        // Runs the main-thread work the broadcast posted, so the popup's transaction is queued
        // before the lookup.
        ShadowLooper.idleMainLooper();

        FragmentManager popups = top.getChildFragmentManager();
        // Applies the queued add here, and the queued remove further down, before
        // findFragmentByTag reads the manager.
        popups.executePendingTransactions();
        assertTrue(popups.findFragmentByTag("fight_match") instanceof FightMatchedComponent);

        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        popups.executePendingTransactions();
        assertNull(popups.findFragmentByTag("fight_match"));
    }
}
