/*
 * Opens the love room's user card through UserCardHelper.showUserInfoCard in a Robolectric
 * activity and checks what the card shows and sends under different room states. Tests set up
 * state through the real models and registries: the current channel and power info on ChannelApi,
 * key-info JSON on GameCenterModel, and seats through Darts or the engagement and fight models.
 * They then idle, find the card fragment by its tag, and read it with collectTexts or click a
 * label found with findText. Packets the card sends are read from the login SDK's sent list and
 * decoded with PacketParser. Changed state is restored in finally blocks, and @After signs out and
 * clears notification observers.
 */
package com.cydemex.dreamer.personalinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.UserCardHelper;

import com.cydemex.gameapi.service.SeatRole;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.duowan.mobile.basemedia.api.channel.ChannelApi;
import com.garvato.core.channel.ChannelInfo;
import com.garvato.core.channel.ChannelLoginUserPowerInfo;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import seat.GuestSeatApi;


/**
 * A tap on a seat's user opens the love room's user card with that user and the card's buttons; a
 * channel owner's card lists the manager items, and in the new multi-video play (28) a seated guest
 * can be taken off the seat.
 */
@RunWith(RobolectricTestRunner.class)
public class LoveRoomChannelUserCardTest {

    @Before
    public void signInWithTheModels() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        // Signing in follows model creation; LoginApi.INSTANCE.getUid() later supplies the compere
        // uid in two of the tests.
        SignIn.byPhone("13800000021");
    }

    @After
    public void signOutAndDropTheProgramsObservers() {
        LoginApi.INSTANCE.logout();
        NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void aSeatTapShowsTheUsersCardWithItsButtons() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With SeatRole.NONE the card is added as a fragment tagged PersonalInfoCardBuilder;
        // SeatRole.GUEST takes the friend-template path tested below.
        UserCardHelper.showUserInfoCard(4242L, activity, SeatRole.NONE);
        idle();

        Fragment card = activity.getSupportFragmentManager().findFragmentByTag("PersonalInfoCardBuilder");
        assertTrue(card instanceof LoveRoomChannelUserCard);
        List<String> texts = new ArrayList<>();
        collectTexts(card.getView(), texts);
        // The failure message lists every collected text, so a mismatch shows what the card did
        // display.
        assertTrue(texts.toString(), texts.contains("ID 4242"));
        assertTrue(texts.toString(), texts.contains("举报"));
    }

    /** The card offers a chat when the game SDK's load has served its login service (LoginFacade) through Darts. */
    @Test
    public void theCardOffersAChatOnceTheGameSdkServesTheLogin() {
        // Releasing first means init and start begin from a stopped SDK, so its Darts services are
        // served during this test.
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.init();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.start();
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            UserCardHelper.showUserInfoCard(4242L, activity, SeatRole.NONE);
            idle();

            List<String> texts = new ArrayList<>();
            collectTexts(activity.getSupportFragmentManager().findFragmentByTag("PersonalInfoCardBuilder").getView(), texts);
            assertTrue(texts.toString(), texts.contains("私聊"));
        } finally {
            // Undoes the template manager's setup, which the SDK start left in place.
            com.duowan.cydemex.LiveTemplateManager.INSTANCE.unInit();
        }
    }

    @Test
    public void aChannelOwnerTakesASeatedGuestOffInTheNewMultiVideoPlayAndHearsTheServersAnswer() throws Exception {
        ChannelInfo channel = new ChannelInfo();
        channel.topSid = 100L;
        channel.subSid = 200L;
        ChannelApi.Factory.get().setCurrentChannelInfo(channel);
        ChannelLoginUserPowerInfo power = new ChannelLoginUserPowerInfo();
        // Sub-channel 200 maps to the owner role; with key info for ssid 200 at play type 28 the
        // card shows the manage button.
        power.channelRolerMap.put(200L, ChannelLoginUserPowerInfo.ROLE_OW);
        ChannelApi.Factory.get().setCurrentChannelLoginUserPowerInfo(power);
        LoveModelManager.getModel(GameCenterModel.class).onReceiveKeyInfo("{\"room_info\":{\"ssid\":200},\"game_type\":28}", true);
        // SeatOf reports 4242 as seated and the viewer as compere, which puts the take-off item
        // first in the manager list.
        DartsApi.register(GuestSeatApi.class, new SeatOf(4242L));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserCardHelper.showUserInfoCard(4242L, activity, SeatRole.NONE);
        idle();
        View card = activity.getSupportFragmentManager().findFragmentByTag("PersonalInfoCardBuilder").getView();
        findText(card, "管理").performClick();
        idle();

        ShadowAlertDialog list = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        List<String> items = new ArrayList<>();
        for (CharSequence item : list.getItems()) {
            items.add(item.toString());
        }
        assertEquals("[抱下座位, 踢出频道, 禁止发言]", items.toString());
        // Index 0 is the take-off item checked on the previous line.
        list.clickOnItem(0);
        // Waits for the toast in 100 ms steps, idling the main looper each time, and gives up
        // after 300 tries, about 30 seconds; the assertion then fails if no toast has come.
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals("抱下座失败", ShadowToast.getTextOfLatestToast());
    }

    /** In the new multi-video play with no guest seat service served, the owner's manager menu still opens, without the take-down item. */
    @Test
    public void aChannelOwnersManagerMenuOpensInTheNewMultiVideoPlayWithNoSeatService() {
        ChannelInfo channel = new ChannelInfo();
        channel.topSid = 100L;
        channel.subSid = 200L;
        ChannelApi.Factory.get().setCurrentChannelInfo(channel);
        ChannelLoginUserPowerInfo power = new ChannelLoginUserPowerInfo();
        power.channelRolerMap.put(200L, ChannelLoginUserPowerInfo.ROLE_OW);
        ChannelApi.Factory.get().setCurrentChannelLoginUserPowerInfo(power);
        GameCenterModel gameCenter = LoveModelManager.getModel(GameCenterModel.class);
        gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":200},\"game_type\":28}", true);
        // The current seat service is saved and the registration set to null; the finally block
        // puts it back so other tests keep it.
        GuestSeatApi seats = DartsApi.getDartsNullable(GuestSeatApi.class);
        DartsApi.register(GuestSeatApi.class, null);
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            UserCardHelper.showUserInfoCard(4242L, activity, SeatRole.NONE);
            idle();
            findText(activity.getSupportFragmentManager().findFragmentByTag("PersonalInfoCardBuilder").getView(), "管理").performClick();
            idle();

            List<String> items = new ArrayList<>();
            for (CharSequence item : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()) {
                items.add(item.toString());
            }
            // Without the seat service the take-off item is missing, and the other two items keep
            // their order.
            assertEquals("[踢出频道, 禁止发言]", items.toString());
        } finally {
            DartsApi.register(GuestSeatApi.class, seats);
            // Resetting the play type and clearing the channel and power info leave no owner state
            // for later tests.
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":0}", true);
            ChannelApi.Factory.get().setCurrentChannelInfo(null);
            ChannelApi.Factory.get().setCurrentChannelLoginUserPowerInfo(null);
        }
    }

    /**
     * A guest seat's card goes to the host's friend template (FenneRoApi) as the gift card creator that the Darts
     * registry serves (LoveGiftUserCardCreator); the view the host asks it for shows the user's card.
     */
    @Test
    public void aGuestSeatsCardGoesToTheFriendTemplateAsACreatorOfTheUsersCard() {
        // The friend template's key names the handler registered with FenneRoApi; the handler
        // records whatever content the card path sends it.
        String friend = com.duowan.mobile.basemedia.api.template.DreamerTemplate.TEMPLATE_FRIEND.getTpl();
        List<Object> sent = new ArrayList<>();
        com.yy.mobile.plugin.fennero.core.api.FenneRoApi.registerTemplate(friend, content -> {
            sent.add(content);
            return kotlin.Unit.INSTANCE;
        });
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            UserCardHelper.showUserInfoCard(4242L, activity, SeatRole.GUEST);
            idle();
            // A guest's card adds no fragment under the card tag; exactly one content goes to the
            // template handler.
            assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("PersonalInfoCardBuilder"));
            assertEquals(1, sent.size());
            // The content is a UserCardViewCreator; create() gives the creator, and getView builds
            // the card for uid 4242 with an empty callback.
            View card = ((com.yy.mobile.plugin.fennero.core.api.UserCardViewCreator) sent.get(0)).create()
                    .getView(activity, 4242L, false, () -> { });
            idle();
            List<String> texts = new ArrayList<>();
            collectTexts(card, texts);
            assertTrue(texts.toString(), texts.contains("ID 4242"));
        } finally {
            ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(
                    com.yy.mobile.plugin.fennero.core.api.FenneRoApi.class, "handlers")).remove(friend);
        }
    }

    /** The compere's card on a seated date guest (engagement play) offers to take the guest off the seat: the kick goes to the dating service. */
    @Test
    public void theComperesCardOnASeatedDateGuestSendsTheKick() throws Exception {
        GameCenterModel gameCenter = LoveModelManager.getModel(GameCenterModel.class);
        // Key info at play type 0 that names the signed-in user as compere makes the viewer the
        // compere, so the card offers the take-off button.
        gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":0,\"compere_info\":{\"uid\":" + LoginApi.INSTANCE.getUid() + "}}", true);
        seatInTheDate(4242L);
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            UserCardHelper.showUserInfoCard(4242L, activity, SeatRole.NONE);
            idle();
            View card = activity.getSupportFragmentManager().findFragmentByTag("PersonalInfoCardBuilder").getView();
            // Clearing the sent list before the click leaves only the packets the click causes.
            com.yy.mobile.sdkwrapper.login.LoginSdk.INSTANCE.get().sent.clear();

            findText(card, "下座").performClick();
            idle();

            com.duowan.cydemex.protocol.nano.Yyfriend.FriendsTemplate kick = null;
            // Keeps the last packet sent to the MakeFriends app id, parsing its payload as a
            // FriendsTemplate message.
            for (com.yy.mobile.sdkwrapper.login.LoginSdk.SentPacket out : com.yy.mobile.sdkwrapper.login.LoginSdk.INSTANCE.get().sent) {
                if (out.appId == com.cydemex.mobile.env.SvcApp.MakeFriends.getAppid()) {
                    kick = com.duowan.cydemex.protocol.nano.Yyfriend.FriendsTemplate.parseFrom(new packet.PacketParser().extractPayload(out.data));
                }
            }
            assertTrue("no kick sent", kick != null);
            // Checks the message's uri and that the kick names the tapped user.
            assertEquals(819, kick.uri);
            assertEquals(4242L, kick.compereKickTheUserReq.uid);
        } finally {
            // Play type 0 with no compere, an empty seat list and the manager's unInit return the
            // models to their starting state.
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":0}", true);
            seatInTheDate(0L);
            com.duowan.cydemex.LiveTemplateManager.INSTANCE.unInit();
        }
    }

    /** In the channel fight (play type 7) the compere's card on one of the fight's guests sends the fight's kick instead. */
    @Test
    public void theComperesCardOnAFightGuestSendsTheFightsKick() throws Exception {
        GameCenterModel gameCenter = LoveModelManager.getModel(GameCenterModel.class);
        // Play type 7 with the viewer as compere routes the card's take-off to the fight model.
        gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":7,\"compere_info\":{\"uid\":" + LoginApi.INSTANCE.getUid() + "}}", true);
        com.duowan.cydemex.playmodel.allador.AllaDorModel2 fight = LoveModelManager.getModel2(com.duowan.cydemex.playmodel.allador.AllaDorModel2.class);
        app.proto.GuestInfo guest = new app.proto.GuestInfo();
        guest.uid = 4242L;
        app.proto.BundleMessage broadcast = new app.proto.BundleMessage();
        // A uri-300 broadcast whose key info lists 4242 among the left guests is serialised and
        // fed to the fight model under the AllaDor app id, so the model holds 4242 as a fight
        // guest.
        broadcast.uint32Field1 = 300;
        broadcast.int64Field5 = 10L;
        broadcast.keyInfoBroadcast = new app.proto.BundleMessage.KeyInfoMsg();
        broadcast.keyInfoBroadcast.keyInfo = new proto.AllaDorKeyInfo();
        broadcast.keyInfoBroadcast.keyInfo.status = 2;
        broadcast.keyInfoBroadcast.keyInfo.leftGuestInfo = new app.proto.GuestInfo[] {guest};
        fight.onReceive(com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp.AllaDor.getAppid(),
                new packet.PacketBuilder().build(300, com.google.protobuf.nano.MessageNano.toByteArray(broadcast)));
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            UserCardHelper.showUserInfoCard(4242L, activity, SeatRole.NONE);
            idle();
            View card = activity.getSupportFragmentManager().findFragmentByTag("PersonalInfoCardBuilder").getView();
            com.yy.mobile.sdkwrapper.login.LoginSdk.INSTANCE.get().sent.clear();

            findText(card, "下座").performClick();
            idle();

            com.duowan.cydemex.protocol.nano.Yyfriend.CompereKickTheUserReq kick = null;
            for (com.yy.mobile.sdkwrapper.login.LoginSdk.SentPacket out : com.yy.mobile.sdkwrapper.login.LoginSdk.INSTANCE.get().sent) {
                if (out.appId == com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp.AllaDor.getAppid()) {
                    // Only the kickGuestReq field of a parsed AllaDor message is taken, so an
                    // AllaDor packet without that request leaves kick null.
                    kick = app.proto.BundleMessage.parseFrom(new packet.PacketParser().extractPayload(out.data)).kickGuestReq;
                }
            }
            assertTrue("no fight kick sent", kick != null);
            assertEquals(4242L, kick.uid);
        } finally {
            // reset drops the fight state built above, so the guest does not carry into later
            // tests.
            fight.reset();
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":0}", true);
            com.duowan.cydemex.LiveTemplateManager.INSTANCE.unInit();
        }
    }

    /** The date's key info (the play SDK's engagement model) with the given guest seated, none for 0. */
    private static void seatInTheDate(long guest) {
        // Builds key info with activityStatus 1 and, for a non-zero uid, one guest seat whose
        // timestamp field carries that uid; passing 0 sends key info with no seats, which the
        // tests use to empty the seat.
        app.proto.KeyInfo3 keyInfo = new app.proto.KeyInfo3();
        keyInfo.activityStatus = 1;
        if (guest != 0) {
            app.proto.SessionReport seat = new app.proto.SessionReport();
            seat.timestamp = guest;
            keyInfo.guestSeats = new app.proto.SessionReport[] {seat};
        }
        // The key info is wrapped in a uri-857 MakeFriends packet and handed to
        // LoveEngagementModel as a data response from the MakeFriends app id.
        app.proto.MakeFriendsPacket packet = new app.proto.MakeFriendsPacket();
        packet.setUri(857);
        packet.wrapper = new proto.KeyInfoHolder();
        packet.wrapper.keyInfo = keyInfo;
        datachannel.DataResponse response = new datachannel.DataResponse();
        response.setPayload(new app.svc.SvcDataResponse(com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp.MakeFriends.getAppid(),
                new packet.PacketBuilder().build(857, com.google.protobuf.nano.MessageNano.toByteArray(packet))));
        LoveModelManager.getModelNullable(com.duowan.cydemex.playmodel.engagement.LoveEngagementModel.class).onDataRecv(response);
        // Runs the updates the engagement model posted, so the seat is known before a card opens.
        idle();
    }

    /** The host's guest seats, with one guest seated. */
    private static final class SeatOf implements GuestSeatApi {
        /**
         * The one uid this stub reports as seated.
         */
        private final long seated;

        SeatOf(long seated) {
            this.seated = seated;
        }

        public boolean isMeInSeat() { return false; }
        /**
         * Only the uid given at construction counts as seated, and meIsCompere returns true, so
         * the viewer acts as compere.
         */
        public boolean isGuestInSeat(long uid) { return uid == seated; }
        public boolean meIsCompere() { return true; }
        public void leaveSeat() { }
        public boolean isVideoPublish() { return true; }
        public boolean isSupportNoVideoPublish() { return true; }
        public void switchVideoAndAudioPublish() { }
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the label exactly, or
     * null when nothing matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Appends the texts in depth-first order; views that are neither a TextView nor a ViewGroup
     * add nothing.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Runs the main-looper tasks due now without moving the clock forward, so delayed tasks stay
     * pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
