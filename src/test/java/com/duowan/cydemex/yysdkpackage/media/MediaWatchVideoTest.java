/*
 * Drives the shared MediaWatchApi.INSTANCE through join and leave, its stream list, and the
 * binding of streams to MediaVideoViews. Each test builds two fresh views and adds streams by
 * editing getStreamList() directly, then binds them with videoAutoSubscrib, startVideo or
 * bindVideoInNeed. tearDown resets the bind logic, stops video, subscribes an empty view array and
 * leaves, because the singleton carries state from one test to the next.
 */
package com.duowan.cydemex.yysdkpackage.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The room's video views and the channel's streams, as the room's media watch binds them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaWatchVideoTest {

    private final MediaWatchApi api = MediaWatchApi.INSTANCE;
    private MediaVideoView left;
    private MediaVideoView right;
    /**
     * The second argument is what getStreamToUid returns: 100 for the compere and 200 for the
     * guest. The installed logic in the last test picks streams by that value.
     */
    private final MediaVideoStreamInfo compere = new MediaVideoStreamInfo(1, 100, 544, 960, 0, 1200, 24);
    private final MediaVideoStreamInfo guest = new MediaVideoStreamInfo(2, 200, 544, 960, 0, 1200, 24);

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        left = new MediaVideoView(context);
        right = new MediaVideoView(context);
    }

    @After
    public void tearDown() {
        // Replaces any logic a test installed with one that returns false, so later tests do not
        // inherit the compere-only placement.
        api.setStreamsBindViewsLogic((views, streams) -> false);
        api.stopVideo();
        api.subscribeViews(new MediaVideoView[0]);
        api.leave();
    }

    @Test
    public void joiningMakesTheMediaReadyAndLeavingEndsIt() {
        api.join(10, 20);
        assertTrue(api.isMediaSdkReady());
        api.leave();
        assertFalse(api.isMediaSdkReady());
        assertFalse(api.needShowVideo());
    }

    @Test
    public void streamsGoToTheFreeViewsInOrderAndStopUnbindsThem() {
        api.join(10, 20);
        api.getStreamList().add(compere);
        api.getStreamList().add(guest);
        // Views are given as left, then right. Streams bind in list order to the first free view,
        // so compere goes left and guest goes right.
        api.videoAutoSubscrib(new MediaVideoView[]{left, right});
        api.startVideo();

        assertSame(compere, left.getStreamInfo());
        assertSame(guest, right.getStreamInfo());
        assertEquals(MediaWatchApi.MediaWatchState.Start, api.getMediaWatchState());

        api.stopVideo();
        assertFalse(left.isBinded());
        assertFalse(right.isBinded());
    }

    @Test
    public void aStreamWhoseInfoIsRenewedStaysOnItsOwnViewAlone() {
        api.join(10, 20);
        api.getStreamList().add(compere);
        api.videoAutoSubscrib(new MediaVideoView[]{left, right});
        // a size message replaces the stream's info with a new one for the same stream
        api.getStreamList().set(0, new MediaVideoStreamInfo(1, 100, 720, 1280, 0, 1200, 24));
        api.bindVideoInNeed();

        assertSame(compere, left.getStreamInfo());
        assertNull(right.getStreamInfo());
    }

    @Test
    public void leavingFreesTheViewsForTheNextChannelsStreams() {
        api.join(10, 20);
        api.getStreamList().add(compere);
        api.videoAutoSubscrib(new MediaVideoView[]{left, right});
        // leave unbinds left. After rejoining, the guest added next goes to left as the first free
        // view.
        api.leave();
        assertFalse(left.isBinded());

        api.join(30, 40);
        api.getStreamList().add(guest);
        api.bindVideoInNeed();
        assertSame(guest, left.getStreamInfo());
    }

    @Test
    public void anInstalledLogicThatPlacesTheStreamsIsNotOverruled() {
        api.join(10, 20);
        api.getStreamList().add(guest);
        api.getStreamList().add(compere);
        // Guest is added before compere, so the default in-order binding would put guest on left.
        // The logic puts compere on left and returns true; right staying empty shows the default
        // binding did not also run.
        api.subscribeViews(new MediaVideoView[]{left, right});
        // the compere always on the first view, nobody else
        api.setStreamsBindViewsLogic((views, streams) -> {
            for (MediaVideoStreamInfo stream : streams) {
                if (stream.getStreamToUid() == 100) {
                    api.bindVideoWithStream(views.get(0), stream);
                }
            }
            return true;
        });
        api.bindVideoInNeed();

        assertSame(compere, left.getStreamInfo());
        assertNull(right.getStreamInfo());
    }
}
