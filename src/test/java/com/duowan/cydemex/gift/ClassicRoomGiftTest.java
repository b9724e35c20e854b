package com.duowan.cydemex.gift;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.ClassicRoomTestBase;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import com.duowan.cydemex.gift.controller.GiftManager;
import com.duowan.yylove.yysdkpackage.svc.SvcApp;
import com.duowan.yylove.yysdkpackage.svc.eventargs.OnSvcDataReceive_EventArgs;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;

/**
 * The classic room's gifts: the gift panel's combo button after a send, and a received gift's floating banner (the gift
 * service's broadcast through the gift model's receive chain, which the room's gift panel registers).
 */
public class ClassicRoomGiftTest extends ClassicRoomTestBase {
    public ClassicRoomGiftTest() {
        super("13800000051");
    }

    /** The launch task P4AsyncTask starts the gift model. */
    @Before
    public void startTheGiftModel() {
        GiftManager.init();
    }

    private static final class Packet {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Packet u(long v, int size) {
            for (int i = 0; i < size; i++) out.write((int) ((v >> (8 * i)) & 0xff));
            return this;
        }

        Packet str16(String s) {
            byte[] b = s.getBytes(StandardCharsets.UTF_8);
            u(b.length, 2);
            out.write(b, 0, b.length);
            return this;
        }

        Packet bytes(byte[] b) {
            out.write(b, 0, b.length);
            return this;
        }
    }

    /** A reply of the gift service: size, uri 4040225123, 200, five bytes, the command and its JSON. */
    private static byte[] reply(int cmd, String json) {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        return new Packet().u(10 + 5 + 2 + 4 + body.length, 4).u(4040225123L, 4).u(200, 2).u(0, 5).u(cmd, 2)
                .u(body.length, 4).bytes(body).out.toByteArray();
    }

    /** A received-gift broadcast of the gift service (uri 4042323043). */
    private static byte[] giftBroadcast(long sender, String senderNick, String receiverName, int giftId, int count) {
        return giftBroadcast(sender, senderNick, 2002, receiverName, giftId, count);
    }

    private static byte[] giftBroadcast(long sender, String senderNick, long receiver, String receiverName, int giftId, int count) {
        byte[] body = new Packet().u(sender, 4).str16(senderNick).str16("p")
                .u(receiver, 4).str16(receiverName).str16("p").u(0, 1)
                .u(count, 4).u(giftId, 4).u(0, 1)
                .str16("{\"target\":\"" + receiver + "\",\"targetName\":\"" + receiverName + "\",\"sendNick\":\"" + senderNick + "\"}")
                .out.toByteArray();
        return new Packet().u(10 + body.length, 4).u(4042323043L, 4).u(200, 2).bytes(body).out.toByteArray();
    }

    private static void fromGiftService(byte[] packet) {
        RxBus.getDefault().post(new OnSvcDataReceive_EventArgs(SvcApp.Gift.getAppid(), packet));
    }

