package com.cydemex.mobile.arch.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.cydemex.gameapi.service.FragmentConfig;
import com.cydemex.mobile.dispatch.GameEntryDelegate;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** A play type's entry loads its components once for a repeated notice of the same type within a second. */
@RunWith(RobolectricTestRunner.class)
public class BaseGameEntryPointTest {

    @After
    public void dropTheProgramsObservers() {
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void theSameTypeAgainWithinASecondLoadsNothing() {
        new MainSyncVLModelTask().run();
        GameEntryDelegate room = new GameEntryDelegate();

        FragmentConfig first = room.loadGameComponents(7);
        assertNotNull(first);
        // the fight's sidebar, and the open game and multi-video layers dropped
        assertEquals(3, first.getActions().size());
        assertNull(room.loadGameComponents(7));

        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        assertNotNull(room.loadGameComponents(7));
    }
}
