/*
 * The test places VideoComponent in a bare FragmentActivity and drives it through MediaWatchApi's
 * single instance and stream events on the default RxBus. It joins a channel and adds the stream
 * to the stream list before posting the start event. It clears the list before posting the stop
 * event, so the stop leaves no stream behind. Teardown stops the video, subscribes an empty view
 * array and leaves, resetting the shared MediaWatchApi state for later tests.
 */
package com.duowan.cydemex.engagement.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;
import android.view.View;

import android.support.v4.app.FragmentActivity;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.eventargs.Engagement_onSetVisibility_EventArgs;
import com.duowan.cydemex.yysdkpackage.eventargs.MediaWatchApi_onVideoStreamStart_EventArgs;
import com.duowan.cydemex.yysdkpackage.eventargs.MediaWatchApi_onVideoStreamStop_EventArgs;
import com.duowan.cydemex.yysdkpackage.media.MediaVideoStreamInfo;
import com.duowan.cydemex.yysdkpackage.media.MediaVideoView;
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi;
import com.yy.mobile.RxBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import static org.robolectric.Shadows.shadowOf;

/** The classic room's video area shows when the channel's stream starts, carries it on its first view, and hides when the last stream stops. */
@RunWith(RobolectricTestRunner.class)
public class VideoComponentTest {
    private ActivityController<FragmentActivity> screen;
    /**
     * The subscription that records set-visibility events; it is disposed in leave.
     */
    private Disposable listening;

    @After
    public void leave() {
        listening.dispose();
        screen.destroy();
        MediaWatchApi.INSTANCE.stopVideo();
        MediaWatchApi.INSTANCE.subscribeViews(new MediaVideoView[0]);
        MediaWatchApi.INSTANCE.leave();
    }

    @Test
    public void theVideoAreaFollowsTheChannelsStream() {
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, VideoComponent.instance()).commitNow();
        // Idles for one second after commitNow, so the component's view setup has run before the
        // area is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View area = screen.get().findViewById(R.id.mediaView);
        // no stream yet: the area stays hidden
        assertEquals(View.GONE, area.getVisibility());

        List<Integer> otherViews = new ArrayList<>();
        // Records the visible value of each set-visibility event, showing what the component tells
        // other views when the video area appears.
        listening = RxBus.getDefault().register(Engagement_onSetVisibility_EventArgs.class).subscribe(e -> otherViews.add(e.visible));
        MediaWatchApi.INSTANCE.join(10, 20);
        MediaVideoStreamInfo stream = new MediaVideoStreamInfo(9001, 77, 544, 960, 0, 1200, 24);
        MediaWatchApi.INSTANCE.getStreamList().add(stream);
        MediaWatchApi.INSTANCE.startVideo();
        RxBus.getDefault().post(new MediaWatchApi_onVideoStreamStart_EventArgs(stream));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, area.getVisibility());
        // The area is a MediaView2, and its first video view is bound to the very stream object
        // that was posted.
        assertSame(stream, ((MediaView2) area).getMediaVideoView()[0].getStreamInfo());
        // Exactly one set-visibility event is expected, and it asks the other views to go.
        assertEquals(java.util.Collections.singletonList(View.GONE), otherViews);

        // The list is emptied first, so the stop event finds no stream left and the area hides.
        MediaWatchApi.INSTANCE.getStreamList().clear();
        RxBus.getDefault().post(new MediaWatchApi_onVideoStreamStop_EventArgs(stream));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, area.getVisibility());
    }
}
