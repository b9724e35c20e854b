package com.duowan.yylove;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.androidlib.util.notification.NotificationCenter;

import nativemap.java.Core;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The small room's foreground service stops itself when the room is quit or another client takes the channel. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceTest {

    private ServiceController<ForegroundService> controller;

    @Before
    public void startTheService() {
        new MainSyncVLModelTask().run();
        controller = Robolectric.buildService(ForegroundService.class, new Intent(RuntimeEnvironment.getApplication(), ForegroundService.class)).create().startCommand(0, 1);
    }

    @After
    public void dropTheProgramsObservers() {
        controller.destroy();
        NotificationCenter.INSTANCE.removeAll();
    }

    /** The native core's small-room quit notice (event 129). */
    @Test
    public void quittingTheSmallRoomStopsTheService() {
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());
        Core.onNativeEvent(129, new byte[0]);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    /** The channel's multi-login kick, which NativeMapWrapper hands on as "kicked by another client". */
    @Test
    public void anotherClientTakingTheChannelStopsTheService() {
        NotificationCenter.INSTANCE.getObserver(ChannelApiCallback.MultiKickNtf.class).onMultiKickNtf(5000, 5001, 7001, "signed in elsewhere");
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
