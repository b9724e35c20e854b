/*
 * Opens the party's SyleVelLiveBusinessModel for each test and checks how it uses the video dating
 * service and the host's real-name status. Opening it sends a request with envelope uri 525 on the
 * VideoDating app id, found among LoginSdk's recorded packets. A 526 answer fed back sets whether
 * the room may publish without video. A later answer with a non-zero code turns that off again.
 * Slot infos posted on the app's EventBus change the real-name code only for the first slot.
 */
package app.project.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.gameapi.SlotInfo;
import app.proto.NamedValue3;
import app.proto.ProtoEnvelope;
import app.proto.VideoDatingConfig;

import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel;
import com.cydemex.gameapi.SvcApp;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.google.protobuf.nano.MessageNano;
import com.yy.mobile.EventBus;
import com.yy.mobile.sdkwrapper.login.LoginSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import packet.PacketBuilder;
import packet.PacketParser;

/**
 * The multi-video room's authority core, as the party's business model creates it: it asks the video dating service
 * whether the room may publish without video, keeps the answer, and keeps the host's real-name status.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiLoveAuthorityCoreTest {

    private SyleVelLiveBusinessModel party;

    @Before
    public void openTheParty() {
        // Runs the model sync task and fetches both plugin bus instances before the party is
        // created, so they exist when it opens.
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        // Drops packets recorded during setup, so the request search only finds what onCreate
        // sent.
        LoginSdk.INSTANCE.get().sent.clear();
        party = SyleVelLiveBusinessModel.getInstance();
        party.onCreate(party.getLifeCycleProvider());
        // Drains the main looper, so any work queued during onCreate has run before a test starts.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void leave() {
        party.onDestroy(party.getLifeCycleProvider());
        LoginSdk.INSTANCE.get().sent.clear();
        // Removes every NotificationCenter observer, so this test's party cannot hear the next
        // test's events.
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void theRoomAsksWhetherItMayPublishWithoutVideoAndKeepsTheAnswer() throws Exception {
        boolean asked = false;
        for (LoginSdk.SentPacket out : LoginSdk.INSTANCE.get().sent) {
            // A packet counts only if it went to the VideoDating app id and its payload parses to
            // an envelope with uri 525.
            if (out.appId == SvcApp.VideoDating.getAppid()
                    && ProtoEnvelope.parse(new PacketParser().extractPayload(out.data)).uri == 525) {
                asked = true;
            }
        }
        assertTrue("no video dating config request sent", asked);
        // Before any answer arrives, publishing without video is off.
        assertFalse(party.isSupportNoVideoPublish());

        party.onReceive(SvcApp.VideoDating.getAppid(), configAnswer(0, true));
        assertTrue(party.isSupportNoVideoPublish());
    }

    @Test
    public void aFailedConfigAnswerLeavesPublishingWithoutVideoOff() {
        party.onReceive(SvcApp.VideoDating.getAppid(), configAnswer(0, true));
        // The failed code-5 answer comes after a good one and still turns the flag back off.
        party.onReceive(SvcApp.VideoDating.getAppid(), configAnswer(5, true));
        assertFalse(party.isSupportNoVideoPublish());
    }

    @Test
    public void onlyTheStatusOfTheFirstSlotSetsTheRealNameCode() {
        // The code is -1 until a real-name status has been taken.
        assertEquals(-1, party.getRealNameVerifier().getRealNameVerifyCode());
        // the game SDK's receiver hands on the host's real-name answer as a slot info on the app's bus
        EventBus.getDefault().post(new SlotInfo(1, 42L, 7));
        ShadowLooper.idleMainLooper();
        assertEquals(-1, party.getRealNameVerifier().getRealNameVerifyCode());
        EventBus.getDefault().post(new SlotInfo(0, 42L, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(0, party.getRealNameVerifier().getRealNameVerifyCode());
    }

    /**
     * Builds a 526 frame whose envelope also has uri 526: the code goes in the payload's number
     * and withoutVideo in the flag.
     */
    private static byte[] configAnswer(int code, boolean withoutVideo) {
        ProtoEnvelope envelope = new ProtoEnvelope();
        envelope.uri = 526;
        envelope.videoDatingConfig = new VideoDatingConfig();
        envelope.videoDatingConfig.payload = new NamedValue3();
        envelope.videoDatingConfig.payload.number = code;
        envelope.videoDatingConfig.flag = withoutVideo;
        return new PacketBuilder().build(526, MessageNano.toByteArray(envelope));
    }
}
