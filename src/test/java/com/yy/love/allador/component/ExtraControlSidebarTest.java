/*
 * Drives a Robolectric FragmentActivity through plugin component loading and checks which sidebar
 * the play type puts into the top component's extra control area. openTheRoomWithPlayType runs the
 * sync model task and adds a ZwTopComponent to the activity. It then resets the component config
 * and has LovePluginComponentModel load its lazy components and switch play type. loadedInto polls
 * the area until the expected fragment appears. The later tests feed fake service answers into
 * AllaDorModel2 or LoveEngagementModel, encoded with PacketBuilder. They then check the latest
 * toast or the last packet in LoginSdk's sent list.
 */
package com.yy.love.allador.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cydemex.dreamer.host.ZwTopComponent;
import com.cydemex.mobile.arch.loadconfig.ComponentsConfigLoadManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.model.LovePluginComponentModel;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.love.midatia.component.ZwPkExtraControlComponent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.proto.BundleMessage;
import app.proto.MakeFriendsPacket;
import app.svc.SvcDataResponse;
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp;
import com.duowan.cydemex.playmodel.allador.AllaDorModel2;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.google.protobuf.nano.MessageNano;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.sdkwrapper.login.LoginSdk;
import datachannel.DataResponse;
import packet.PacketBuilder;
import packet.PacketParser;
import proto.ResultAck;
import proto.ResultHeader;
import proto.UserJoinAck;

