/*
 * Checks ChannelPcuMonitor's video heartbeat reports. The test feeds packed media events into the
 * channel session and filters the statistics SDK's report list. Setup starts the SDK layer, waits
 * until the media SDK has a channel session, and only then initializes the monitor. Teardown
 * releases the monitor before leaving the media watch. The test sends event 118 twice for group 77
 * and stream 9005, then event 110. It expects one report with type=2 after the first event, no new
 * report after the repeat, and a second report with type=3 at the end.
 */
package com.duowan.cydemex.hiidostatistic.hearbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bratevik.base.Marshallable;
import com.bratevik.outlet.IProtoMgr;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi;
import com.duowan.mobile.mediaproxy.ChannelSession;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.norletix.video.MediaVideoImp;
import com.yy.IMediaVideoSDK;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.hiidostatis.api.WellatoSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

/**
 * The video-stream heartbeat statistics (ChannelPcuMonitor, started by the launch task TailMainTask): a stream
 * that the media library starts is reported as arrived once, and its close as stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelPcuMonitorTest {

    @Before
    public void setUp() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        com.duowan.yylove.ProgramStart.sdk();
        // libraryEvent calls session() and would fail while it is null, so setup polls until the
        // session exists.
        await(() -> session() != null);
        ChannelPcuMonitor.getInstance().init();
    }

    @After
    public void tearDown() {
        // Releases the monitor before leaving the watch, then drops observers so nothing carries
        // into later tests.
        ChannelPcuMonitor.getInstance().release();
        MediaWatchApi.INSTANCE.leave();
        NotificationCenter.INSTANCE.removeAll();
    }

    private static ChannelSession session() {
        // Casts the media SDK's implementation to MediaVideoImp to reach its ChannelSession.
        return ((MediaVideoImp) IMediaVideoSDK.instance().getMedia()).getChannelSession();
    }

    private static void await(Callable<Boolean> condition) {
        try {
            // Checks the condition before each pause, then sleeps 10 ms and idles the main looper,
            // for at most 30 seconds. A condition that is true on the first check never sleeps.
            for (long end = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(30); !condition.call() && System.nanoTime() < end; ) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Checks once more, so a timeout ends in a failed assertion.
            assertTrue(condition.call());
        } catch (Exception e) {
            // Checked exceptions from the condition or from sleep become an AssertionError. A
            // failed assertTrue is an Error, so it passes through unwrapped.
            throw new AssertionError(e);
        }
    }

    /** A media library event as the library packs it: its type, the user group and the stream. */
    private static void libraryEvent(int type, long userGroupId, long streamId) {
        Marshallable m = new Marshallable();
        // The fields are pushed in the order the session unpacks them: type as an int, then the
        // group and the stream as 64-bit values. The type is also passed separately to
        // handleMediaEvent.
        m.pushInt(type);
        m.pushInt64(userGroupId);
        m.pushInt64(streamId);
        session().handleMediaEvent(type, m.marshall());
    }

    @SuppressWarnings("unchecked")
    private static List<String> videoReports() throws Exception {
        Field field = WellatoSDK.class.getDeclaredField("mReports");
        field.setAccessible(true);
        synchronized (WellatoSDK.instance()) {
            // Keeps only the "temporary sjyyvideodo" reports for stream 9005, in a fresh list on
            // each call, so the counts below ignore other reports.
            return ((List<String>) field.get(WellatoSDK.instance())).stream()
                    .filter(r -> r.startsWith("temporary sjyyvideodo ") && r.contains("mid=9005"))
                    .collect(Collectors.toCollection(ArrayList::new));
        }
    }

    @Test
    public void aStartedStreamIsReportedOnceAndItsCloseAsStopped() throws Exception {
        libraryEvent(118, 77, 9005);
        await(() -> videoReports().size() == 1);
        String arrived = videoReports().get(0);
        assertTrue(arrived, arrived.contains("type=2"));
        // The first report must carry type=2 and the group id 77 as hostid.
        assertTrue(arrived, arrived.contains("hostid=77"));

        // the same stream started again only refreshes what is known of it
        libraryEvent(118, 77, 9005);
        // The expected result here is that no report appears, so the test waits on the watch API's
        // stream list and then checks the count is still 1.
        await(() -> MediaWatchApi.INSTANCE.getStreamList().size() == 1);
        assertEquals(1, videoReports().size());

        libraryEvent(110, 77, 9005);
        await(() -> videoReports().size() == 2);
        String stopped = videoReports().get(1);
        // The closing event must add exactly one more report, with type=3.
        assertTrue(stopped, stopped.contains("type=3"));
    }
}
