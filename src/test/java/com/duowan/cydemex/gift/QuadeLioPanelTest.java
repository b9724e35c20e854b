package com.duowan.cydemex.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SvcRequest;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.ClassicRoomTestBase;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.engagement.LatestToast;
import com.duowan.cydemex.engagement.eventargs.Engagement_onCompereInfo_EventArgs;
import com.duowan.cydemex.gift.controller.GiftManager;
import com.duowan.cydemex.giftmodel.proto.ProtoUnpacker;
import com.duowan.cydemex.giftmodel.proto.entity.rsp.QueryGiftListResponse;
import com.duowan.cydemex.playmodel.engagement.event.OnActivityKeyInfoUpdate_EventArgs;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.duowan.cydemex.protocol.nano.Yyfriend;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.yysdkpackage.svc.SvcApp;
import com.duowan.yylove.yysdkpackage.svc.eventargs.OnSvcDataReceive_EventArgs;
import com.google.gson.Gson;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.RxBus;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The classic room's gift panel (QuadeLio in QuadeLioLayout) as the room's gift button opens it: the gift list, the
 * amount list, the target list, the send that goes to the gift service and the answers the panel shows.
 */
public class QuadeLioPanelTest extends ClassicRoomTestBase {
    private static final long COMPERE = 501;
    private static final long GUEST = 3003;

    public QuadeLioPanelTest() {
        super("13800000061");
    }

    /** The launch task P4AsyncTask starts the gift model. */
    @Before
    public void startTheGiftModel() {
        GiftManager.init();
    }

    @After
    @Override
    public void leave() {
        super.leave();
        IProtoMgr.svcDataSent().clear();
        // the sign-in asked from the room marked the room's channel for restoring after a sign-in that never came
        ReflectionHelpers.setStaticField(com.duowan.yylove.prelogin.PreLoginModel.class, "mNeedRestoreChannel", false);
        // the app's models that this test's start made stay bound to the app-wide buses: left bound, each would save
        // the account again on every later test's user info event (the compere test's took 10 s and more)
        java.util.Map<?, ?> models = ReflectionHelpers.getField(GlobalAppManager.mModelManager, "mModels");
        for (Object model : models.values()) {
            if (model instanceof com.yy.android.sniper.api.event.EventCompat) {
                ((com.yy.android.sniper.api.event.EventCompat) model).onEventUnBind();
            }
        }
    }

    /** Opens the room the way a room item of the main screen's lists does, with compere 501 live and a guest on seat 1. */
    private QuadeLio openPanel(long sid) {
        enterRoom(sid, sid + 1);
        keyInfo(COMPERE, COMPERE);
        RxBus.getDefault().post(new Engagement_onCompereInfo_EventArgs(COMPERE, "Host", ""));
        know(COMPERE);
        // the gift model answers the panel's gift list query
        PropsManager.getInstance().onCall(new Gson().fromJson("{\"result\":1,\"propsList\":["
                + "{\"propsId\":20,\"name\":\"rose\",\"visible\":\"true\"},"
                + "{\"propsId\":21,\"name\":\"kiss\",\"visible\":\"true\"}]}", QueryGiftListResponse.class));
        idle();
        // the room's gift button
        room.get().showGift(0);
        idle();
        IProtoMgr.svcDataSent().clear();
        return room.get().mQuadeLioLayout.quadeLio;
    }