/**
 * A play type change loads the play's sidebar (location 10 of its entry point's components) into the room's top layer:
 * the fight's for play type 7, the team PK's for play type 2.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtraControlSidebarTest {

    /**
     * JUnit creates a new test instance per test, so each test gets its own controller. The
     * activity itself is created only when openTheRoomWithPlayType calls setup.
     */
    private final ActivityController<FragmentActivity> room = Robolectric.buildActivity(FragmentActivity.class);

    @After
    public void closeTheRoom() {
        // The activity is torn down first. Then the component config, the notification observers
        // and the game SDK helper are cleared, so the next test's load does not see this test's
        // singletons.
        room.pause().stop().destroy();
        ComponentsConfigLoadManager.INSTANCE.reset();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void theFightLoadsItsSidebar() throws InterruptedException {
        ZwTopComponent top = openTheRoomWithPlayType(7);
        // loadedInto returns whatever sits in the area once polling ends, possibly null, so a
        // sidebar that never loads fails this instanceof check rather than throwing.
        assertTrue(loadedInto(top, ZwFightExtraControlComponent.class) instanceof ZwFightExtraControlComponent);
    }

    @Test
    public void theTeamPkLoadsItsSidebar() throws InterruptedException {
        ZwTopComponent top = openTheRoomWithPlayType(2);
        assertTrue(loadedInto(top, ZwPkExtraControlComponent.class) instanceof ZwPkExtraControlComponent);
    }

    /** The fight service answers the guest's cancelled join: the sidebar toasts it and asks for the candidates again. */
    @Test
    public void aCancelledFightJoinIsToastedAndTheCandidatesAreAskedAgain() throws InterruptedException {
        loadedInto(openTheRoomWithPlayType(7), ZwFightExtraControlComponent.class);
        // Clearing the recorded packets here means lastFightRequest can only find a request sent
        // in reaction to the leave answer below, not one sent while the sidebar loaded.
        LoginSdk.INSTANCE.get().sent.clear();

        fightLeaveAnswer(0, "");

        assertEquals(" 取消成功", ShadowToast.getTextOfLatestToast());
        // The first uint32 field carries the uri. The answer fed in used 304, and the sidebar's
        // follow-up request to the fight service must carry 305.
        assertEquals(305, lastFightRequest().uint32Field1);
    }

    @Test
    public void aRefusedFightCancelToastsTheServersReason() throws InterruptedException {
        loadedInto(openTheRoomWithPlayType(7), ZwFightExtraControlComponent.class);

        fightLeaveAnswer(9, "busy");

        assertEquals(" 取消失败busy", ShadowToast.getTextOfLatestToast());
    }

    /** The dating service seats the user who asked to join the team PK: the sidebar tells the new guest so. */
    @Test
    public void aTeamPkJoinThatGivesASeatToastsTheNewGuest() throws InterruptedException {
        loadedInto(openTheRoomWithPlayType(2), ZwPkExtraControlComponent.class);

        try {
            // Code 0 with position 3 and wait position -1: a seat, with no place in the queue.
            joinAnswer(0, 3, -1);

            assertEquals("你已成为嘉宾", ShadowToast.getTextOfLatestToast());
        } finally {
            // Answering a successful leave in finally puts the engagement model's position back
            // even when the assertion fails, so no seat carries into later tests.
            leaveTheSeats();
        }
    }

    @Test
    public void aTeamPkJoinThatOnlyGivesAWaitingPlaceToastsTheRequest() throws InterruptedException {
        loadedInto(openTheRoomWithPlayType(2), ZwPkExtraControlComponent.class);

        try {
            // Position -1 with wait position 2: no seat, only a place in the queue.
            joinAnswer(0, -1, 2);

            assertEquals("已申请上座", ShadowToast.getTextOfLatestToast());
        } finally {
            leaveTheSeats();
        }
    }

    @Test
    public void aFailedTeamPkLeaveWithoutAMessageToastsTheFallback() throws InterruptedException {
        loadedInto(openTheRoomWithPlayType(2), ZwPkExtraControlComponent.class);

        // Code 5, and leaveAnswer always sends an empty message, so the toast has no server text
        // to show.
        leaveAnswer(5);

        assertEquals("取消失败", ShadowToast.getTextOfLatestToast());
    }

    /** The engagement model's positions go back to none (the dating service's successful leave answer). */
    private static void leaveTheSeats() {
        leaveAnswer(0);
    }

    private static void leaveAnswer(int code) {
        // Builds a user leave ack with the given code and an empty message, sent under uri 806 to
        // the engagement model.
        MakeFriendsPacket packet = new MakeFriendsPacket();
        packet.userLeaveAck = new ResultAck();
        packet.userLeaveAck.header = new ResultHeader();
        packet.userLeaveAck.header.code = code;
        packet.userLeaveAck.header.message = "";
        datingAnswer(806, packet);
    }

    private static void fightLeaveAnswer(int code, String message) {
        BundleMessage answer = new BundleMessage();
        // The uri 304 is written both into the message's first field and into the PacketBuilder
        // header below.
        answer.uint32Field1 = 304;
        answer.leaveActivityResp = new BundleMessage.Resp();
        answer.leaveActivityResp.header = new BundleMessage.RespHeader();
        answer.leaveActivityResp.header.code = code;
        answer.leaveActivityResp.header.respMsg = message;
        LoveModelManager.getModel2(AllaDorModel2.class).onReceive(SvcApp.AllaDor.getAppid(),
                new PacketBuilder().build(304, MessageNano.toByteArray(answer)));
        // Runs whatever the model posted to the main thread, such as the toast, before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    private static BundleMessage lastFightRequest() {
        // Keeps the last packet sent to the fight service's app id. The payload is then stripped
        // of its header by PacketParser and parsed. A parse failure becomes an AssertionError, so
        // the helper needs no throws clause.
        LoginSdk.SentPacket last = null;
        for (LoginSdk.SentPacket packet : LoginSdk.INSTANCE.get().sent) {
            if (packet.appId == SvcApp.AllaDor.getAppid()) {
                last = packet;
            }
        }
        assertTrue("nothing sent to the fight service", last != null);
        try {
            return BundleMessage.parseFrom(new PacketParser().extractPayload(last.data));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void joinAnswer(int code, int position, int waitPosition) {
        MakeFriendsPacket packet = new MakeFriendsPacket();
        packet.userJoinAck = new UserJoinAck();
        packet.userJoinAck.header = new ResultHeader();
        packet.userJoinAck.header.code = code;
        packet.userJoinAck.myPosition = position;
        packet.userJoinAck.waitPosition = waitPosition;
        datingAnswer(804, packet);
    }

    private static void datingAnswer(int uri, MakeFriendsPacket packet) {
        // The same uri is stamped on the packet and passed to PacketBuilder. The bytes are wrapped
        // in an SvcDataResponse carrying the MakeFriends app id, inside a DataResponse, which is
        // the form onDataRecv takes.
        packet.setUri(uri);
        DataResponse response = new DataResponse();
        response.setPayload(new SvcDataResponse(SvcApp.MakeFriends.getAppid(),
                new PacketBuilder().build(uri, MessageNano.toByteArray(packet))));
        LoveModelManager.getModel2(LoveEngagementModel.class).onDataRecv(response);
        ShadowLooper.idleMainLooper();
    }

    private ZwTopComponent openTheRoomWithPlayType(int playType) {
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        FragmentActivity activity = room.setup().get();
        ZwTopComponent top = new ZwTopComponent();
        // commitNow attaches the top component synchronously, so its child fragment manager is
        // usable when onLiveTemplateCreate and the lazy loading run below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, top).commitNow();
        // Clears the config load manager after the activity and top component are created and
        // before the entry delegate is fetched and lazy components load.
        ComponentsConfigLoadManager.INSTANCE.reset();
        LovePluginComponentModel model = LovePluginComponentModel.getInstance();
        model.getGameEntryDelegate();
        top.onLiveTemplateCreate(null);
        model.startLoadLazyComponent();
        // The play type picks the sidebar: 7 for the fight, 2 for the team PK. The second argument
        // is -1 in every test.
        model.changeGameTypeForDreamer(playType, -1);
        return top;
    }

    private static Fragment loadedInto(ZwTopComponent top, Class<?> type) throws InterruptedException {
        // Up to 3000 rounds with a 10 ms sleep each, about 30 seconds. Each round idles the main
        // looper so work posted by loading can run, and the first fragment of the wanted type
        // found in the area is returned.
        for (int i = 0; i < 3000; i++) {
            Fragment found = top.getChildFragmentManager().findFragmentById(R.id.cydemex_extra_control_area);
            if (type.isInstance(found)) {
                return found;
            }
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return top.getChildFragmentManager().findFragmentById(R.id.cydemex_extra_control_area);
    }
}
