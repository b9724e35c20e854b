/*
 * Drives the fight tips end to end under Robolectric: each test encodes a BundleMessage, wraps it
 * with PacketBuilder and hands it to the AllaDorModel singleton's onReceive as if the fight
 * service had pushed it, then reads the tip view that GarraTiaComponent placed in the seat
 * container. A tap on the tip's look action opens an AlertDialog, a popup fragment or the matching
 * panel, and the answer the test picks is read back from the packets LoginSdk recorded for the
 * fight service's appid. Setup swaps the user cache and matching controller registered in DartsApi
 * for KnownUsers and a RandomFightMatchCoreImpl, and teardown puts the saved ones back. The main
 * looper is idled after every push and tap, so that work the component posts has run before
 * anything is asserted.
 */
package com.yy.love.allador.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cydemex.mobile.env.SvcApp;
import com.duowan.cydemex.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.google.protobuf.nano.MessageNano;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.core.user.api.UserLevel;
import com.yy.core.user.bean.ZyUserInfo;
import com.yy.love.allador.matching.ui.RandomFightVelbeNo;
import com.yy.love.allador.model.AllaDorModel;
import com.yy.mobile.sdkwrapper.login.LoginSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.proto.BundleMessage;
import io.reactivex.Single;
import com.cydemex.mobile.garnedex.matching.bean.RFMatchingStatus;
import matching.RandomFightMatchCoreImpl;
import packet.PacketBuilder;
import packet.PacketParser;
import userinfo.CachedUserInfo;
import userinfo.UserInfoCacheApi;
import velbeno.VelbeNoController;

/**
 * The fight layer's tips: a request or answer from the matched room comes in as the fight service's push, shows as a tip
 * with the sender's nick, and a tap on it asks the host, whose answer goes back to the fight service.
 */
@RunWith(RobolectricTestRunner.class)
public class FightTipsTest {

    /**
     * Kept so closeIt can take the activity through pause, stop and destroy.
     */
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private FrameLayout root;
    /**
     * The registrations found before the test, null included, saved so closeIt can hand them back
     * to register unchanged.
     */
    private UserInfoCacheApi hostCache;
    private VelbeNoController hostPanel;

