/*
 * Follows a compere's kick of a guest from the start-live entrance to the dating service and back.
 * The entrance is fetched from ServiceLocator and asked to kick uid 42; the request is read from
 * the packets LoginSdk recorded for the MakeFriends appid and decoded as a FriendsTemplate. The
 * answer is fed to CydeMexGameCenterLiveModel's onReceive as a uri 820 packet. A KickOffGuestEvent
 * on the EventBus, collected into kicked, is the only sign that the kick succeeded.
 */
package com.yy.love.garnedex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.duowan.cydemex.LiveTemplateManager;
import com.duowan.cydemex.protocol.nano.Yyfriend;
import com.google.protobuf.nano.MessageNano;
import com.cydemex.mobile.env.SvcApp;
import com.yy.mobile.EventBus;
import com.yy.mobile.sdkwrapper.login.LoginSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import kickevent.KickOffGuestEvent;
import livestart.LiveStartEntrance;
import packet.PacketBuilder;
import packet.PacketParser;
import services.ServiceLocator;

/**
 * The voice room compere kicks a guest off the seats: the start-live entrance asks the game centre's live model, which
 * sends the kick to the dating service; its answer tells the room the guest is gone unless the service refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class CompereKickTest {

    private final List<KickOffGuestEvent> kicked = new ArrayList<>();
    /**
     * Subscribed when JUnit creates the instance, one per test, so each test starts with an empty
     * list and tearDown disposes only its own subscription.
     */
    private final Disposable subscription = EventBus.getDefault().register(KickOffGuestEvent.class).subscribe(kicked::add);

    @After
    public void tearDown() {
        subscription.dispose();
        // unInit runs after each test so that the next one starts from an uninitialised manager.
        LiveTemplateManager.INSTANCE.unInit();
    }

    @Test
    public void anAcceptedKickIsSentWithTheGuestAndTellsTheRoom() {
        // Cleared first so that lastSent cannot pick up a packet from an earlier test.
        LoginSdk.INSTANCE.get().sent.clear();
        LiveStartEntrance entrance = ServiceLocator.get(LiveStartEntrance.class);
        // the compere is in a channel, as the room's join tells (after an earlier test's leave, the entrance drops its requests)
        EventBus.getDefault().post(new joinchannel.JoinChannelEvent(new com.garvato.core.channel.ChannelInfo()));
        ShadowLooper.idleMainLooper();
        // Only the uid is passed; the role asserted below is filled in further down the path.
        entrance.doDateCompereKickOffGuest(42L);
        ShadowLooper.idleMainLooper();

        Yyfriend.FriendsTemplate sent = lastSent();
        // The request goes out as uri 819; the answer below comes back as 820.
        assertEquals(819, sent.uri);
        assertEquals(42L, sent.compereKickTheUserReq.uid);
        // kicked by the host (2)
        assertEquals(2, sent.compereKickTheUserReq.role);

        // A respCode of 0 produces exactly one KickOffGuestEvent.
        answer(0);
        assertEquals(1, kicked.size());
    }

    @Test
    public void aRefusedKickTellsNobody() {
        ServiceLocator.get(LiveStartEntrance.class).doDateCompereKickOffGuest(42L);
        ShadowLooper.idleMainLooper();

        // A nonzero code, 7, produces no KickOffGuestEvent.
        answer(7);
        assertTrue(kicked.isEmpty());
    }

    /**
     * The reply carries uri 820 both in the message and in the packet header and is delivered as
     * if from the MakeFriends appid; idling lets the posted event delivery run before the
     * assertions.
     */
    private static void answer(int code) {
        Yyfriend.FriendsTemplate reply = new Yyfriend.FriendsTemplate();
        reply.uri = 820;
        reply.compereKickTheUserResq = new Yyfriend.CompereKickTheUserResp();
        reply.compereKickTheUserResq.response = new Yyfriend.ResponseHeader();
        reply.compereKickTheUserResq.response.respCode = code;
        CydeMexGameCenterLiveModel.Companion.getInstance().onReceive(SvcApp.MakeFriends.getAppid(),
                new PacketBuilder().build(820, MessageNano.toByteArray(reply)));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Keeps the last packet addressed to MakeFriends and ignores other appids; the test fails when
     * there is none, and a parse failure becomes an AssertionError.
     */
    private static Yyfriend.FriendsTemplate lastSent() {
        LoginSdk.SentPacket last = null;
        for (LoginSdk.SentPacket packet : LoginSdk.INSTANCE.get().sent) {
            if (packet.appId == SvcApp.MakeFriends.getAppid()) {
                last = packet;
            }
        }
        assertTrue("nothing sent to the dating service", last != null);
        try {
            return Yyfriend.FriendsTemplate.parseFrom(new PacketParser().extractPayload(last.data));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