    /** The profile service's answer about the compere, whom a gift is settled with. */
    private static void know(long uid) {
        com.duowan.cydemex.protocol.nano.FtsUserProfile.FtsUserProfileMsg msg =
                new com.duowan.cydemex.protocol.nano.FtsUserProfile.FtsUserProfileMsg().setUri(3702);
        msg.batchGetUserProfileResp = new com.duowan.cydemex.protocol.nano.FtsUserProfile.BatchGetUserProfileResp();
        msg.batchGetUserProfileResp.response = new com.duowan.cydemex.protocol.nano.FtsUserProfile.ResponseHeader();
        msg.batchGetUserProfileResp.userProfile = new com.duowan.cydemex.protocol.nano.FtsUserProfile.UserProfile[]{
                new com.duowan.cydemex.protocol.nano.FtsUserProfile.UserProfile().setUid(uid).setNick("user" + uid)};
        io.reactivex.observers.TestObserver<List<nativemap.java.Types.SPersonBaseInfo>> asked = LoveModelManager
                .getModelNullable(com.duowan.yylove.user.UserInfoModel.class).requestBasicUserInfo(java.util.Collections.singletonList(uid), false).test();
        LoveModelManager.getModelNullable(com.duowan.yylove.user.FtsUserProfileModel.class).onReceive(
                com.duowan.yylove.yysdkpackage.svc.SvcApp.FtsUserProfile.getAppid(),
                new com.duowan.cydemex.util.proto.ProtoPacker().packData(3702, com.google.protobuf.nano.MessageNano.toByteArray(msg)));
        asked.awaitDone(5, java.util.concurrent.TimeUnit.SECONDS);
        asked.assertValueCount(1);
    }

    /** The room's key info: the game center's owner and the activity's compere, started, guest 3003 on seat 1. */
    private static void keyInfo(long owner, long compere) {
        LoveModelManager.getModel(GameCenterModel.class)
                .onReceiveKeyInfo("{\"room_info\":{\"ssid\":0},\"game_type\":0,\"compere_info\":{\"uid\":" + owner + "}}", true);
        Yyfriend.ActivityKeyInfo info = new Yyfriend.ActivityKeyInfo().setActivityStatus(1);
        info.compereInfo = new Yyfriend.CompereInfo().setUid(compere);
        info.guestSeatInfo = new Yyfriend.GuestSeatInfo[]{new Yyfriend.GuestSeatInfo().setUid(GUEST).setPosition(0)};
        ((RxBus) EventApi.getPluginBus("yylovemodel")).post(new OnActivityKeyInfoUpdate_EventArgs(info));
        idle();
    }

    private static ListView popupList(Object owner, String field) {
        PopupWindow popup = ReflectionHelpers.getField(owner, field);
        assertTrue(popup.isShowing());
        return (ListView) popup.getContentView();
    }

    /** The send requests (command 1009) that went to the gift service. */
    private static List<JSONObject> sentGifts() throws Exception {
        List<JSONObject> sends = new ArrayList<>();
        for (SvcRequest.SvcDataReq req : IProtoMgr.svcDataSent()) {
            if (req.appId != SvcApp.Gift.getAppid()) continue;
            ProtoUnpacker unpacker = new ProtoUnpacker();
            unpacker.unpackGiftData(req.data);
            unpacker.skipByte(3);
            if (unpacker.popUint(2) == 1009) sends.add(new JSONObject(unpacker.popStr()));
        }
        return sends;
    }

    private static String latestMessage() {
        Dialog box = ShadowDialog.getLatestDialog();
        assertTrue(box.isShowing());
        return ((TextView) box.findViewById(R.id.msgBoxTextTip1)).getText().toString();
    }

    private static final class Packet {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Packet u(long v, int size) {
            for (int i = 0; i < size; i++) out.write((int) ((v >> (8 * i)) & 0xff));
            return this;
        }
    }

    /** The gift service's answer to a send: size, uri 4040225123, 200, five bytes, command 2009 and its JSON. */
    private static void sendAnswered(long seq, int result) {
        byte[] body = ("{\"seq\":" + seq + ",\"result\":" + result + ",\"propsId\":20}").getBytes(StandardCharsets.UTF_8);
        Packet p = new Packet().u(10 + 5 + 2 + 4 + body.length, 4).u(4040225123L, 4).u(200, 2).u(0, 5).u(2009, 2).u(body.length, 4);
        p.out.write(body, 0, body.length);
        // delivered at once; no idling, so the combo button's countdown and its looping animation do not run on
        RxBus.getDefault().post(new OnSvcDataReceive_EventArgs(SvcApp.Gift.getAppid(), p.out.toByteArray()));
    }