    /**
     * The models and plugin bus are created and the fakes registered before the component is
     * attached, so the fakes are in place when it starts, and the sent list is cleared last so
     * that nothing setup sent reaches lastSent.
     */
    @Before
    public void openTheFightLayer() {
        // signed out, as the tests are written: a signed-in user's own avatar on the matching page names drawable
        // 0x7f08011b, a number whose type can't be kept (README, resources)
        com.duowan.cydemex.yysdkpackage.login.LoginApi.INSTANCE.logout();
        new MainSyncVLModelTask().run();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        hostCache = DartsApi.getDartsNullable(UserInfoCacheApi.class);
        hostPanel = DartsApi.getDartsNullable(VelbeNoController.class);
        // the host's user cache knows every user as "n<uid>"
        DartsApi.register(UserInfoCacheApi.class, new KnownUsers(true));
        DartsApi.register(VelbeNoController.class, new RandomFightMatchCoreImpl());
        // setup() takes the activity through create, start and resume, so the fragment transaction
        // below can commit at once.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        // The root takes the seat container's id because the component is added into that
        // container and tips() searches from it.
        root = new FrameLayout(activity);
        root.setId(R.id.zw_love_seat_container);
        activity.setContentView(root);
        // commitNow attaches the component synchronously, so its views are inside root before the
        // first push.
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.zw_love_seat_container, new GarraTiaComponent()).commitNow();
        LoginSdk.INSTANCE.get().sent.clear();
    }

    @After
    public void closeIt() {
        // The activity is destroyed so this test's component is detached before the next test
        // builds its own.
        controller.pause().stop().destroy();
        DartsApi.register(UserInfoCacheApi.class, hostCache);
        DartsApi.register(VelbeNoController.class, hostPanel);
        // Every observer registered during the test is dropped, so none of them carries into the
        // next test.
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void anOvertimeRequestAcceptedOnTheTipIsSentAndItsAnswerToasted() {
        // The request carries no fields of its own: the empty fill leaves only the uri set.
        push(335, m -> { });
        assertEquals("向你发起加时请求", tipText());

        tapTip();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("对方发起加时,你是否同意?", shadowOf(ask).getMessage().toString());
        // The request is read only after the looper has run the work the positive click posted.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        BundleMessage sent = lastSent();
        // accepting is 10000, refusing 30000
        assertEquals(10000L, sent.confirmAllaDorDurationReq.u64Param);
        // The answer has an empty child header, so its code keeps the default 0 and the toast
        // states the acceptance; the tip is then hidden.
        push(337, m -> {
            m.confirmAllaDorDurationResp = new BundleMessage.ChildResp();
            m.confirmAllaDorDurationResp.child = new BundleMessage.RespHeader();
        });
        assertEquals("你已接受对方的加时请求", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, tips().getVisibility());
    }

    @Test
    public void aRefusedOnceMoreRequestSendsTheRefusal() {
        push(322, m -> { });
        assertEquals("向你发起再来一局请求", tipText());

        tapTip();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("对方发起再来一局请求，你是否同意？", shadowOf(ask).getMessage().toString());
        // The refusal is sent as confirm false, not as a numeric parameter like the overtime
        // answer.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(false, lastSent().confirmStartNewReq.confirm);
        push(324, m -> {
            m.confirmStartNewResp = new BundleMessage.ChildResp();
            m.confirmStartNewResp.child = new BundleMessage.RespHeader();
        });
        assertEquals("你已拒绝对方再来一局请求", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEarlyDisconnectRequestAgreedIsSentAndAFailedAnswerShowsTheServersWord() {
        push(370, m -> { });
        assertEquals("向你申请提前断开连麦", tipText());

        tapTip();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Only the start of the message is fixed, so any text after it may change without failing
        // the test.
        assertTrue(shadowOf(ask).getMessage().toString().startsWith("对方申请提前断开连麦"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(true, lastSent().confirmDisconnectReq.confirm);
        // A nonzero code, 5, with a message: the toast shows the server's respMsg instead of the
        // fixed acceptance text.
        push(372, m -> {
            m.confirmDisconnectResp = new BundleMessage.ChildResp();
            m.confirmDisconnectResp.child = new BundleMessage.RespHeader();
            m.confirmDisconnectResp.child.code = 5;
            m.confirmDisconnectResp.child.respMsg = "已结束";
        });
        assertEquals("已结束", ShadowToast.getTextOfLatestToast());
    }

    /** The matched host's answers to this host's overtime, once-more and early-disconnect requests. */
    @Test
    public void answersToTheHostsOwnRequestsShowAsTipsAndANoticeOnTap() {
        // Each answer carries a BoolResult, true giving an agreeing tip and false a refusing one,
        // and each new push replaces the previous tip's text.
        push(338, m -> {
            m.overTimeResp = new BundleMessage.BoolResult();
            m.overTimeResp.result = true;
        });
        assertEquals("同意你的加时请求", tipText());
        tapTip();
        // The tap opens a dialog whose message repeats the tip's text.
        assertEquals("同意你的加时请求", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        push(325, m -> {
            m.onceMoreResp = new BundleMessage.BoolResult();
            m.onceMoreResp.result = false;
        });
        assertEquals("拒绝你的再来一局请求", tipText());

        push(373, m -> {
            m.disconnectConfirmResult = new BundleMessage.BoolResult();
            m.disconnectConfirmResult.result = true;
        });
        assertEquals("同意提前断开连麦", tipText());
    }

    @Test
    public void anAcceptedInviteShowsItsResultAndATapOpensTheMatchingPanel() {
        push(357, m -> {
            m.inviteAcceptResult = new app.proto.UInt32Payload();
            m.inviteAcceptResult.value = 1;
        });
        assertEquals("同意乱斗邀请", tipText());

        // The tap adds the matching panel fragment under the tag RandomFightVelbeNo.
        tapTip();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("RandomFightVelbeNo") instanceof RandomFightVelbeNo);
    }

    /** The random fight's matching state follows the fight service's answers: an accepted invite matches, a refusal fails, a disconnect ends it. */
    @Test
    public void theInviteAnswerAndADisconnectSetTheMatchingState() {
        // The RandomFightMatchCoreImpl registered in setup, whose state the following pushes
        // change.
        VelbeNoController matching = DartsApi.getDartsNullable(VelbeNoController.class);
        push(357, m -> {
            m.inviteAcceptResult = new app.proto.UInt32Payload();
            m.inviteAcceptResult.value = 1;
        });
        assertEquals(RFMatchingStatus.MATCHED, matching.getCurrentMatchStatus());
        // The same push the early-disconnect test uses also resets the state to NONE.
        push(370, m -> { });
        assertEquals(RFMatchingStatus.NONE, matching.getCurrentMatchStatus());
        // any answer but 1 is a refusal
        push(357, m -> {
            m.inviteAcceptResult = new app.proto.UInt32Payload();
            m.inviteAcceptResult.value = 2;
        });
        assertEquals(RFMatchingStatus.FAIL, matching.getCurrentMatchStatus());

        // stopping the fight ends the match only when the service answers success (0)
        push(357, m -> {
            m.inviteAcceptResult = new app.proto.UInt32Payload();
            m.inviteAcceptResult.value = 1;
        });
        // Code 3 is not success, so the state stays MATCHED.
        push(367, m -> stopAnswer(m, 3));
        assertEquals(RFMatchingStatus.MATCHED, matching.getCurrentMatchStatus());
        push(367, m -> stopAnswer(m, 0));
        assertEquals(RFMatchingStatus.NONE, matching.getCurrentMatchStatus());
    }

    /**
     * Only the response code is set; every other header field keeps its default.
     */
    private static void stopAnswer(BundleMessage m, int code) {
        m.stopAllaDorResp = new BundleMessage.ResultResp();
        m.stopAllaDorResp.response = new BundleMessage.RespHeader();
        m.stopAllaDorResp.response.code = code;
    }

    @Test
    public void anInviteOpensThePopupOfTheInvitingHostWhoseAcceptIsSent() {
        // The snapshot carries the inviting host's uid, nick, channel ids, level and star.
        push(354, m -> {
            m.snapshot = new BundleMessage.InviteSnapshot();
            m.snapshot.compereInfo = new BundleMessage.Compere();
            m.snapshot.compereInfo.uid = 42L;
            m.snapshot.compereInfo.nick = "host";
            m.snapshot.compereInfo.asid = 777L;
            m.snapshot.compereInfo.ssid = 88L;
            m.snapshot.compereInfo.sid = 99L;
            m.snapshot.compereInfo.level = 3;
            m.snapshot.compereInfo.star = 2;
        });
        // the push's own nick wins over the cache's
        assertEquals("host", ((TextView) tips().findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("向你发起乱斗邀请", tipText());

        tapTip();
        FightInvitePopupComponent popup = (FightInvitePopupComponent) activity.getSupportFragmentManager().findFragmentByTag("invite");
        assertNotNull(popup);
        View view = popup.requireView();
        // The popup shows n42, the name KnownUsers gives uid 42, so the popup takes its name from
        // the user cache and not from the push's nick.
        assertEquals("n42", ((TextView) view.findViewById(R.id.tv_name)).getText().toString());
        // The channel label shows asid 777, not ssid 88 or sid 99.
        assertEquals("频道号777", ((TextView) view.findViewById(R.id.tv_sid)).getText().toString());
        // Level 3 and star 2 together give the asserted tier label with an x2 suffix.
        assertEquals("荣耀黄金x2", ((TextView) view.findViewById(R.id.tv_level)).getText().toString());

        // Accepting in the popup sends accepted true; the answer, pushed with an empty header,
        // then toasts the acceptance.
        view.findViewById(R.id.tv_accept).performClick();
        ShadowLooper.idleMainLooper();
        BundleMessage sent = lastSent();
        assertEquals(true, sent.acceptYyComperePlayInviteReq.accepted);
        push(356, m -> {
            m.acceptYYComperePlayResp = new BundleMessage.ResultHolder();
            m.acceptYYComperePlayResp.result = new BundleMessage.RespHeader();
        });
        assertEquals("你已接受对方的乱斗邀请", ShadowToast.getTextOfLatestToast());
    }

    /**
     * uint32Field1 is set to the same uri as the packet header, fill adds what that push needs,
     * and the packet is delivered as arriving on the fight service's appid; idling afterwards runs
     * whatever the model posted to the main looper.
     */
    private void push(int uri, Consumer<BundleMessage> fill) {
        BundleMessage message = new BundleMessage();
        message.uint32Field1 = uri;
        fill.accept(message);
        AllaDorModel.Companion.getInstance().onReceive(SvcApp.AllaDor.getAppid(),
                new PacketBuilder().build(uri, MessageNano.toByteArray(message)));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Keeps only packets addressed to the fight service's appid and decodes the newest one's
     * payload; the test fails when there is none, and a parse failure becomes an AssertionError so
     * that it is reported as a failed assertion.
     */
    private BundleMessage lastSent() {
        List<LoginSdk.SentPacket> sent = new ArrayList<>();
        for (LoginSdk.SentPacket packet : LoginSdk.INSTANCE.get().sent) {
            if (packet.appId == SvcApp.AllaDor.getAppid()) {
                sent.add(packet);
            }
        }
        assertTrue("nothing sent to the fight service", !sent.isEmpty());
        try {
            return BundleMessage.parseFrom(new PacketParser().extractPayload(sent.get(sent.size() - 1).data));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Searches from root, so the tip view is found only while the component has it inside the seat
     * container.
     */
    private com.yy.love.allador.ui.widget.FightTipsView tips() {
        return root.findViewById(R.id.ftv);
    }

    /**
     * Visibility is asserted first, so a hidden tip fails here instead of returning the text it
     * showed earlier.
     */
    private String tipText() {
        assertEquals(View.VISIBLE, tips().getVisibility());
        return ((TextView) tips().findViewById(R.id.tv_msg)).getText().toString();
    }

    /**
     * Idles after the click so that any work the click posts has run before the test looks for its
     * result.
     */
    private void tapTip() {
        tips().findViewById(R.id.tv_look).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Typed as ShadowAlertDialog so getMessage can be called without a cast.
     */
    private static org.robolectric.shadows.ShadowAlertDialog shadowOf(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog);
    }

    /** The host's user cache: it holds every user but 0, whom it fetches only if asked to. */
    public static class KnownUsers implements UserInfoCacheApi {
        private final boolean fetchesUserZero;

        public KnownUsers(boolean fetchesUserZero) {
            this.fetchesUserZero = fetchesUserZero;
        }

        @Override
        public Single<CachedUserInfo> getUserInfo(long uid) {
            // Every uid, 0 and negative ones included, gets a user named n followed by the uid.
            return Single.just(new CachedUserInfo(uid, "n" + uid, null));
        }

        @Override
        public Single<ZyUserInfo> getUserInfo(long uid, UserLevel level) {
            // Zero and negative uids fail unless fetchesUserZero is set; setup passes true, so
            // every uid succeeds there.
            return uid > 0 || fetchesUserZero ? Single.just(user(uid)) : Single.error(new IllegalArgumentException("no user " + uid));
        }

        @Override
        public Single<List<ZyUserInfo>> getUserInfos(List<Long> uids, UserLevel level) {
            // One user per uid in input order, duplicates included, with no check on zero.
            List<ZyUserInfo> users = new ArrayList<>();
            for (Long uid : uids) {
                users.add(user(uid));
            }
            return Single.just(users);
        }

        @Override
        public ZyUserInfo getCacheUserInfo(long uid) {
            // Returns null for 0 and negative uids, even though the Single-returning lookups still
            // answer for them when fetchesUserZero is set.
            return uid > 0 ? user(uid) : null;
        }

        @Override
        public Single<List<ZyUserInfo>> batchZwUserInfoCacheFirst(List<Long> uids) {
            // Delegates to the interface's default implementation for this method.
            return DefaultImpls.batchZwUserInfoCacheFirst(this, uids);
        }

        @Override
        public io.reactivex.Observable<java.util.Map<Long, ZyUserInfo>> subscribeObservable() {
            return null;
        }

        @Override
        public Single<List<ZyUserInfo>> requestBasicUserInfo(List<Long> uids) {
            // Basic and detail requests go through the same fake lookups, so both yield only uid
            // and nick.
            return getUserInfos(uids, UserLevel.Basic);
        }

        @Override
        public Single<ZyUserInfo> requestDetailUserInfo(long uid) {
            return getUserInfo(uid, UserLevel.Detail);
        }

        @Override
        public void preloadUserInfo(List<Long> uids) {
        }

        /**
         * Only uid and nick are set; every other field keeps ZyUserInfo's defaults.
         */
        private static ZyUserInfo user(long uid) {
            ZyUserInfo user = new ZyUserInfo();
            user.setUid(uid);
            user.setNick("n" + uid);
            return user;
        }
    }
}