    @Test
    public void aSentGiftShowsTheComboButtonWithItsTenSecondsUntilTheComboIsCancelled() {
        EngagementMainActivity room = enterRoom(6400, 6401);
        View combo = room.findViewById(R.id.ll_gift_combo);
        assertEquals(View.GONE, combo.getVisibility());

        // the room model's answer to a successful send
        NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.SendGift.class).onSendGiftSuccess(20);
        assertEquals(View.VISIBLE, combo.getVisibility());
        assertEquals("10", ((TextView) room.findViewById(R.id.tv_gift_combo_remain_time)).getText().toString());
        // while the combo button shows, the combos left for the big plane are told beside it
        TextView tip = room.findViewById(R.id.tv_gift_combo_tip);
        NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.SendGift.class).onBigPlaneTip(15);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("还剩15次", tip.getText().toString());
        NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.SendGift.class).onBigPlaneTip(0);
        assertEquals(View.GONE, tip.getVisibility());

        // the activity ending (the key info's status) cancels the combo
        NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.SendGift.class).onComboCancel();
        assertEquals(View.GONE, combo.getVisibility());
    }

    @Test
    public void theGiftListShowsInThePanelAndAGiftWithoutComboShowsNoComboButton() {
        EngagementMainActivity room = enterRoom(6420, 6421);
        // the gift model answers the panel's gift list query (PropsManager is the query's callback)
        PropsManager.getInstance().onCall(new com.google.gson.Gson().fromJson("{\"result\":1,\"propsList\":["
                + "{\"propsId\":20,\"name\":\"rose\",\"visible\":\"true\"},"
                + "{\"propsId\":21,\"name\":\"kiss\",\"visible\":\"true\",\"desc\":{\"unsupportCombo\":\"true\"}},"
                + "{\"propsId\":22,\"name\":\"hidden\",\"visible\":\"false\"}]}",
                com.duowan.cydemex.giftmodel.proto.entity.rsp.QueryGiftListResponse.class));
        idle();
        java.util.List<String> names = new java.util.ArrayList<>();
        for (GiftViewPager.GiftInfo info : room.mQuadeLioLayout.quadeLio.getGiftList()) names.add(info.propinfo.name);
        assertEquals(java.util.Arrays.asList("rose", "kiss"), names);

        View combo = room.findViewById(R.id.ll_gift_combo);
        NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.SendGift.class).onSendGiftSuccess(21);
        assertEquals(View.GONE, combo.getVisibility());
        NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.SendGift.class).onSendGiftSuccess(20);
        assertEquals(View.VISIBLE, combo.getVisibility());
    }

    /** The host's game center hands the room's state to the room's game features (null: the state is gone). */
    private static void gameCenterState(com.duowan.mobile.dispatcher.model.RoomInfoUpdateCast state) throws InterruptedException {
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, done) -> state == null
                ? com.duowan.mobile.dispatcher.GameCenterDispatcher.INSTANCE.dispatch((com.duowan.mobile.dispatcher.model.GameInfoResp) null, done)
                : com.duowan.mobile.dispatcher.GameCenterDispatcher.INSTANCE.dispatch(state, done));
    }

    /** A gift to a seated guest (the panel opened on the second guest seat, as its menu's gift item does) goes to the gift service as 1009: to the room's compere, the guest its target. */
    @Test
    public void aGiftToASeatedGuestGoesOutSettledWithTheCompere() throws Exception {
        EngagementMainActivity room = enterRoom(6450, 6451);
        knownUser(777L, "Alice");
        PropsManager.getInstance().onCall(new com.google.gson.Gson().fromJson("{\"result\":1,\"propsList\":[{\"propsId\":20,\"name\":\"rose\",\"visible\":\"true\"}]}",
                com.duowan.cydemex.giftmodel.proto.entity.rsp.QueryGiftListResponse.class));
        com.duowan.cydemex.engagement.EngagementMainActivityTest.seatGuest(888L, 1);
        gameCenterState(new com.duowan.mobile.dispatcher.model.RoomInfoUpdateCast(0, new com.duowan.mobile.dispatcher.model.RoomInfo(6450, 6451), 1, 0,
                new com.duowan.mobile.dispatcher.model.CompereUid(777L), null, 0));
        try {
            ((com.duowan.yylove.engagement.love.LoveFragment) room.getSupportFragmentManager().findFragmentById(R.id.engagement_main_scene)).showGift(2);
            idle();
            java.util.List<com.bratevik.outlet.SvcRequest.SvcDataReq> sent = com.bratevik.outlet.IProtoMgr.svcDataSent();
            sent.clear();
            QuadeLio panel = room.mQuadeLioLayout.quadeLio;
            panel.sendSelectedGift(panel.getGiftList().get(0).propinfo, 999, null);
            idle();
            org.junit.Assert.assertFalse("the gift request goes out", sent.isEmpty());
            com.bratevik.outlet.SvcRequest.SvcDataReq last = sent.get(sent.size() - 1);
            assertEquals(SvcApp.Gift.getAppid(), last.appId);
            org.json.JSONObject request = new org.json.JSONObject(new String(last.data, 19, last.data.length - 19, StandardCharsets.UTF_8));
            assertEquals(1009, request.getJSONObject("baseGiftRequest").getInt("cmd"));
            assertEquals(777L, request.getLong("recveruid"));
            assertEquals(999, request.getInt("count"));
            assertEquals("888", new org.json.JSONObject(request.getString("expand")).getString("target"));
        } finally {
            gameCenterState(null);
        }
    }

    /** A received gift is told on the room's board with its sender, receiver and count. */
    @Test
    public void aReceivedGiftIsToldOnTheBoardWithItsSenderReceiverAndCount() {
        EngagementMainActivity room = enterRoom(6430, 6431);
        fromGiftService(reply(2010, "{\"cmd\":2010,\"seq\":\"1\",\"result\":1,\"md5Version\":\"classic-room-2\",\"propsList\":[{\"propsId\":20,"
                + "\"name\":\"rose\",\"visible\":\"true\",\"pricingList\":[{\"currencyAmount\":10,\"currencyType\":1}],\"desc\":{}}]}"));
        android.widget.ListView list = room.getSupportFragmentManager().findFragmentById(R.id.engagement_main_broad).getView().findViewById(R.id.engagement_message_list);

        fromGiftService(giftBroadcast(3003, "Ann", "Bob", 20, 3));
        idle();
        TextView line = (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals("Engagement gift message prefix format Ann Gift use tag 1 Bob20Engagement gift message suffix format 3", line.getText().toString());
    }

    /** A gift received by a seated guest lights the guest's seat (its gift light's frame animation), and the gift service's next broadcast still reaches the board. */
    @Test
    public void aGiftReceivedByASeatedGuestLightsTheSeatAndTheNextBroadcastStillReachesTheBoard() throws Exception {
        EngagementMainActivity room = enterRoom(6460, 6461);
        fromGiftService(reply(2010, "{\"cmd\":2010,\"seq\":\"1\",\"result\":1,\"md5Version\":\"classic-room-3\",\"propsList\":[{\"propsId\":20,"
                + "\"name\":\"rose\",\"visible\":\"true\",\"pricingList\":[{\"currencyAmount\":10,\"currencyType\":1}],\"desc\":{}}]}"));
        gameCenterState(new com.duowan.mobile.dispatcher.model.RoomInfoUpdateCast(0, new com.duowan.mobile.dispatcher.model.RoomInfo(6460, 6461), 1, 0,
                new com.duowan.mobile.dispatcher.model.CompereUid(777L), null, 0));
        try {
            com.duowan.cydemex.engagement.EngagementMainActivityTest.seatGuest(888L, 1);
            View seat = room.getSupportFragmentManager().findFragmentById(R.id.engagement_main_scene).getView().findViewById(R.id.engagement_main_guest2);
            View light = seat.findViewById(R.id.guest_avatar_GiftBackground);
            android.widget.ListView list = room.getSupportFragmentManager().findFragmentById(R.id.engagement_main_broad).getView().findViewById(R.id.engagement_message_list);

            fromGiftService(giftBroadcast(3003, "Ann", 888, "Bob", 20, 5));
            idle();
            assertEquals(View.VISIBLE, light.getVisibility());
            org.junit.Assert.assertTrue("the seat's gift light plays", ((android.graphics.drawable.AnimationDrawable) light.getBackground()).isRunning());

            fromGiftService(giftBroadcast(3004, "Eve", "Fay", 20, 1));
            idle();
            TextView line = (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
            assertEquals("Engagement gift message prefix format Eve Gift use tag 1 Fay20Engagement gift message suffix format 1", line.getText().toString());
        } finally {
            gameCenterState(null);
        }
    }

    @Test
    public void aReceivedGiftWorthALevelFloatsItsBannerForThreeSeconds() {
        EngagementMainActivity room = enterRoom(6410, 6411);
        // the gift list: a rose at 10, whose level 1 starts at a value of 30
        fromGiftService(reply(2010, "{\"cmd\":2010,\"seq\":\"1\",\"result\":1,\"md5Version\":\"classic-room-1\",\"propsList\":[{\"propsId\":20,"
                + "\"name\":\"rose\",\"visible\":\"true\",\"pricingList\":[{\"currencyAmount\":10,\"currencyType\":1}],"
                + "\"desc\":{\"effectList\":\"[{\\\"level\\\":\\\"1\\\",\\\"value\\\":\\\"30\\\"}]\"}}]}"));
        org.junit.Assert.assertNotNull("the gift list is kept", PropsManager.getInstance().getOldPropInfo(20));
        java.util.List<nativemap.java.Types.SSendGiftInfo> notices = new java.util.ArrayList<>();
        EngagementCallbacks.GiftNotification listener = notices::add;
        NotificationCenter.INSTANCE.addObserver(listener);
        FrameLayout stream = room.findViewById(R.id.gift_stream_layout);
        View small = stream.getChildAt(0);

        TextView text = small.findViewById(R.id.engagement_gift_animation_text);

        // two roses stay below the level: no banner
        fromGiftService(giftBroadcast(3003, "Ann", "Bob", 20, 2));
        idle();
        assertEquals(1, notices.size());
        assertEquals("", text.getText().toString());

        // five roses reach level 1: the small banner names sender and receiver, floats over the room and is taken away
        fromGiftService(giftBroadcast(3003, "Ann", "Bob", 20, 5));
        idle();
        assertEquals(2, notices.size());
        assertEquals(5L, notices.get(1).giftCount);
        assertEquals("Ann 送给 Bob", text.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, small.getVisibility());
    }

    @Test
    public void receivedGraffitiAndPuzzleEffectsPlayInTheirOwnLayersTheLowerTypeBelow() throws Exception {
        EngagementMainActivity room = enterRoom(6430, 6431);
        java.io.File svga = java.io.File.createTempFile("gift", ".svga");
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(svga))) {
            zip.putNextEntry(new java.util.zip.ZipEntry("movie.spec"));
            zip.write("{\"movie\":{\"viewBox\":{\"width\":300,\"height\":200},\"fps\":20,\"frames\":10}}".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        android.view.ViewGroup layers = room.findViewById(R.id.svga_gift_container);
        // the gift receive chain's puzzle and graffiti effects
        RxBus.getDefault().post(new com.duowan.cydemex.gift.puzzle.PuzzleBroadcast(svga.toURI().toString()));
        RxBus.getDefault().post(new com.duowan.cydemex.gift.event.ReceiveGraffitiGift_EventArgs(svga.toURI().toString()));
        RxBus.getDefault().post(new com.duowan.cydemex.gift.event.ReceiveCustomGift_EventArgs(svga.toURI().toString()));
        idle();
        assertEquals(2, layers.getChildCount());
        assertEquals(com.duowan.cydemex.engagement.giftanimate.AnimHierarchyType.GiftSvgaStream, layers.getChildAt(0).getTag());
        assertEquals(com.duowan.cydemex.engagement.giftanimate.AnimHierarchyType.PuzzleSvgaStream, layers.getChildAt(1).getTag());
    }

    /** The broadcast service's combo plane (1028) flies in the room's plane layer with its sender, receiver and count. */
    @Test
    public void aComboPlaneBroadcastFliesItsSenderReceiverAndCountAcrossTheRoom() {
        EngagementMainActivity room = enterRoom(6440, 6441);
        com.duowan.cydemex.protocol.nano.FtsBroadcast.FtsBroadcastMsg msg = new com.duowan.cydemex.protocol.nano.FtsBroadcast.FtsBroadcastMsg();
        msg.uri = 1028;
        msg.propsComboBroadcast = new com.duowan.cydemex.protocol.nano.FtsBroadcast.PropsComboBroadcast().setType(1).setBroadcast(
                "{\"user_nick_name\":\"amy\",\"recv_uid\":2002,\"props_id\":20,\"props_count\":3,\"expand\":\"{\\\"targetNick\\\":\\\"bob\\\"}\"}");
        com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getModel(com.duowan.yylove.protomodel.FtsBroadcastModel.class).onReceive(
                SvcApp.FtsBroadcast.getAppid(), new com.duowan.cydemex.util.proto.ProtoPacker().packData(1028, com.google.protobuf.nano.MessageNano.toByteArray(msg)));
        idle();
        assertEquals("amy", ((TextView) room.findViewById(R.id.grade_plane_sender_tv)).getText().toString());
        assertEquals("bob", ((TextView) room.findViewById(R.id.grade_plane_receiver_tv)).getText().toString());
        assertEquals("3", ((TextView) room.findViewById(R.id.grade_plane_gift_count_tv)).getText().toString());
        // the plane leaves after its five seconds, so the next one may fly
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }
}
