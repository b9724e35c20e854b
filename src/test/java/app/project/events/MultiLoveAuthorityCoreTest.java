package app.project.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel;
import com.cydemex.gameapi.SvcApp;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.google.protobuf.nano.MessageNano;
import com.yy.mobile.sdkwrapper.login.LoginSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.proto.NamedValue3;
import app.proto.ProtoEnvelope;
import app.proto.VideoDatingConfig;
import packet.PacketBuilder;
import packet.PacketParser;

/**
 * The multi-video room's authority: when the room's business model starts it asks the video dating service whether
 * the room may publish without video, and only a successful answer lets it.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiLoveAuthorityCoreTest {

    @After
    public void dropTheProgramsObservers() {
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void theRoomAsksWhetherItMayPublishWithoutVideoAndOnlyASuccessfulAnswerAllowsIt() {
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        LoginSdk.INSTANCE.get().sent.clear();
        SyleVelLiveBusinessModel room = SyleVelLiveBusinessModel.getInstance();
        room.onCreate(room.getLifeCycleProvider());
        ShadowLooper.idleMainLooper();

        assertTrue("no config request sent", sentConfigRequest());

        room.onReceive(SvcApp.VideoDating.getAppid(), answer(0, true));
        assertTrue(room.isSupportNoVideoPublish());
        // a failed answer takes the permission back, whatever its flag
        room.onReceive(SvcApp.VideoDating.getAppid(), answer(5, true));
        assertFalse(room.isSupportNoVideoPublish());
    }

    private static boolean sentConfigRequest() {
        for (LoginSdk.SentPacket packet : LoginSdk.INSTANCE.get().sent) {
            if (packet.appId != SvcApp.VideoDating.getAppid()) {
                continue;
            }
            try {
                if (ProtoEnvelope.parse(new PacketParser().extractPayload(packet.data)).uri == 525) {
                    return true;
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    private static byte[] answer(int code, boolean withoutVideo) {
        ProtoEnvelope envelope = new ProtoEnvelope();
        envelope.uri = 526;
        envelope.videoDatingConfig = new VideoDatingConfig();
        envelope.videoDatingConfig.payload = new NamedValue3();
        envelope.videoDatingConfig.payload.number = code;
        envelope.videoDatingConfig.flag = withoutVideo;
        return new PacketBuilder().build(526, MessageNano.toByteArray(envelope));
    }
}