    @Test
    public void theGiftButtonOpensThePanelOnTheCompereAndItsSendCarriesTheChosenGiftAmountAndGuest() throws Exception {
        QuadeLio panel = openPanel(6500);
        EngagementMainActivity room = this.room.get();
        assertEquals(View.VISIBLE, room.mQuadeLioLayout.getVisibility());
        assertEquals(View.VISIBLE, panel.getVisibility());
        TextView person = panel.findViewById(R.id.engagement_gift_main_person_text);
        TextView amount = panel.findViewById(R.id.engagement_gift_main_count_text);
        assertEquals(room.getString(R.string.engagement_gift_target_host), person.getText().toString());
        assertEquals("1", amount.getText().toString());

        // the second gift of the grid
        GiftViewPager pager = panel.findViewById(R.id.engagement_gift_main_giftViewPager);
        GridView grid = (GridView) ((android.support.v4.view.ViewPager) pager.findViewById(R.id.engagement_gift_guidePages)).getChildAt(0);
        grid.performItemClick(null, 1, 1);
        assertEquals(21, pager.getSelectedGift().propinfo.propsId);
        // 188 from the amount list
        amount.performClick();
        popupList(ReflectionHelpers.getField(panel, "mAmountListController"), "mPopupWindow").performItemClick(null, 4, 4);
        assertEquals("188", amount.getText().toString());
        // guest 1 from the target list
        person.performClick();
        popupList(panel, "mPersonListPopup").performItemClick(null, 1, 1);
        assertEquals(room.getString(R.string.engagement_gift_target_guest_format, 1), person.getText().toString());

        panel.findViewById(R.id.engagement_gift_main_send).performClick();
        idle();
        List<JSONObject> sent = sentGifts();
        assertEquals(1, sent.size());
        assertEquals(21, sent.get(0).getInt("propsId"));
        assertEquals(188, sent.get(0).getInt("count"));
        // the compere settles the gift; the guest is its target
        assertEquals(COMPERE, sent.get(0).getLong("recveruid"));
        assertEquals(String.valueOf(GUEST), new JSONObject(sent.get(0).getString("expand")).getString("target"));
        assertEquals(6500, sent.get(0).getLong("sid"));
        assertEquals(View.INVISIBLE, panel.getVisibility());
    }

