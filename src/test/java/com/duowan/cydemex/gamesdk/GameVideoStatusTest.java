/*
 * A Robolectric test that the media API given to games reports an anchor's video state as the
 * room's player manager has set it. One anchor, uid 7001, moves from the default state through
 * LOADING to PLAYING. isPlayingVideo becomes true only at PLAYING. After the test the uid is set
 * back to STOP and every notification observer is removed.
 */
package com.duowan.cydemex.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cydemex.gameapi.media.VideoPlayStatus;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.playstatus.VideoPlayStatusManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The games ask whether an anchor's video plays through the media API that GameSdk.load hands them (DreamerMediaApi), which reads the room's VideoPlayStatusApi (VideoStatusImpl, Darts). */
@RunWith(RobolectricTestRunner.class)
public class GameVideoStatusTest {

    @Before
    public void models() {
        // Same application and model setup as the other room tests; the setup runs before any
        // media call.
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
    }

    @After
    public void stopThePlayer() {
        // Fully qualified because two VideoPlayStatus enums are in use: the imported one from the
        // game API and the player manager's own. Setting STOP keeps the state from carrying into
        // later tests.
        VideoPlayStatusManager.getInstance().setVideoPlayStatus(7001, com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus.STOP);
        NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void theGamesSeeTheAnchorsVideoAsThePlayerReportsIt() {
        DreamerMediaApi media = new DreamerMediaApi();
        // Before any report, the anchor reads as STOP.
        assertEquals(VideoPlayStatus.STOP, media.getVideoPlayStatus(7001));
        assertFalse(media.isPlayingVideo(7001));

        VideoPlayStatusManager.getInstance().setVideoPlayStatus(7001, com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus.LOADING);
        assertEquals(VideoPlayStatus.LOADING, media.getVideoPlayStatus(7001));
        // LOADING still counts as not playing.
        assertFalse(media.isPlayingVideo(7001));

        VideoPlayStatusManager.getInstance().setVideoPlayStatus(7001, com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus.PLAYING);
        assertEquals(VideoPlayStatus.PLAYING, media.getVideoPlayStatus(7001));
        assertTrue(media.isPlayingVideo(7001));
    }
}
