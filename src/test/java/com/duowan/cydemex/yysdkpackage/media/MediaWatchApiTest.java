package com.duowan.cydemex.yysdkpackage.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bratevik.base.Marshallable;
import com.bratevik.outlet.IProtoMgr;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.yysdkpackage.eventargs.MediaWatchApi_onVideoStreamArrived_EventArgs;
import com.duowan.cydemex.yysdkpackage.eventargs.MediaWatchApi_onVideoStreamStop_EventArgs;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.mobile.mediaproxy.ChannelSession;
import com.duowan.mobile.mediaproxy.VideoWellatoStatInfo;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.norletix.video.MediaEvent;
import com.norletix.video.MediaVideoImp;
import com.yy.IMediaVideoSDK;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The channel's media through the media SDK (MediaVideoImp over the stand-in media library). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaWatchApiTest {

    @Before
    public void setUp() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        com.duowan.yylove.ProgramStart.sdk();
        await(() -> session() != null);
    }

    @After
    public void tearDown() {
        MediaWatchApi.INSTANCE.leave();
        LoginApi.INSTANCE.logout();
        // the join started the room's channel models (with a room plug-in, as an earlier test loads it); the leave of the program closes them
        com.cydemex.mobile.arch.LiveTemplateLife.INSTANCE.destroy();
    }

    private static ChannelSession session() {
        return ((MediaVideoImp) IMediaVideoSDK.instance().getMedia()).getChannelSession();
    }

    /** Lets the SDK's work thread and the main thread run until the condition holds. */
    private static void await(Callable<Boolean> condition) {
        try {
            for (long end = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(30); !condition.call() && System.nanoTime() < end; ) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(condition.call());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A media library event as the library packs it: its type, then its fields. */
    private static void libraryEvent(int type, long userGroupId, long streamId, int... ints) {
        Marshallable m = new Marshallable();
        m.pushInt(type);
        if (type == 109) {
            m.pushInt64(0); // publishId
        }
        m.pushInt64(userGroupId);
        m.pushInt64(streamId);
        for (int v : ints) {
            m.pushInt(v);
        }
        session().handleMediaEvent(type, m.marshall());
    }

    /** The library's signal events (media to signal, signal broadcast) keep their payload once unpacked, for the tunnel to forward. */
    @Test
    public void signalEventsKeepTheirPayload() {
        Marshallable m = new Marshallable();
        m.pushInt(0);      // event type
        m.pushInt(1);      // module
        m.pushInt(7);      // msgId
        m.pushBytes(new byte[]{1, 2, 3});
        MediaEvent.METMediaToSignal toSignal = new MediaEvent.METMediaToSignal();
        toSignal.unmarshall(m.marshall());
        assertEquals(7, toSignal.msgId);
        assertArrayEquals(new byte[]{1, 2, 3}, toSignal.data);

        m.pushInt(0);      // event type
        m.pushInt64(5000); // sid
        m.pushInt64(5001); // subSid
        m.pushBytes(new byte[]{4, 5});
        MediaEvent.MEtSignalBroadcast broadcast = new MediaEvent.MEtSignalBroadcast();
        broadcast.unmarshall(m.marshall());
        assertEquals(5001, broadcast.subSid);
        assertArrayEquals(new byte[]{4, 5}, broadcast.data);
    }

    @Test
    public void theMicFollowsTheMediaDeviceThroughTheSdk() {
        MediaWatchApi.INSTANCE.openMic();
        await(() -> session().isMicphoneOpened());
        assertEquals(MediaWatchApi.MicState.Open, MediaWatchApi.INSTANCE.getMicState());

        // the device's own report wins: a close by the SDK reaches the app's mic state
        IMediaVideoSDK.instance().getMedia().closeMic();
        await(() -> MediaWatchApi.INSTANCE.getMicState() == MediaWatchApi.MicState.Close);
        assertFalse(session().isMicphoneOpened());
    }

    @Test
    public void joiningAChannelPreparesItsMediaAndReportedStreamsFillTheList() {
        String mobile = "13900000001";
        SignIn.byPhone(mobile);

        List<String> heard = new ArrayList<>();
        MediaWatchApiCallback.MediaSdkReady ready = () -> heard.add("ready");
        NotificationCenter.INSTANCE.addObserver(ready);
        RxBus.getDefault().register(MediaWatchApi_onVideoStreamArrived_EventArgs.class)
                .subscribe(e -> heard.add("arrived " + e.info.getStreamId()));
        RxBus.getDefault().register(MediaWatchApi_onVideoStreamStop_EventArgs.class)
                .subscribe(e -> heard.add("stopped " + e.info.getStreamId()));

        ChannelApi.INSTANCE.joinChannel(5000, 5001);
        await(() -> session().isPrepared() && heard.contains("ready"));
        assertEquals(5000, MediaWatchApi.INSTANCE.getSid());
        NotificationCenter.INSTANCE.removeObserver(ready);

        libraryEvent(109, 77, 9001, 0);          // video stream arrived (no metadata)
        libraryEvent(154, 77, 9001, 640, 360);   // its decoded size
        await(() -> MediaWatchApi.INSTANCE.getStreamList().size() == 1
                && MediaWatchApi.INSTANCE.getStreamList().get(0).getWidth() == 640);
        assertEquals(77, MediaWatchApi.INSTANCE.getStreamList().get(0).getStreamToUid());

        libraryEvent(110, 77, 9001);             // closed
        await(() -> MediaWatchApi.INSTANCE.getStreamList().isEmpty());
        assertEquals("[ready, arrived 9001, stopped 9001]", heard.toString());

        ChannelApi.INSTANCE.leaveChannel();
        await(() -> !session().isPrepared());
    }

    @Test
    public void aDecoderReportIsFoldedIntoTheDecoderTypeOfTheWatchStatistics() {
        // the YY video library's type 7 is hardware decoding (1); with codec 2002 (H.265) that is decoder type 3
        libraryEvent(130, 77, 9002, 7, 2002);
        await(() -> VideoWellatoStatInfo.getInstance().getAudienceStatData(9002).startsWith("&dr1=3&"));

        // a codec outside the table is recorded as -1
        libraryEvent(130, 77, 9003, 0, 1999);
        await(() -> VideoWellatoStatInfo.getInstance().getAudienceStatData(9003).startsWith("&dr1=-1&"));
    }
}