    /** The target word opens the target list, whose rows read the host, then each guest; the tapped row becomes the target. */
    @Test
    public void theTargetListShowsItsRowsAndTheTappedOneBecomesTheTarget() {
        QuadeLio panel = openPanel(6505);
        TextView person = panel.findViewById(R.id.engagement_gift_main_person_text);
        person.performClick();
        ListView list = popupList(panel, "mPersonListPopup");
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 320, list.getMeasuredHeight());
        assertEquals(room.get().getString(R.string.engagement_gift_target_host), ((TextView) list.getChildAt(0)).getText().toString());
        TextView guest = (TextView) list.getChildAt(1);
        assertEquals(room.get().getString(R.string.engagement_gift_target_guest_format, 1), guest.getText().toString());
        list.performItemClick(guest, 1, 1);
        assertEquals(guest.getText().toString(), person.getText().toString());
        assertFalse(((PopupWindow) ReflectionHelpers.getField(panel, "mPersonListPopup")).isShowing());
    }

    @Test
    public void theAmountListsOtherRowTakesATypedAmountUpTo9999() {
        QuadeLio panel = openPanel(6510);
        TextView amount = panel.findViewById(R.id.engagement_gift_main_count_text);
        amount.performClick();
        popupList(ReflectionHelpers.getField(panel, "mAmountListController"), "mPopupWindow").performItemClick(null, 0, 0);
        ViewAnimator input = panel.findViewById(R.id.engagement_gift_main_animator);
        assertEquals(1, input.getDisplayedChild());
        ((EditText) panel.findViewById(R.id.engagement_gift_main_input_edit)).setText("12000");
        panel.findViewById(R.id.engagement_gift_main_input_confirm).performClick();
        assertEquals(0, input.getDisplayedChild());
        assertEquals("9999", amount.getText().toString());
        // a number too long for an int counts as the most
        ((EditText) panel.findViewById(R.id.engagement_gift_main_input_edit)).setText("99999999999");
        panel.findViewById(R.id.engagement_gift_main_input_confirm).performClick();
        assertEquals("9999", amount.getText().toString());
    }

    @Test
    public void anEmptyGuestSeatIsRefusedAndThePanelStaysOpen() throws Exception {
        QuadeLio panel = openPanel(6520);
        panel.findViewById(R.id.engagement_gift_main_person_text).performClick();
        popupList(panel, "mPersonListPopup").performItemClick(null, 2, 2);
        panel.findViewById(R.id.engagement_gift_main_send).performClick();
        idle();
        assertEquals(panel.getContext().getString(R.string.engagement_send_gift_no_person), latestMessage());
        assertTrue(sentGifts().isEmpty());
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void aSendAfterTheCompereChangedIsStoppedByTheSendCheck() throws Exception {
        QuadeLio panel = openPanel(6530);
        // the game center names another owner than the activity's compere
        know(777);
        keyInfo(777, COMPERE);
        panel.findViewById(R.id.engagement_gift_main_send).performClick();
        idle();
        assertEquals(panel.getContext().getString(R.string.engagement_send_gift_compere_changed), latestMessage());
        assertTrue(sentGifts().isEmpty());
    }

    @Test
    public void anAnswerOfTooLittleBalanceOffersTheChargeScreen() throws Exception {
        QuadeLio panel = openPanel(6540);
        panel.findViewById(R.id.engagement_gift_main_send).performClick();
        idle();
        sendAnswered(sentGifts().get(0).getLong("seq"), -3);
        Dialog box = ShadowDialog.getLatestDialog();
        assertEquals(panel.getContext().getString(R.string.cydemex_send_gift_result_not_enough_balance),
                ((TextView) box.findViewById(R.id.msgBoxTextTip1)).getText().toString());
        box.findViewById(R.id.msgBoxBnt2).performClick();
        Intent charge = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.duowan.cydemex.person.ChargeVer2Activity.class.getName(), charge.getComponent().getClassName());
    }

    @Test
    public void aSentGiftsComboButtonSendsItAgain() throws Exception {
        QuadeLio panel = openPanel(6550);
        panel.findViewById(R.id.engagement_gift_main_send).performClick();
        idle();
        sendAnswered(sentGifts().get(0).getLong("seq"), 1);
        View combo = room.get().findViewById(R.id.ll_gift_combo);
        assertEquals(View.VISIBLE, combo.getVisibility());
        combo.performClick();
        List<JSONObject> sent = sentGifts();
        assertEquals(2, sent.size());
        assertEquals(20, sent.get(1).getInt("propsId"));
        assertEquals(COMPERE, sent.get(1).getLong("recveruid"));
        assertFalse(combo.isEnabled());
    }

    @Test
    public void thePackageTabAsksASignedOutUserToSignIn() {
        QuadeLio panel = openPanel(6560);
        LoginApi.INSTANCE.logout();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((android.widget.RadioButton) panel.findViewById(R.id.engagement_my_package)).setChecked(true);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(com.duowan.yylove.prelogin.LoginNewActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(((android.widget.RadioButton) panel.findViewById(R.id.engagement_my_gift)).isChecked());
    }

    @Test
    public void thePackageTabListsTheUsersPropsAfterItsTitleCardWhichOnlyAGuestOnTheSeatsMayUse() {
        QuadeLio panel = openPanel(6570);
        ((android.widget.RadioButton) panel.findViewById(R.id.engagement_my_package)).setChecked(true);
        GiftViewPager pack = panel.findViewById(R.id.engagement_package_main_giftViewPager);
        assertEquals(View.VISIBLE, pack.getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.engagement_gift_main_giftViewPager).getVisibility());
        // the gift model answers the package query
        PackagePropsManager.getInstance().onCall(new Gson().fromJson("{\"seq\":\"1\",\"result\":1,\"userPropsList\":["
                + "{\"propsId\":30,\"count\":3,\"propInfo\":{\"propsId\":30,\"name\":\"ring\"}},{\"propsId\":31,\"count\":1}]}",
                com.duowan.cydemex.giftmodel.proto.entity.rsp.QueryPackageResponse.class));
        List<GiftViewPager.GiftInfo> shown = pack.getGiftInfoList();
        assertEquals(2, shown.size());
        assertEquals(QuadeLio.TITLECARD, shown.get(0).propinfo.name);
        assertEquals("ring", shown.get(1).propinfo.name);
        assertEquals(3L, shown.get(1).count);
        // the title card is first and selected: the user is no guest on the seats, so nothing is used
        panel.findViewById(R.id.engagement_gift_main_send).performClick();
        idle();
        assertEquals("场上嘉宾可用", org.robolectric.shadows.ShadowToast.getLatestToast() == null ? null
                : LatestToast.text());
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void theUsersSealsFillTheSealTabAtTenCrystalsAPriceUnit() {
        QuadeLio panel = openPanel(6580);
        // the seal model's answer to the panel's query of the user's seals
        com.duowan.cydemex.protocol.nano.YyftsSeal.SealInfo seal = new com.duowan.cydemex.protocol.nano.YyftsSeal.SealInfo()
                .setSealId(12).setName("heart").setPrice(5);
        RxBus.getDefault().post(new com.duowan.yylove.seal.eventarg.ChannelSeal_GetSealInfosSuc_EventArg(
                new com.duowan.cydemex.protocol.nano.YyftsSeal.SealInfo[]{seal, null}, "seals"));
        idle();
        List<GiftViewPager.GiftInfo> seals = ((GiftViewPager) panel.findViewById(R.id.engagement_seal_main_giftViewPager)).getGiftInfoList();
        assertEquals(1, seals.size());
        assertEquals("heart", seals.get(0).propinfo.name);
        assertEquals(50, seals.get(0).propinfo.currencyAmount);
        assertEquals("seals/12.png", seals.get(0).propinfo.staticIcon);
    }

    @Test
    public void theGraffitiTabShowsForAVisibleGraffitiGiftAndGoesWhenTheConfigHidesItInThisPlay() {
        QuadeLio panel = openPanel(6590);
        android.widget.RadioButton graffiti = panel.findViewById(R.id.engagement_graffiti);
        PropsManager.getInstance().onCall(new Gson().fromJson("{\"result\":1,\"propsList\":["
                + "{\"propsId\":20,\"name\":\"rose\",\"visible\":\"true\"},"
                + "{\"propsId\":30,\"name\":\"heart\",\"visible\":\"true\",\"desc\":{\"isGraffitiProp\":\"true\"}}]}", QueryGiftListResponse.class));
        idle();
        assertEquals(View.VISIBLE, graffiti.getVisibility());
        // on the graffiti tab the drawing shows, the amount goes and the send waits for ten strokes
        graffiti.setChecked(true);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.engagement_gift_graffiti_content).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.engagement_gift_main_count_text).getVisibility());
        assertFalse(panel.findViewById(R.id.engagement_gift_main_send).isEnabled());

        // the graffiti config of the server leaves the normal template (type 0) out
        com.duowan.yylove.engagement.data.GraffitiServerConfig config = new com.duowan.yylove.engagement.data.GraffitiServerConfig();
        config.setGraffiti(new Gson().fromJson("{\"masterSwitch\":true,\"notShowGrabLoveType\":[0]}",
                com.duowan.yylove.engagement.data.GraffitiServerConfig.GraffitiBean.class));
        Object model = GlobalAppManager.getModel(com.duowan.cydemex.engagement.model.LiveRoomConfigModel.class);
        Object before = ReflectionHelpers.getField(model, "mGraffitiServerConfig");
        ReflectionHelpers.setField(model, "mGraffitiServerConfig", config);
        try {
            RxBus.getDefault().post(new com.duowan.cydemex.engagement.event.GraffitiServerConfigEvent(true));
            idle();
        } finally {
            ReflectionHelpers.setField(model, "mGraffitiServerConfig", before);
        }
        assertEquals(View.GONE, graffiti.getVisibility());
        assertTrue(((android.widget.RadioButton) panel.findViewById(R.id.engagement_my_gift)).isChecked());
        assertEquals(View.GONE, panel.findViewById(R.id.engagement_gift_graffiti_content).getVisibility());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.engagement_gift_main_count_text).getVisibility());
        assertTrue(panel.findViewById(R.id.engagement_gift_main_send).isEnabled());
    }

    @Test
    public void aSealPaymentShortOfBalanceOffersTheChargeAndAForcedOneAsksAboutTheLargeConsume() {
        QuadeLio panel = openPanel(6600);
        // the seal model's answers to a seal payment
        com.duowan.cydemex.protocol.nano.YyftsSeal.ResponseHeader shortOfBalance = new com.duowan.cydemex.protocol.nano.YyftsSeal.ResponseHeader();
        shortOfBalance.respCode = 103;
        RxBus.getDefault().post(new com.duowan.yylove.seal.eventarg.ChannelSeal_PayForSealResult_EventArg(shortOfBalance));
        idle();
        assertEquals(panel.getContext().getString(R.string.cydemex_send_gift_result_not_enough_balance), latestMessage());

        List<String> warnings = new ArrayList<>();
        io.reactivex.disposables.Disposable sub = RxBus.getDefault().register(com.duowan.cydemex.event.SendGift_LargeConsumeWarning_EventArgs.class)
                .subscribe(e -> warnings.add(e.getMsg()));
        try {
            com.duowan.cydemex.protocol.nano.YyftsSeal.ResponseHeader forced = new com.duowan.cydemex.protocol.nano.YyftsSeal.ResponseHeader()
                    .setRespMsg("500 crystals, go on?");
            forced.respCode = 117;
            RxBus.getDefault().post(new com.duowan.yylove.seal.eventarg.ChannelSeal_PayForSealResult_EventArg(forced));
            idle();
        } finally {
            sub.dispose();
        }
        assertEquals(java.util.Collections.singletonList("500 crystals, go on?"), warnings);
    }

    @Test
    public void aPuzzleGiftOffersOnlyItsOwnAmountsWithoutTheTypedOne() {
        QuadeLio panel = openPanel(6610);
        PropsManager.getInstance().onCall(new Gson().fromJson("{\"result\":1,\"propsList\":["
                + "{\"propsId\":20,\"name\":\"rose\",\"visible\":\"true\"},"
                + "{\"propsId\":40,\"name\":\"peach\",\"visible\":\"true\",\"type\":14}]}", QueryGiftListResponse.class));
        idle();
        TextView amount = panel.findViewById(R.id.engagement_gift_main_count_text);
        GiftViewPager pager = panel.findViewById(R.id.engagement_gift_main_giftViewPager);
        GridView grid = (GridView) ((android.support.v4.view.ViewPager) pager.findViewById(R.id.engagement_gift_guidePages)).getChildAt(0);
        grid.performItemClick(null, 1, 1);
        idle();
        // the puzzle gift's list: 30, 10, 1; its first row is an amount, not the typed one
        amount.performClick();
        ListView amounts = popupList(ReflectionHelpers.getField(panel, "mAmountListController"), "mPopupWindow");
        assertEquals(3, amounts.getAdapter().getCount());
        amounts.performItemClick(null, 0, 0);
        assertEquals("30", amount.getText().toString());
        assertEquals(0, ((ViewAnimator) panel.findViewById(R.id.engagement_gift_main_animator)).getDisplayedChild());

        // back on a normal gift the amount starts again at 1 and the first row opens the typed amount
        grid.performItemClick(null, 0, 0);
        idle();
        assertEquals("1", amount.getText().toString());
        amount.performClick();
        amounts = popupList(ReflectionHelpers.getField(panel, "mAmountListController"), "mPopupWindow");
        assertEquals(9, amounts.getAdapter().getCount());
        amounts.performItemClick(null, 0, 0);
        assertEquals(1, ((ViewAnimator) panel.findViewById(R.id.engagement_gift_main_animator)).getDisplayedChild());
    }
    @Test
    public void tenStampsOfTheGraffitiGiftAreUploadedAsAnSvgaAndSentAsTenOfItWithTheUploadsAddress() throws Exception {
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("localhost", 0), 0);
        String uploadUrl = ReflectionHelpers.getStaticField(com.ixrozo.model.ImageUpload.class, "url");
        List<byte[]> uploads = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.createContext("/uploadfile", exchange -> {
            uploads.add(exchange.getRequestBody().readAllBytes());
            byte[] body = "{\"url\":\"http://pictures/graffiti.svga\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ReflectionHelpers.setStaticField(com.ixrozo.model.ImageUpload.class, "url", "http://localhost:" + server.getAddress().getPort() + "/uploadfile");
        try {
            QuadeLio panel = openPanel(6620);
            java.io.File icon = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "heart.png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(icon)) {
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            PropsManager.getInstance().onCall(new Gson().fromJson("{\"result\":1,\"propsList\":["
                    + "{\"propsId\":20,\"name\":\"rose\",\"visible\":\"true\",\"usable\":\"true\"},"
                    + "{\"propsId\":30,\"name\":\"heart\",\"visible\":\"true\",\"usable\":\"true\",\"pricingList\":[{\"currencyAmount\":30}],"
                    + "\"desc\":{\"isGraffitiProp\":\"true\",\"staticIcon\":\"" + icon.getAbsolutePath() + "\"}}]}", QueryGiftListResponse.class));
            idle();
            ((android.widget.RadioButton) panel.findViewById(R.id.engagement_graffiti)).setChecked(true);
            idle();
            GiftViewPager pager = panel.findViewById(R.id.engagement_graffiti_main_giftViewPager);
            GridView grid = (GridView) ((android.support.v4.view.ViewPager) pager.findViewById(R.id.engagement_gift_guidePages)).getChildAt(0);
            grid.performItemClick(null, 0, 0);
            // the heart's icon becomes the stamp once it has loaded
            View board = panel.findViewById(R.id.graffiti_draw_view);
            Object stamps = ReflectionHelpers.getField(board, "mBitmapGraffiti");
            for (int i = 0; i < 3000 && ReflectionHelpers.getField(stamps, "mBitmap") == null; i++) {
                Thread.sleep(10);
                idle();
            }
            assertNotNull(ReflectionHelpers.getField(stamps, "mBitmap"));
            // the screen's next frame draws the board, which has been cleared for the new stamp
            board.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(board.getWidth(), board.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            View send = panel.findViewById(R.id.engagement_gift_main_send);
            for (int i = 0; i < 10; i++) {
                assertFalse(send.isEnabled());
                board.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, 20 + 10 * i, 20, 0));
            }
            assertTrue(send.isEnabled());

            send.performClick();
            List<JSONObject> sent = sentGifts();
            for (int i = 0; i < 3000 && sent.isEmpty(); i++) {
                Thread.sleep(10);
                idle();
                sent = sentGifts();
            }
            // one upload: the drawing as an SVGA, a zip
            assertEquals(1, uploads.size());
            int zipStart = new String(uploads.get(0), StandardCharsets.ISO_8859_1).indexOf("PK\u0003\u0004");
            assertTrue(zipStart >= 0);
            JSONObject spec = null;
            try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(
                    new java.io.ByteArrayInputStream(uploads.get(0), zipStart, uploads.get(0).length - zipStart))) {
                for (java.util.zip.ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    if (entry.getName().endsWith("movie.spec")) spec = new JSONObject(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
            // ten stamps swing for three seconds at 30 frames a second, one sprite each on the heart's image
            assertEquals(90, spec.getJSONObject("movie").getInt("frames"));
            assertEquals(30, spec.getJSONObject("movie").getInt("fps"));
            assertEquals(10, spec.getJSONArray("sprites").length());
            assertEquals(1, spec.getJSONObject("images").length());
            assertEquals(1, sent.size());
            assertEquals(30, sent.get(0).getInt("propsId"));
            assertEquals(10, sent.get(0).getInt("count"));
            assertEquals("http://pictures/graffiti.svga", new JSONObject(sent.get(0).getString("expand")).getString("graffitiSvgaUrl"));
        } finally {
            ReflectionHelpers.setStaticField(com.ixrozo.model.ImageUpload.class, "url", uploadUrl);
            server.stop(0);
        }
    }
    @Test
    public void theDismissButtonClosesThePanelsLayoutAndPutsTheRoomsVideoBackAboveTheInput() {
        QuadeLio panel = openPanel(6630);
        List<Integer> bottoms = new ArrayList<>();
        io.reactivex.disposables.Disposable sub = RxBus.getDefault()
                .register(com.duowan.cydemex.engagement.eventargs.MediaView_onSetVideoToBottom_EventArgs.class)
                .subscribe(e -> bottoms.add(e.bottom));
        try {
            panel.findViewById(R.id.engagement_gift_main_dismiss).performClick();
            idle();
        } finally {
            sub.dispose();
        }
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals(View.GONE, room.get().mQuadeLioLayout.getVisibility());
        // the room's video goes back to 45 dp above the bottom, where the input is
        assertEquals(java.util.Collections.singletonList(com.duowan.lovebase.utils.DimensionUtil.dipToPx(room.get(), 45.0F)), bottoms);
    }

    @Test
    public void anotherPuzzleGiftKeepsThePuzzleAmountChosen() {
        QuadeLio panel = openPanel(6615);
        PropsManager.getInstance().onCall(new Gson().fromJson("{\"result\":1,\"propsList\":["
                + "{\"propsId\":20,\"name\":\"rose\",\"visible\":\"true\"},"
                + "{\"propsId\":40,\"name\":\"peach\",\"visible\":\"true\",\"type\":14},"
                + "{\"propsId\":41,\"name\":\"plum\",\"visible\":\"true\",\"type\":14}]}", QueryGiftListResponse.class));
        idle();
        TextView amount = panel.findViewById(R.id.engagement_gift_main_count_text);
        GiftViewPager pager = panel.findViewById(R.id.engagement_gift_main_giftViewPager);
        GridView grid = (GridView) ((android.support.v4.view.ViewPager) pager.findViewById(R.id.engagement_gift_guidePages)).getChildAt(0);
        grid.performItemClick(null, 1, 1);
        idle();
        amount.performClick();
        popupList(ReflectionHelpers.getField(panel, "mAmountListController"), "mPopupWindow").performItemClick(null, 0, 0);
        assertEquals("30", amount.getText().toString());

        // a second puzzle gift keeps the puzzle list, so the chosen 30 stays
        grid.performItemClick(null, 2, 2);
        idle();
        assertEquals("30", amount.getText().toString());
    }
}
