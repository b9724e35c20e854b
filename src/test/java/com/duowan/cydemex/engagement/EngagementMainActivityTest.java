/*
 * Drives EngagementMainActivity, opened by ClassicRoomTestBase.enterRoom as the main screen's
 * lists open it, and checks how it answers outside events. Events arrive by RxBus posts on the
 * default bus or the yylovemodel plugin bus, by observers fetched from NotificationCenter, by SDK
 * events dispatched through ChannelApi's private mHandlerMgr, and by protocol packets built here
 * and handed to a model's onReceive. Results are read from views, ShadowDialog, LatestToast and
 * the next started intent. Models and buses outlive a test within the process, so tests that
 * change game type, module states, the HTTP client or a model's set restore them in finally.
 */
package com.duowan.cydemex.engagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.yylove.engagement.love.LoveFragment;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.ixrozo.model.GameLogic;
import nativemap.java.Types;
import com.yy.androidlib.util.notification.NotificationCenter;

import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback;
import com.duowan.cydemex.yysdkpackage.channel.ChannelUserList;
import com.duowan.cydemex.yysdkpackage.login.UserSex;
import com.duowan.yylove.engagement.CommonRootTile;
import com.duowan.yylove.engagement.EngagementMessageBroad;
import com.ixrozo.model.SwitchManager;
import com.ixrozo.model.event.LiveCallback_OnCompereLeave_EventArgs;
import org.robolectric.shadows.ShadowDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The room screen as the app's lists open it: navigateFrom joins the channel, the join's success opens the room, which loads the template fragment of the room's play type. */
public class EngagementMainActivityTest extends ClassicRoomTestBase {
    /**
     * The phone number the base class signs in with before each test.
     */
    public EngagementMainActivityTest() {
        super("13800000041");
    }

    /**
     * The message board fragment placed in engagement_main_broad; many tests read its list, badges
     * and entries.
     */
    private static EngagementMessageBroad board(EngagementMainActivity room) {
        return (EngagementMessageBroad) room.getSupportFragmentManager().findFragmentById(R.id.engagement_main_broad);
    }

    @Test
    public void aRoomItemJoinsTheChannelAndOpensTheRoomWithItsTemplate() {
        // Each test enters its own pair of channel ids, so ids seen in asserts can be matched to
        // the test.
        EngagementMainActivity room = enterRoom(6200, 6201);
        // the love template (the room's default play type) with its title bar on the channel
        Fragment template = room.getSupportFragmentManager().findFragmentById(R.id.engagement_main_scene);
        assertTrue(template instanceof LoveFragment);
        Fragment title = template.getChildFragmentManager().findFragmentById(R.id.compere_title);
        assertTrue(title instanceof CommonRootTile);
        // The title bar's channel id reads "ID:" followed by GameLogic's ASid.
        assertEquals("ID:" + GameLogic.INSTANCE.getASid(), ((TextView) title.getView().findViewById(R.id.engagement_root_channelId)).getText().toString());
        assertNotNull(board(room).getView());
        // the video guide shows on the first visit; its button hides it for good
        View guide = room.findViewById(R.id.fl_guide_container);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // Besides hiding the guide, the button stores "1" under VIDEO_GUIDE for the signed-in uid.
        guide.findViewById(R.id.knownTv).performClick();
        assertEquals(View.GONE, guide.getVisibility());
        assertEquals("1", SwitchManager.INSTANCE.getSettingByLoginUidShare("VIDEO_GUIDE"));
    }

    /** The room's act manager (ActComponentManager) puts the act area in; a play-type change seen with a join of another sub-channel reloads it, the same pair again does not. */
    @Test
    public void theRoomShowsItsActAreaAndReloadsItForANewPlayTypeAndSubChannel() {
        EngagementMainActivity room = enterRoom(6210, 6211);
        Fragment acts = room.getSupportFragmentManager().findFragmentById(R.id.act_container);
        assertTrue(acts instanceof com.duowan.cydemex.engagement.love.ActFragment);
        // The play models' bus, reached by name through EventApi; play-type notices go out on it,
        // not on the default RxBus.
        com.yy.mobile.RxBus loveBus = (com.yy.mobile.RxBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel");
        loveBus.post(new com.duowan.cydemex.playmodel.GrabLoveTypeChangeNotify(0, 0));
        // A join success for sub channel 6212, not the 6211 entered, together with the play-type
        // notice makes the room replace the act fragment.
        com.yy.mobile.RxBus.getDefault().post(new com.duowan.yylove.yysdkpackage.channel.eventargs.OnJoinChannelSuccess_EventArgs(6210, 6210, 6212));
        idle();
        Fragment reloaded = room.getSupportFragmentManager().findFragmentById(R.id.act_container);
        assertTrue(reloaded instanceof com.duowan.cydemex.engagement.love.ActFragment);
        assertTrue(reloaded != acts);
        // The same play-type notice again, with no new join, leaves the same fragment in place.
        loveBus.post(new com.duowan.cydemex.playmodel.GrabLoveTypeChangeNotify(0, 0));
        idle();
        assertSame(reloaded, room.getSupportFragmentManager().findFragmentById(R.id.act_container));
    }

    /** The engagement service's key info push (uri 857) with the activity started and the user on the guest seat of the index. */
    public static void seatGuest(long uid, int index) {
        // Key info with compere 777 and activityStatus 1, which the room reads as started, holding
        // one guest seat.
        app.proto.KeyInfo3 keyInfo = new app.proto.KeyInfo3();
        keyInfo.compere = new app.proto.Int64UInt32Message();
        keyInfo.compere.first = 777L;
        keyInfo.activityStatus = 1;
        app.proto.SessionReport seat = new app.proto.SessionReport();
        // The seat's uid goes in timestamp and its index in width; seatGuest(888L, 1) is followed
        // by a check that engagement_main_guest2 holds uid 888, so index 1 is the second seat.
        seat.timestamp = uid;
        seat.width = index;
        seat.dropped = 1;
        seat.geometry = new app.proto.ItemMessage3();
        keyInfo.guestSeats = new app.proto.SessionReport[] {seat};
        // Hands the key info to the room's models as the engagement service's push, then idles so
        // the seat views are updated.
        LoveRoomStepsKt.pushKeyInfo(keyInfo);
        idle();
    }

    /** Taps the second guest seat of the love template and returns the icons of the floating menu it opened. */
    private static java.util.List<android.widget.ImageView> tapSecondGuestSeat(EngagementMainActivity room, long seated) {
        // The second guest seat of the template fragment; the assert makes sure seatGuest reached
        // it before the tap.
        View guest = room.getSupportFragmentManager().findFragmentById(R.id.engagement_main_scene).getView().findViewById(R.id.engagement_main_guest2);
        assertEquals(seated, ((com.duowan.cydemex.engagement.view.GuestAvatar) guest).getUid());
        guest.performClick();
        idle();
        android.view.ViewGroup content = room.findViewById(android.R.id.content);
        java.util.List<android.widget.ImageView> items = new java.util.ArrayList<>();
        // The menu's items are found by shape: direct children of the content view that are a
        // ViewGroup with exactly one child, an ImageView.
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof android.view.ViewGroup && ((android.view.ViewGroup) child).getChildCount() == 1
                    && ((android.view.ViewGroup) child).getChildAt(0) instanceof android.widget.ImageView) {
                items.add((android.widget.ImageView) ((android.view.ViewGroup) child).getChildAt(0));
            }
        }
        return items;
    }

    private static int icon(android.widget.ImageView item) {
        // The drawable resource the item's image was created from, read from the drawable's
        // shadow; the tests tell items apart by it.
        return shadowOf(item.getDrawable()).getCreatedFromResId();
    }

    /** A tap on another user's guest seat opens the floating menu (FloatingMenu) around it; its whisper item opens the whisper chat with that user and closes the menu. */
    @Test
    public void aGuestSeatsFloatingMenuWhispersToTheSeatedUser() {
        EngagementMainActivity room = enterRoom(6220, 6221);
        // Seats uid 888, a user who is not the signed-in one and not a friend, on the second guest
        // seat.
        seatGuest(888L, 1);
        android.view.ViewGroup content = room.findViewById(android.R.id.content);
        // Children of the content view before the menu opens; the same count after the whisper tap
        // means the menu is gone.
        int before = content.getChildCount();

        java.util.List<android.widget.ImageView> items = tapSecondGuestSeat(room, 888L);
        // not yet a friend: add friend, whisper, card and gift
        assertEquals(4, items.size());
        // Picks the item by its drawable, not its place, so the order of the four is left open.
        android.widget.ImageView whisper = items.stream().filter(v -> icon(v) == R.drawable.whipser_menu).findFirst().get();
        whisper.performClick();
        idle();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.duowan.cydemex.msg.WhisperChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the seated user's uid under "uid"; 0 would mean the extra was
        // missing.
        assertEquals(888L, chat.getLongExtra("uid", 0));
        assertEquals(before, content.getChildCount());
    }

    /** Another user's seat menu adds the user as a friend: the IM is asked how the seated user takes friend requests, and the room shows it is finding the user. */
    @Test
    public void aGuestSeatsAddFriendAsksTheImHowTheSeatedUserTakesFriends() {
        EngagementMainActivity room = enterRoom(6240, 6241);
        seatGuest(889L, 1);
        // Requests the IM SDK recorded before the tap, so the new one is found at this index.
        int before = com.im.jni.ImSdk.sentRequests().size();

        tapSecondGuestSeat(room, 889L).stream().filter(v -> icon(v) == R.drawable.engagement_addfriend_icon).findFirst().get().performClick();
        idle();
        java.util.List<com.im.jni.ImSdk.SentRequest> sent = com.im.jni.ImSdk.sentRequests();
        assertEquals(before + 1, sent.size());
        com.im.jni.ImSdk.SentRequest verify = sent.get(before);
        // The new request is of the buddy-tactics verify type.
        assertEquals(com.im.protocol.channel.uinfo.ImUserInfoRequest.ImReqGetBuddyTacticsVerify.rtype, verify.reqType);
        com.im.protobase.ProtoPacket read = new com.im.protobase.ProtoPacket();
        // Unmarshals the request's body; its first int is the seated uid, 889.
        read.unmarshall(verify.data);
        assertEquals(889, read.popInt());
        // The room's private loading tip box, read by reflection; its text is the finding message.
        com.duowan.cydemex.common.LoadingTipBox finding = org.robolectric.util.ReflectionHelpers.getField(room, "mLoadingTipBox");
        assertEquals(room.getString(R.string.msg_friend_search_finding), ((TextView) finding.getView().findViewById(R.id.loadingTipBoxTextTip)).getText().toString());
    }

    /** The user's own seat offers the card, the emoticons and the gift, in that order; the card opens the user's own profile. */
    @Test
    public void theUsersOwnSeatsFloatingMenuOffersCardEmoticonAndGift() {
        EngagementMainActivity room = enterRoom(6230, 6231);
        // The signed-in uid, seated on the second guest seat so the tap opens the user's own menu.
        long me = LoginApi.INSTANCE.getUid();
        seatGuest(me, 1);

        java.util.List<android.widget.ImageView> items = tapSecondGuestSeat(room, me);
        // The own-seat menu has three items in this order, compared by drawable id.
        assertEquals(java.util.Arrays.asList(R.drawable.engagement_bubble_card, R.drawable.engagement_emotion_icon, R.drawable.engagement_bubble_gift),
                items.stream().map(EngagementMainActivityTest::icon).collect(java.util.stream.Collectors.toList()));
        // The first item, the card, opens the user's own profile with the signed-in uid as its
        // extra.
        items.get(0).performClick();
        idle();
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.duowan.yylove.person.PersonInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(me, profile.getLongExtra(com.duowan.yylove.person.PersonInfoActivity.PERSON_INFO_UID_KEY, 0));
    }

    @Test
    public void anotherUsersLineReachesTheMessageBoard() {
        // Enters the room and takes the board's row count before the line arrives.
        EngagementMainActivity room = enterRoom(6210, 6211);
        ListView list = board(room).getView().findViewById(R.id.engagement_message_list);
        int before = list.getAdapter().getCount();
        // The ChatText observer is the one the channel SDK calls; here a line from uid 4242 named
        // Bob, with no extra fields.
        NotificationCenter.INSTANCE.getObserver(ChannelApiCallback.ChatText.class)
                .onChatText(new ChannelApiCallback.ChatTextMessage(4242L, "Bob", "hi there", new SparseArray<byte[]>()));
        idle();
        // (the room models of earlier tests in this process still listen on the process-wide model bus: the line may come twice)
        assertTrue(list.getAdapter().getCount() > before);
        // The last row, built by the adapter, holds the line's text.
        TextView line = (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertTrue(line.getText().toString(), line.getText().toString().contains("hi there"));
    }

    /** A line typed on the board is sent, comes back from the room's channel onto the board and the input closes; the channel's text service refusing it (muted) shows its reason. */
    @Test
    public void aLineTypedOnTheBoardIsSentAndTheInputCloses() {
        EngagementMainActivity room = enterRoom(6220, 6221);
        // The user's own base info, nickname Me, is in the info cache before the line is sent and
        // comes back.
        knownUser(LoginApi.INSTANCE.getUid(), "Me");
        View board = board(room).getView();
        ListView list = board.findViewById(R.id.engagement_message_list);
        // The latest dialog before sending; the same one after means the send opened no new
        // dialog.
        android.app.Dialog shownBefore = ShadowDialog.getLatestDialog();
        ((EditText) board.findViewById(R.id.engagement_message_input)).setText("hello room");
        // Tapping send with text in the input sends it; the idle lets the line come back from the
        // channel onto the board.
        board.findViewById(R.id.engagement_message_send).performClick();
        idle();
        assertEquals(View.GONE, board.findViewById(R.id.love_input).getVisibility());
        // The input is cleared and its panel hidden after the send.
        assertEquals("", ((EditText) board.findViewById(R.id.engagement_message_input)).getText().toString());
        // sent: no message box tells of a send error
        assertSame(shownBefore, ShadowDialog.getLatestDialog());
        TextView line = (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertTrue(line.getText().toString(), line.getText().toString().contains("hello room"));

        // the channel's text service refuses the line: the user is muted in this channel (reason 6)
        com.bratevik.outlet.SessEvent.ETTextChatSvcResultRes refused = new com.bratevik.outlet.SessEvent.ETTextChatSvcResultRes();
        // Reason 6 is the case the toast below answers; the later toast test shows reason 0 gives
        // none.
        refused.reason = 6;
        // The channel SDK's handler manager, private in ChannelApi, read by reflection so the test
        // can dispatch an SDK event under its number, here 20030.
        com.yy.mobile.YYHandlerMgr sdk = org.robolectric.util.ReflectionHelpers.getField(ChannelApi.INSTANCE, "mHandlerMgr");
        sdk.dispatch(20030, refused);
        idle();
        assertEquals("您已被该频道禁言", LatestToast.text());
    }

    /** The mic queue's join (803) goes out on the channel the room joined, with its channel id. */
    @Test
    public void theMicQueuesJoinGoesOutOnTheJoinedChannel() throws Exception {
        EngagementMainActivity room = enterRoom(7140, 7141);
        // Packets the login SDK recorded; cleared first so the scan sees packets sent from the tap
        // on.
        java.util.List<com.yy.mobile.sdkwrapper.login.LoginSdk.SentPacket> sent = com.yy.mobile.sdkwrapper.login.LoginSdk.INSTANCE.get().sent;
        sent.clear();
        // The room's join button sends the mic queue's join.
        room.findViewById(R.id.engagement_main_join).performClick();
        idle();
        // the room's models left by earlier tests may send their own packets beside it
        com.yy.mobile.sdkwrapper.login.LoginSdk.SentPacket join = null;
        app.proto.MakeFriendsPacket packet = null;
        // Each packet's bytes after the first 12 are parsed as a MakeFriendsPacket; those that
        // fail to parse are skipped, and the last one with uri 803 is kept.
        for (com.yy.mobile.sdkwrapper.login.LoginSdk.SentPacket p : sent) {
            app.proto.MakeFriendsPacket parsed;
            try {
                parsed = app.proto.MakeFriendsPacket.parseFrom(java.util.Arrays.copyOfRange(p.data, 12, p.data.length));
            } catch (java.io.IOException another) {
                continue;
            }
            if (parsed.getUri() == 803) {
                join = p;
                packet = parsed;
            }
        }
        assertNotNull("the mic queue's join (803) goes out", join);
        // The packet's sid and ssid are the room's 7140 and 7141, joined as "7140:7141".
        assertEquals(7140 + ":" + 7141, join.sid + ":" + join.ssid);
        // The parsed packet names top channel 7140.
        assertEquals(7140, packet.getChannelId());
    }

    /** Another user's whisper in the channel (the channel SDK's one-chat text) shows the board's unread badge. */
    @Test
    public void aWhisperInTheChannelShowsTheBoardsUnreadBadge() {
        EngagementMainActivity room = enterRoom(6230, 6231);
        // The process's whisper model, whose unread count the board's badge shows.
        com.duowan.yylove.msg.model.WhisperModel whispers = GlobalAppManager.getModel(com.duowan.yylove.msg.model.WhisperModel.class);
        // the model observes the channel once, at its create; earlier tests' cleanups dropped the process's observers
        NotificationCenter.INSTANCE.addObserver(whispers);
        com.bratevik.outlet.SessEvent.ETOneChatText text = new com.bratevik.outlet.SessEvent.ETOneChatText();
        text.from = 4343L;
        text.nick = "Carol";
        text.text = "psst";
        com.yy.mobile.YYHandlerMgr sdk = org.robolectric.util.ReflectionHelpers.getField(ChannelApi.INSTANCE, "mHandlerMgr");
        // The one-chat text from uid 4343 goes through the SDK's handler manager under event
        // 20046, as an SDK callback would.
        sdk.dispatch(20046, text);
        idle();

        int unread = whispers.getAllUnreadWhisperMsgCount();
        assertTrue(unread > 0);
        // Counts above 9 show in the two-digit badge and others in the single one: 3 unread shows
        // "3" in whisper_msg_single.
        TextView badge = board(room).getView().findViewById(unread > 9 ? R.id.whisper_msg_double : R.id.whisper_msg_single);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(String.valueOf(unread), badge.getText().toString());
    }

    @Test
    public void leavingTheChannelClosesTheRoom() {
        EngagementMainActivity room = enterRoom(6230, 6231);
        // The quit callback finishes the room at once; no idle comes before the check.
        NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.QuitChannelCallback.class).onQuitChannel();
        assertTrue(room.isFinishing());
    }

    @Test
    public void backInTheRoomAfterTheChannelWasLeftClosesIt() {
        EngagementMainActivity room = enterRoom(6240, 6241);
        // The channel is quit while the room is paused, so the room finds out on resume.
        this.room.pause();
        GameLogic.INSTANCE.quitChannel();
        idle();
        this.room.resume();
        assertTrue(room.isFinishing());
    }

    @Test
    public void aBanByIpShowsItsTipAndItsConfirmLeavesTheRoom() {
        EngagementMainActivity room = enterRoom(6250, 6251);
        // A kick-off with reason BAN_IP for the room's own channel ids; the other values are not
        // checked here.
        room.onKickOffChannel(6250, 6251, 1, 2, 6250, 0, EngagementMainActivity.BAN_IP, "");
        idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog is an AlertDialog; its positive button is the confirm.
        android.widget.Button ok = ((android.support.v7.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        // the ban tip is the dialog's text
        assertEquals(room.getString(R.string.channel_ban_ip_tip), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ok.performClick();
        idle();
        // Confirming both finishes the room and leaves the channel.
        assertTrue(room.isFinishing());
        assertFalse(ChannelApi.INSTANCE.isInChannel());
    }

    @Test
    public void theCompereEndingTheLiveOpensTheLiveEndScreen() {
        EngagementMainActivity room = enterRoom(6260, 6261);
        // The compere-leave event with true makes the room start LiveEndActivity.
        com.yy.mobile.RxBus.getDefault().post(new LiveCallback_OnCompereLeave_EventArgs(true));
        idle();
        assertEquals(LiveEndActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the title bar's room menu and taps its item of the given text. */
    private static void tapMenuItem(EngagementMainActivity room, int text) {
        // The title bar is a child fragment of the template fragment, found through the template's
        // child fragment manager.
        Fragment title = room.getSupportFragmentManager().findFragmentById(R.id.engagement_main_scene).getChildFragmentManager().findFragmentById(R.id.compere_title);
        // The title bar's right image opens the room menu, a CustomMenu dialog.
        title.getView().findViewById(R.id.iv_engage_right_img).performClick();
        idle();
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof com.duowan.cydemex.common.CustomMenu);
        android.view.ViewGroup items = menu.findViewById(R.id.menu_container);
        // Rows of menu_container are matched by the text of their menu_custom_item_text; rows
        // without that view are passed over, and no match fails the test naming the item's text.
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView item = items.getChildAt(i).findViewById(R.id.menu_custom_item_text);
            if (item != null && room.getString(text).equals(item.getText().toString())) {
                items.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + room.getString(text));
    }

    @Test
    public void theRoomMenusUserListShowsTheChannelsUsersAndATapOpensAProfile() {
        EngagementMainActivity room = enterRoom(6270, 6271);
        // The channel user item starts ChannelUserListActivity from the room.
        tapMenuItem(room, R.string.engagement_menu_channel_user);
        Intent list = shadowOf(room).getNextStartedActivity();
        assertEquals(ChannelUserListActivity.class.getName(), list.getComponent().getClassName());

        // The list activity is built from the started intent; the base class does not track it, so
        // the test destroys it itself at the end.
        ActivityController<ChannelUserListActivity> users = Robolectric.buildActivity(ChannelUserListActivity.class, list).setup();
        idle();
        // the channel SDK hands on the channel's online users
        java.util.ArrayList<ChannelUserList.ChannelUserInfo> online = new java.util.ArrayList<>();
        online.add(new ChannelUserList.ChannelUserInfo(4242L, UserSex.EFemale, "Bob"));
        // One online user, for sub channel 6271, handed to EngagementModel as the channel SDK
        // would.
        GlobalAppManager.getModel(EngagementModel.class).onChannelUserListChange(online, 6271, 0);
        idle();
        ListView rows = users.get().findViewById(R.id.engagement_channel_user_list);
        // The first row is Bob, uid 4242, and a tap on it starts PersonInfoActivity.
        assertEquals(4242L, ((ChannelUserList.ChannelUserInfo) rows.getAdapter().getItem(0)).getUid());
        shadowOf(rows).performItemClick(0);
        Intent profile = shadowOf(users.get()).getNextStartedActivity();
        assertEquals(com.duowan.yylove.person.PersonInfoActivity.class.getName(), profile.getComponent().getClassName());
        users.pause().stop().destroy();
    }

    @Test
    public void theRoomMenuFavouritesTheChannelWithItsPrompt() {
        EngagementMainActivity room = enterRoom(6280, 6281);
        // The favourite item shows a PromptDialog with the success text.
        tapMenuItem(room, R.string.engagement_menu_fav_channel);
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof com.duowan.cydemex.engagement.dialog.PromptDialog);
        assertEquals(room.getString(R.string.engagement_favSuccess), ((TextView) prompt.findViewById(R.id.engagement_dialog_prompt_text1)).getText().toString());
    }

    @Test
    public void theTitleBarsHonourListOpensTheRankDialog() {
        EngagementMainActivity room = enterRoom(6290, 6291);
        Fragment title = room.getSupportFragmentManager().findFragmentById(R.id.engagement_main_scene).getChildFragmentManager().findFragmentById(R.id.compere_title);
        // The honour list tag on the title bar opens a RankDialog that is showing.
        title.getView().findViewById(R.id.honour_list_tag).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.duowan.cydemex.engagement.dialog.RankDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theHatKingEntryOpensItsPageInTheRoomAndBackClosesThePageFirst() {
        EngagementMainActivity room = enterRoom(6300, 6301);
        // The board's hat king entry opens the page inside the room's web container, not as a new
        // activity.
        board(room).getView().findViewById(R.id.love_hat_king).performClick();
        idle();
        com.duowan.cydemex.engagement.web.EvnoDorViewContainer web = room.getEvnoDorViewContainer();
        assertEquals(com.duowan.cydemex.engagement.web.BusinessType.HATKING, web.getBusinessType());
        // The url comes from the first child fragment's arguments; it names the hat king page, the
        // joined sid and the android platform.
        String url = web.getChildFragmentManager().getFragments().get(0).getArguments().getString("url");
        assertTrue(url, url.contains("page/hat-single-201806-feat-m/") && url.contains("sid=" + GameLogic.INSTANCE.getSid()) && url.contains("platform=android"));

        // back closes the page and keeps the room
        assertTrue(room.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK)));
        // onKeyDown returned true, so back went to closing the page rather than the room.
        assertFalse(web.isWebViewShowed());
        assertFalse(room.isFinishing());
    }

    @Test
    public void theRoomMenusChannelListOpensTheSubChannelPickerOnThisChannel() {
        EngagementMainActivity room = enterRoom(6310, 6311);
        tapMenuItem(room, R.string.engagement_menu_channel);
        Intent picker = shadowOf(room).getNextStartedActivity();
        assertEquals(SubChannelActivity.class.getName(), picker.getComponent().getClassName());
        // The picker gets the room's sid as EXTRA_SID; -1 would mean the extra was missing.
        assertEquals(GameLogic.INSTANCE.getSid(), picker.getLongExtra("EXTRA_SID", -1));
    }

    @Test
    public void aGreetingSentFromTheRoomShowsItsPrompt() {
        EngagementMainActivity room = enterRoom(6320, 6321);
        // The say-hi success callback shows a PromptDialog with the greeting text.
        NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.SendSayHiCallback.class).sendSayHiSuccess();
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof com.duowan.cydemex.engagement.dialog.PromptDialog);
        assertEquals(room.getString(R.string.engagement_sayHi), ((TextView) prompt.findViewById(R.id.engagement_dialog_prompt_text1)).getText().toString());
    }

    /** The newbie guide's first step shows over the room while its animation plays; its skip ends both. */
    @Test
    public void theNewbieGuideShowsItsFirstStepOverTheRoomAndItsSkipEndsIt() throws InterruptedException {
        EngagementMainActivity room = enterRoom(6330, 6331);
        // animation frames come as the clock advances (by default a whole animation runs at once)
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        NotificationCenter.INSTANCE.getObserver(GreenNewCallback.GreenNewStep1Callback.class).showGNStep1();
        // With the choreographer paused, 20 ms of clock is enough for GreenNewFragment to be added
        // to green_new_layout.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        Fragment guide = room.getSupportFragmentManager().findFragmentById(R.id.green_new_layout);
        assertTrue(guide instanceof GreenNewFragment);
        // the room's own video guide makes way
        assertEquals(View.GONE, room.findViewById(R.id.fl_guide_container).getVisibility());
        View step1 = guide.getView().findViewById(R.id.step1_layout);
        assertEquals(View.VISIBLE, step1.getVisibility());
        // the step's animation is parsed on the parser's thread, then plays
        com.opensource.svgaplayer.SVGAImageView animation = guide.getView().findViewById(R.id.step1_svga);
        // Polls for up to 120 s of wall time until the parsed animation plays.
        advanceUntil(animation::isAnimating);
        assertTrue(animation.isAnimating());
        // The skip hides step 1 and stops the animation in the same click, with no idle between.
        guide.getView().findViewById(R.id.step1_skip_layout).performClick();
        assertEquals(View.GONE, step1.getVisibility());
        assertFalse(animation.isAnimating());
    }

    @Test
    public void theNewbieGuidesSecondStepIgnoresTapsForThreeSeconds() {
        EngagementMainActivity room = enterRoom(6340, 6341);
        NotificationCenter.INSTANCE.getObserver(GreenNewCallback.GreenNewStep1Callback.class).showGNStep1();
        idle();
        Fragment guide = room.getSupportFragmentManager().findFragmentById(R.id.green_new_layout);
        ((GreenNewFragment) guide).showGNStep2();
        View step2 = guide.getView().findViewById(R.id.step2_layout);
        assertEquals(View.VISIBLE, step2.getVisibility());
        // A tap within the first three seconds of step 2 leaves it showing.
        step2.performClick();
        assertEquals(View.VISIBLE, step2.getVisibility());
        // After three seconds of main-looper clock, a tap hides step 2.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        step2.performClick();
        assertEquals(View.GONE, step2.getVisibility());
    }

    @Test
    public void reportingTheCompereTakesAScreenshotAndOpensTheReportDialog() throws InterruptedException {
        EngagementMainActivity room = enterRoom(6350, 6351);
        // the title bar's menu asks for a report on the room's compere
        com.yy.mobile.RxBus.getDefault().post(new com.duowan.cydemex.engagement.eventargs.LoveReportDialog_EventArgs(777L));
        // the screenshot is taken off the main thread, the dialog opens back on it
        for (int i = 0; i < 3000 && !(ShadowDialog.getLatestDialog() instanceof com.duowan.cydemex.report.ReportPopupDialog); i++) {
            // Up to 3000 rounds of 20 ms, about a minute, idling each round so the dialog posted
            // back to the main thread gets shown.
            Thread.sleep(20);
            idle();
        }
        android.app.Dialog report = ShadowDialog.getLatestDialog();
        // The dialog's string form is the failure message, naming what showed instead.
        assertTrue(String.valueOf(report), report instanceof com.duowan.cydemex.report.ReportPopupDialog);
        assertTrue(report.isShowing());
    }

    @Test
    public void enteredFromTheHatKingBannerTheRoomOpensTheHatKingPageOnce() {
        // Entry from 2, the hat king banner, opens the hat king page as the room opens.
        EngagementMainActivity room = enterRoom(6360, 6361, 2);
        com.duowan.cydemex.engagement.web.EvnoDorViewContainer web = room.getEvnoDorViewContainer();
        assertEquals(com.duowan.cydemex.engagement.web.BusinessType.HATKING, web.getBusinessType());
        assertTrue(web.isWebViewShowed());
        web.closeWeb();
        // the entry is used up: coming back to the room opens nothing
        this.room.pause().resume();
        // After closeWeb, a pause and resume open nothing again.
        assertFalse(web.isWebViewShowed());
    }

    @Test
    public void aGiftBeforeTheLiveHasACompereIsRefused() {
        EngagementMainActivity room = enterRoom(6370, 6371);
        // A gift before a compere is known is refused with a toast, and the gift panel stays gone.
        room.showGift();
        assertEquals(room.getString(R.string.engagement_send_gift_not_started), LatestToast.text());
        assertEquals(View.GONE, room.findViewById(R.id.gift_panel_layout).getVisibility());
    }

    @Test
    public void theTitleBarFollowsTheRoomsCompere() {
        EngagementMainActivity room = enterRoom(6380, 6381);
        Fragment title = room.getSupportFragmentManager().findFragmentById(R.id.engagement_main_scene).getChildFragmentManager().findFragmentById(R.id.compere_title);
        TextView name = title.getView().findViewById(R.id.engagement_root_hostName);
        // Compere 777, Alice, shows in the title bar; uid 0 with an empty name shows the no-host
        // text.
        com.yy.mobile.RxBus.getDefault().post(new com.duowan.cydemex.engagement.eventargs.Engagement_onCompereInfo_EventArgs(777L, "Alice", ""));
        idle();
        assertEquals("Alice", name.getText().toString());
        // the compere left: the title says there is none
        com.yy.mobile.RxBus.getDefault().post(new com.duowan.cydemex.engagement.eventargs.Engagement_onCompereInfo_EventArgs(0L, "", ""));
        idle();
        assertEquals(room.getString(R.string.engagement_host_noExist), name.getText().toString());
    }

    @Test
    public void theChannelThemeColoursTheTitleBarWhereItsColoursParse() {
        // the app's theme file names the room's colours (ThemeModel hands them on as it starts)
        com.duowan.yylove.theme.data.ChannelThemeBean theme = new com.duowan.yylove.theme.data.ChannelThemeBean();
        theme.normalBg = "room_bg.png";
        // A colour that parses, read back as the int 0xFF112233 on the host name.
        theme.normalTextColor = "#FF112233";
        // A colour that does not parse; the channel id keeps the text colour a new TextView in
        // this room has.
        theme.channelInfoColor = "not a colour";
        // The theme is set before the room opens, so the title bar is built with it.
        com.duowan.yylove.theme.ChannelThemeManager.instance().setThemeBean(theme);
        EngagementMainActivity room = enterRoom(6390, 6391);
        Fragment title = room.getSupportFragmentManager().findFragmentById(R.id.engagement_main_scene).getChildFragmentManager().findFragmentById(R.id.compere_title);
        assertEquals(0xFF112233, ((TextView) title.getView().findViewById(R.id.engagement_root_hostName)).getCurrentTextColor());
        TextView channelId = title.getView().findViewById(R.id.engagement_root_channelId);
        assertEquals(new TextView(room).getCurrentTextColor(), channelId.getCurrentTextColor());
    }

    @Test
    public void theSeatMenusEmotionEntryOpensTheRoomsEmotionDialog() {
        EngagementMainActivity room = enterRoom(6400, 6401);
        // Opens the room's emotion dialog, a RoomPluginDialog that is showing.
        room.showPluginDialog();
        idle();
        android.app.Dialog emotions = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(emotions), emotions instanceof com.duowan.cydemex.engagement.plugin.RoomPluginDialog);
        assertTrue(emotions.isShowing());
    }

    @Test
    public void theCompereGoingLiveShowsTheBoardsToolsAndEndingHidesThem() {
        EngagementMainActivity room = enterRoom(6420, 6421);
        View tools = board(room).getView().findViewById(R.id.tools);
        // the compere's camera preview tells the room when the live starts and stops
        com.yy.mobile.RxBus.getDefault().post(new com.duowan.cydemex.engagement.event.LiveCallback_OnLiveStarted_EventArgs());
        idle();
        assertEquals(View.VISIBLE, tools.getVisibility());
        com.yy.mobile.RxBus.getDefault().post(new com.duowan.cydemex.engagement.event.LiveCallback_OnLiveStoped_EventArgs());
        idle();
        // Stopping leaves the tools INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, tools.getVisibility());
    }

    @Test
    public void aPreviewThatCannotStartAsksToWaitForTheCompereOnTheMic() {
        EngagementMainActivity room = enterRoom(6440, 6441);
        // the compere's camera preview could not go live
        com.yy.mobile.RxBus.getDefault().post(new com.duowan.cydemex.engagement.event.LiveCallback_OnLivePreviewStartedFailed_EventArgs());
        idle();
        // The text is checked as is; the live-start test below expects the same text.
        assertEquals("请等待当前麦上主持下麦再开播", LatestToast.text());
    }

    @Test
    public void theKeyInfoThePlayModelReceivesReachesTheRoom() {
        EngagementMainActivity room = enterRoom(6450, 6451);
        // The join button of the love template, taken before the key info arrives.
        android.widget.Button join = room.getSupportFragmentManager().findFragmentById(R.id.engagement_main_scene).getView().findViewById(R.id.engagement_main_join);
        // the server's key info broadcast: compere 777, the activity started
        app.proto.KeyInfo3 keyInfo = new app.proto.KeyInfo3();
        keyInfo.compere = new app.proto.Int64UInt32Message();
        keyInfo.compere.first = 777L;
        keyInfo.activityStatus = 1;
        // No guest seats in this key info.
        keyInfo.guestSeats = new app.proto.SessionReport[0];
        // The key info is wrapped in a MakeFriendsPacket with uri 857, packed by PacketBuilder
        // under 857 and put in an SvcDataResponse for the MakeFriends app id, the shape
        // LoveEngagementModel's onDataRecv takes.
        app.proto.MakeFriendsPacket packet = new app.proto.MakeFriendsPacket();
        packet.setUri(857);
        packet.wrapper = new proto.KeyInfoHolder();
        packet.wrapper.keyInfo = keyInfo;
        datachannel.DataResponse response = new datachannel.DataResponse();
        response.setPayload(new app.svc.SvcDataResponse(com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp.MakeFriends.getAppid(),
                new packet.PacketBuilder().build(857, com.google.protobuf.nano.MessageNano.toByteArray(packet))));
        com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getModelNullable(com.duowan.cydemex.playmodel.engagement.LoveEngagementModel.class).onDataRecv(response);
        idle();
        // EngagementModel holds the key info the play model passed on: compere 777, and
        // activityStatus 1 read as EActivityStarted.
        Types.SActivityKeyInfo got = GlobalAppManager.getModel(EngagementModel.class).getKeyInfo();
        assertEquals(777L, got.compereInfo.uid);
        assertEquals(Types.TActivityStatus.EActivityStarted, got.activityStatus);
        // the love template opens its join button for a started activity
        assertTrue(join.isEnabled());
    }

    /** The app centre's answer or broadcast, as its service sends it to the app centre model. */
    private static void appCentre(int uri, com.duowan.cydemex.protocol.nano.Yyftsappcenter.FtsAppCenter msg) {
        // The uri is set on the message and given to the packer as well, so both carry the same
        // number.
        msg.uri = uri;
        // The packed bytes go to the app centre model's onReceive under the AppCenter app id; the
        // idle lets the model's callbacks reach the room.
        com.ixrozo.model.NewFtsCenterModel.getInstance().onReceive(com.duowan.yylove.yysdkpackage.svc.SvcApp.AppCenter.getAppid(),
                new com.duowan.cydemex.util.proto.ProtoPacker().packData(uri, com.google.protobuf.nano.MessageNano.toByteArray(msg)));
        idle();
    }

    /** A face decoration put on the compere is told on the board under the decoration's name (the room's emotion model knows it from the app centre's lists). */
    @Test
    public void aDecorationPutOnTheCompereIsToldOnTheBoardByItsName() {
        EngagementMainActivity room = enterRoom(6530, 6531);
        // the game center's key info names the compere, whose seat is the title bar's
        com.duowan.cydemex.playmodel.gamecenter.GameCenterModel gameCenter =
                com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getModel(com.duowan.cydemex.playmodel.gamecenter.GameCenterModel.class);
        gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":6531},\"game_type\":0,\"compere_info\":{\"uid\":777}}", true);
        idle();
        try {
            // the app centre's lists: decoration emotion 51 is "hat" (its frames need no fetch here), decoration 61 shows it
            com.duowan.cydemex.protocol.nano.Yyftsappcenter.FtsAppCenter emotions = new com.duowan.cydemex.protocol.nano.Yyftsappcenter.FtsAppCenter();
            emotions.getAnimEmoticonListResp = new com.duowan.cydemex.protocol.nano.Yyftsappcenter.GetAnimEmoticonListResp();
            emotions.getAnimEmoticonListResp.response = new com.duowan.cydemex.protocol.nano.Yyftsappcenter.ResponseHeader();
            // Decoration emotion 51 is named hat, the name the board line uses.
            emotions.getAnimEmoticonListResp.decorationAe = new com.duowan.cydemex.protocol.nano.FriendCommon.AnimEmoticon[]{
                    new com.duowan.cydemex.protocol.nano.FriendCommon.AnimEmoticon().setId(51).setName("hat")};
            appCentre(3332, emotions);
            com.duowan.cydemex.protocol.nano.Yyftsappcenter.FtsAppCenter decorations = new com.duowan.cydemex.protocol.nano.Yyftsappcenter.FtsAppCenter();
            decorations.getPortraitDecorationInfoResp = new com.duowan.cydemex.protocol.nano.Yyftsappcenter.GetPortraitDecorationInfoResp();
            decorations.getPortraitDecorationInfoResp.response = new com.duowan.cydemex.protocol.nano.Yyftsappcenter.ResponseHeader();
            com.duowan.cydemex.protocol.nano.Yyftsappcenter.PortraitDecorationInfo hat = new com.duowan.cydemex.protocol.nano.Yyftsappcenter.PortraitDecorationInfo();
            hat.portraitDecorationId = 61;
            // Decoration 61 points at emotion 51, so a use of 61 is told as hat.
            hat.animId = 51;
            decorations.getPortraitDecorationInfoResp.decorationInfoList = new com.duowan.cydemex.protocol.nano.Yyftsappcenter.PortraitDecorationInfo[]{hat};
            appCentre(3502, decorations);

            // the app centre's broadcast: Ann put decoration 61 on the compere Bob
            com.duowan.cydemex.protocol.nano.Yyftsappcenter.FtsAppCenter used = new com.duowan.cydemex.protocol.nano.Yyftsappcenter.FtsAppCenter();
            used.portraitDecorationSuccessBroadcast = new com.duowan.cydemex.protocol.nano.Yyftsappcenter.PortraitDecorationSucceedBroadcast()
                    .setFromUid(5).setFromNick("Ann").setToUid(777).setToNick("Bob").setDecorationId(61);
            // Ann, uid 5, put decoration 61 on Bob, uid 777: 61 leads to emotion 51, named hat.
            appCentre(3507, used);

            ListView list = board(room).getView().findViewById(R.id.engagement_message_list);
            TextView line = (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
            // The line names giver, receiver and hat, with the fixed one-day text.
            assertEquals("Ann给Bob脸上放了一个hat，快来围观ta（有效期1天）", line.getText().toString());
        } finally {
            // Key info for the same sub channel without compere_info, so later tests do not
            // inherit compere 777.
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":6531},\"game_type\":0}", true);
        }
    }

    /** A user coming in shows on the board's entrance banner (the board tells it each entry) with the user's level and nick, and the banner goes again. */
    @Test
    public void aUserComingInShowsOnTheEntranceBannerWithLevelAndNick() {
        EngagementMainActivity room = enterRoom(6550, 6551);
        View banner = board(room).getView().findViewById(R.id.engagement_in_out_view);
        // An entry broadcast for Carol, uid 4244, at level 25 with an empty level description.
        com.yy.mobile.RxBus.getDefault().post(new com.duowan.cydemex.protoEvent.BehaviorNewBroadcast_UserEnter_EventArg(
                new com.duowan.cydemex.protocol.nano.FtsBehavior.UserEnterNewBroadcast().setUid(4244).setNick("Carol").setLevel(25).setLevelDesc("")));
        // 300 ms of clock lets the banner show; 5 s more and it is gone again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));

        assertEquals(View.VISIBLE, banner.getVisibility());
        // Level 25 shows as "LV25".
        assertEquals("LV25", ((TextView) banner.findViewById(R.id.tv_user_level)).getText().toString());
        assertTrue(((TextView) banner.findViewById(R.id.tv_come_leave_user)).getText().toString().contains("Carol"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(View.GONE, banner.getVisibility());
    }

    /** The compere the title bar shows, with the detail the user info service answers for them. */
    private static Fragment titleWithCompere(EngagementMainActivity room, long uid, String nickname) {
        Fragment title = room.getSupportFragmentManager().findFragmentById(R.id.engagement_main_scene).getChildFragmentManager().findFragmentById(R.id.compere_title);
        // The compere first reaches the title bar by the compere info event; the user info answer
        // then gives the detail the card shows.
        com.yy.mobile.RxBus.getDefault().post(new com.duowan.cydemex.engagement.eventargs.Engagement_onCompereInfo_EventArgs(uid, nickname, ""));
        idle();
        Types.SPersonInfo info = new Types.SPersonInfo();
        info.uid = uid;
        info.baseInfo = new Types.SPersonBaseInfo();
        info.baseInfo.uid = uid;
        info.baseInfo.nickname = nickname;
        // kRespOK with the person info built above, as the user info service answers.
        com.yy.mobile.RxBus.getDefault().post(new com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs(Types.TResponseCode.kRespOK, info));
        idle();
        return title;
    }

    @Test
    public void tappingTheCompereOpensTheirCardAndItsWhisperOpensTheChatWithThem() {
        EngagementMainActivity room = enterRoom(6460, 6461);
        Fragment title = titleWithCompere(room, 777L, "Alice");
        // A tap on the compere's portrait opens a CompereInfoDialog with their nick.
        title.getView().findViewById(R.id.engagement_root_hostPortrait).performClick();
        idle();
        android.app.Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(card), card instanceof com.duowan.yylove.engagement.dialog.CompereInfoDialog);
        assertTrue(card.isShowing());
        assertEquals("Alice", ((TextView) card.findViewById(R.id.compere_nick_tv)).getText().toString());
        // Another user's card offers add friend.
        assertEquals(View.VISIBLE, card.findViewById(R.id.compere_add_friend).getVisibility());
        // Whisper closes the card and starts WhisperChatActivity from the room.
        card.findViewById(R.id.compere_whisper).performClick();
        idle();
        assertFalse(card.isShowing());
        Intent chat = shadowOf(room).getNextStartedActivity();
        assertEquals(com.duowan.cydemex.msg.WhisperChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void theComperesOwnCardOffersToLeaveTheMicWithAConfirm() {
        EngagementMainActivity room = enterRoom(6470, 6471);
        // The compere is the signed-in user, which makes the card the own card.
        Fragment title = titleWithCompere(room, LoginApi.INSTANCE.getUid(), "Me");
        title.getView().findViewById(R.id.engagement_root_hostPortrait).performClick();
        idle();
        android.app.Dialog card = ShadowDialog.getLatestDialog();
        // the own card: leave and mic controls instead of friend, whisper and subscribe
        assertEquals(View.VISIBLE, card.findViewById(R.id.compere_leave).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.compere_mic_control).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.compere_whisper).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.compere_add_friend).getVisibility());
        card.findViewById(R.id.compere_leave).performClick();
        idle();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(confirm), confirm instanceof com.duowan.cydemex.engagement.dialog.SimpleDialog);
        assertEquals(room.getString(R.string.engagement_end), ((TextView) confirm.findViewById(R.id.controlTitle)).getText().toString());
        // Cancel closes the confirm.
        confirm.findViewById(R.id.tv_cancel).performClick();
        assertFalse(confirm.isShowing());
    }

    @Test
    public void secondMicsJoiningAndLeavingAreToldAsChorusChanges() {
        enterRoom(6480, 6481);
        java.util.List<String> changes = new java.util.ArrayList<>();
        // Subscribes to chorus events on the default bus; disposed before the assert so no later
        // post changes the list.
        io.reactivex.disposables.Disposable sub = com.yy.mobile.RxBus.getDefault()
                .register(com.duowan.cydemex.discover.event.ChorusChangedCallback_OnChorusChanged_EventArgs.class)
                .subscribe(e -> changes.add(e.uid + ":" + e.open));
        // the channel SDK tells of the channel's multi-mic list
        NotificationCenter.INSTANCE.getObserver(ChannelApiCallback.MultiMicAdd.class).onMultiMicAdd(java.util.Arrays.asList(11L, 12L));
        NotificationCenter.INSTANCE.getObserver(ChannelApiCallback.MultiMicRemove.class).onMultiMicRemove(java.util.Collections.singletonList(11L));
        sub.dispose();
        // Add [11, 12] and remove [11] give three events in order: 11 open, 12 open, 11 closed.
        assertEquals("[11:true, 12:true, 11:false]", changes.toString());
    }

    @Test
    public void theActAreaReloadsForANewTemplateOrSubChannelOnly() {
        EngagementMainActivity room = enterRoom(6490, 6491);
        Fragment first = room.getSupportFragmentManager().findFragmentById(R.id.act_container);
        assertTrue(String.valueOf(first), first instanceof com.duowan.cydemex.engagement.love.ActFragment);
        // the play SDK tells of the room's template, the channel SDK of the joined sub channel
        ((com.yy.mobile.RxBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel")).post(new com.duowan.cydemex.playmodel.GrabLoveTypeChangeNotify(0, 1));
        // A join success for sub channel 6492, not the 6491 entered, after the play-type notice
        // replaces the act area.
        com.yy.mobile.RxBus.getDefault().post(new com.duowan.yylove.yysdkpackage.channel.eventargs.OnJoinChannelSuccess_EventArgs(1L, 6490L, 6492L));
        idle();
        Fragment second = room.getSupportFragmentManager().findFragmentById(R.id.act_container);
        assertTrue(second instanceof com.duowan.cydemex.engagement.love.ActFragment);
        assertTrue(first != second);
        // the same template and sub channel again: the act area stays
        com.yy.mobile.RxBus.getDefault().post(new com.duowan.yylove.yysdkpackage.channel.eventargs.OnJoinChannelSuccess_EventArgs(1L, 6490L, 6492L));
        idle();
        // The same join again keeps the act fragment.
        assertSame(second, room.getSupportFragmentManager().findFragmentById(R.id.act_container));
    }

    /** The image button of the given drawable under the view, or null. */
    private static android.widget.ImageView menuItem(View view, int drawable) {
        // Depth-first search under the view for an ImageView whose drawable was made from the
        // given resource; the first match in child order is returned, and null when nothing
        // matches.
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null
                && shadowOf(((android.widget.ImageView) view).getDrawable()).getCreatedFromResId() == drawable) {
            return (android.widget.ImageView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ImageView found = menuItem(((android.view.ViewGroup) view).getChildAt(i), drawable);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aTapOnASeatOpensItsMenuWhoseCardItemOpensTheProfile() {
        EngagementMainActivity room = enterRoom(6500, 6501);
        View content = room.findViewById(android.R.id.content);
        Fragment love = room.getSupportFragmentManager().findFragmentById(R.id.engagement_main_scene);
        // The tap comes without seatGuest, unlike the floating menu tests above.
        love.getView().findViewById(R.id.engagement_main_guest2).performClick();
        idle();
        // a viewer's menu on another's seat: whisper, card and gift
        assertNotNull(menuItem(content, R.drawable.whipser_menu));
        assertNotNull(menuItem(content, R.drawable.engagement_bubble_gift));
        android.widget.ImageView card = menuItem(content, R.drawable.engagement_bubble_card);
        card.performClick();
        idle();
        assertEquals(com.duowan.yylove.person.PersonInfoActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        // the menu closed
        assertNull(menuItem(content, R.drawable.engagement_bubble_card));
    }

    @Test
    public void goingLiveOpensTheCameraPreviewWithItsStartControlsAndItsCloseEndsIt() {
        EngagementMainActivity room = enterRoom(6510, 6511);
        // the title bar's go-live entry, once the compere may go live and has the camera and mic
        room.toStartLivePreviewNode();
        idle();
        Fragment preview = room.getSupportFragmentManager().findFragmentById(R.id.fl_camera_preview);
        assertTrue(String.valueOf(preview), preview instanceof CameraPreviewFragment);
        assertEquals(View.VISIBLE, preview.getView().findViewById(R.id.camera_preview_ui_container).getVisibility());
        assertEquals(View.VISIBLE, preview.getView().findViewById(R.id.camera_preview_start_live).getVisibility());
        // The preview's close removes the fragment.
        preview.getView().findViewById(R.id.camera_preview_close).performClick();
        idle();
        assertNull(room.getSupportFragmentManager().findFragmentById(R.id.fl_camera_preview));
    }

    /** The preview's start button starts the media SDK's live (its session opens the mic); the host's core, which answers no command, does not let the activity start, so the room says to wait and closes the preview. */
    @Test
    public void startingALiveOpensTheMicAndWithoutTheCoresConsentSaysToWait() throws Exception {
        try {
            EngagementMainActivity room = enterRoom(6530, 6531);
            room.toStartLivePreviewNode();
            idle();
            Fragment preview = room.getSupportFragmentManager().findFragmentById(R.id.fl_camera_preview);
            // The start button of the preview opened above.
            preview.getView().findViewById(R.id.camera_preview_start_live).performClick();
            idle();
            // The media SDK's implementation, cast to reach its channel session.
            com.norletix.video.MediaVideoImp media = (com.norletix.video.MediaVideoImp) com.yy.IMediaVideoSDK.instance().getMedia();
            // Polls for up to 30 seconds (30_000_000_000 ns) until the channel session exists and
            // has the mic open, idling each round.
            for (long end = System.nanoTime() + 30_000_000_000L; System.nanoTime() < end
                    && !(media.getChannelSession() != null && media.getChannelSession().isMicphoneOpened()); ) {
                Thread.sleep(10);
                idle();
            }
            assertTrue(media.getChannelSession().isMicphoneOpened());
            // The room then tells the user to wait and removes the preview.
            assertEquals("请等待当前麦上主持下麦再开播", LatestToast.text());
            assertNull(room.getSupportFragmentManager().findFragmentById(R.id.fl_camera_preview));
        } finally {
            // Leaves the media session whether or not the asserts passed.
            com.duowan.cydemex.yysdkpackage.media.MediaWatchApi.INSTANCE.leave();
        }
    }

    @Test
    public void theReportServersAnswerIsToldAsASuccessOrAFailure() {
        EngagementMainActivity room = enterRoom(6520, 6521);
        // kRespOK shows the success toast; kRespBusy with a message shows the failure one.
        com.yy.mobile.RxBus.getDefault().post(new com.duowan.yylove.report.IReport_ReportLiveRoomResp_Event(Types.TResponseCode.kRespOK, ""));
        idle();
        assertEquals(room.getString(R.string.str_report_success_tip), LatestToast.text());
        com.yy.mobile.RxBus.getDefault().post(new com.duowan.yylove.report.IReport_ReportLiveRoomResp_Event(Types.TResponseCode.kRespBusy, "busy"));
        idle();
        assertEquals(room.getString(R.string.str_report_fail), LatestToast.text());
    }

    @Test
    public void aTeamPkPlayTypeLoadsThePkTemplateWithItsJoinPanel() {
        EngagementMainActivity room = enterRoom(6350, 6351);
        com.duowan.cydemex.playmodel.gamecenter.GameCenterModel gameCenter =
                com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getModel(com.duowan.cydemex.playmodel.gamecenter.GameCenterModel.class);
        try {
            // the game center's key info changes the play type, which it announces on the play models' bus
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":6351},\"game_type\":2}", true);
            idle();
            Fragment template = room.getSupportFragmentManager().findFragmentById(R.id.engagement_main_scene);
            // game_type 2 replaces the love template with PKFragment.
            assertTrue(String.valueOf(template), template instanceof com.duowan.yylove.engagement.pkpattern.PKFragment);
            View control = template.getView().findViewById(R.id.pk_control_view);
            assertTrue(control instanceof com.duowan.cydemex.engagement.pkpattern.PKControlView);
            // The PK control view carries its own join button.
            assertNotNull(control.findViewById(R.id.engagement_main_join));
        } finally {
            // Puts game_type 0 back for the same sub channel, so the play type does not carry over
            // to later tests.
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":6351},\"game_type\":0}", true);
        }
    }

    /** The PK join panel, taken out of its layout and put back, still turns to the joined button when the engagement service accepts the join. */
    @Test
    public void thePkJoinPanelPutBackInItsLayoutStillShowsAnAcceptedJoin() {
        EngagementMainActivity room = enterRoom(6640, 6641);
        com.duowan.cydemex.playmodel.gamecenter.GameCenterModel gameCenter =
                com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getModel(com.duowan.cydemex.playmodel.gamecenter.GameCenterModel.class);
        try {
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":6641},\"game_type\":2}", true);
            idle();
            View control = room.getSupportFragmentManager().findFragmentById(R.id.engagement_main_scene).getView().findViewById(R.id.pk_control_view);
            // The control is removed and added back at the same index in its parent, detaching and
            // reattaching its views.
            android.view.ViewGroup parent = (android.view.ViewGroup) control.getParent();
            int index = parent.indexOfChild(control);
            parent.removeView(control);
            parent.addView(control, index);
            idle();

            ((com.yy.mobile.RxBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel"))
                    .post(new com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onUserJoinActivityAck_EventArgs(0, 0, 1));
            idle();
            // After the join ack on the plugin bus, the reattached control shows joined and hides
            // join.
            assertEquals(View.VISIBLE, control.findViewById(R.id.engagement_main_joined).getVisibility());
            assertEquals(View.GONE, control.findViewById(R.id.engagement_main_join).getVisibility());
        } finally {
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":6641},\"game_type\":0}", true);
        }
    }

    /** The room loads its activity widgets into the act area, and loads them anew only when the play type or sub channel changes. */
    @Test
    public void theActAreaLoadsOnOpenAndReloadsOnlyWhenTheTypeOrSubChannelChanges() {
        EngagementMainActivity room = enterRoom(6370, 6371);
        android.support.v4.app.Fragment first = room.getSupportFragmentManager().findFragmentById(R.id.act_container);
        assertTrue(String.valueOf(first), first instanceof com.duowan.cydemex.engagement.love.ActFragment);
        com.yy.mobile.RxBus plays = (com.yy.mobile.RxBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel");

        // A play-type notice together with a join of sub channel 6372, not the 6371 entered,
        // replaces the act fragment.
        plays.post(new com.duowan.cydemex.playmodel.GrabLoveTypeChangeNotify(-1, 1));
        com.yy.mobile.RxBus.getDefault().post(new com.duowan.yylove.yysdkpackage.channel.eventargs.OnJoinChannelSuccess_EventArgs(6370, 6370, 6372));
        idle();
        android.support.v4.app.Fragment second = room.getSupportFragmentManager().findFragmentById(R.id.act_container);
        assertTrue(second instanceof com.duowan.cydemex.engagement.love.ActFragment);
        assertTrue(second != first);

        // A notice with no new join keeps the same fragment.
        plays.post(new com.duowan.cydemex.playmodel.GrabLoveTypeChangeNotify(1, 1));
        idle();
        assertTrue(second == room.getSupportFragmentManager().findFragmentById(R.id.act_container));
    }

    /** A tap on another user's seat opens the seat menu (add friend, whisper, card, gift) over a shade, and a tap on the shade closes both. */
    @Test
    public void aSeatTapOpensTheSeatMenuOverAShadeAndTheShadeClosesIt() {
        EngagementMainActivity room = enterRoom(6380, 6381);
        android.view.ViewGroup content = room.findViewById(android.R.id.content);
        // Children of the content view before the tap.
        int before = content.getChildCount();

        room.findViewById(R.id.engagement_main_guest2).performClick();
        idle();

        // The tap adds five children, the shade and the four menu items.
        assertEquals(before + 5, content.getChildCount());
        // Child 1 of the content view is taken as the shade; a click on it brings the count back
        // to before.
        android.view.View shade = content.getChildAt(1);
        shade.performClick();
        idle();
        assertEquals(before, content.getChildCount());
    }

    /** The text service's answer shows no toast when it names no fault (reason 0), nor once the room is closing. */
    @Test
    public void theTextServicesAnswerShowsNoToastWithoutAFaultOrOnceTheRoomCloses() {
        EngagementMainActivity room = enterRoom(6560, 6561);
        com.yy.mobile.YYHandlerMgr sdk = org.robolectric.util.ReflectionHelpers.getField(ChannelApi.INSTANCE, "mHandlerMgr");
        // The toast count before; compared at the end, so neither dispatch may add a toast.
        int shown = org.robolectric.shadows.ShadowToast.shownToastCount();
        // A result with the default reason, 0, names no fault.
        sdk.dispatch(20030, new com.bratevik.outlet.SessEvent.ETTextChatSvcResultRes());
        idle();
        // The room is finishing before the muted refusal, reason 6, comes in.
        room.finish();
        com.bratevik.outlet.SessEvent.ETTextChatSvcResultRes refused = new com.bratevik.outlet.SessEvent.ETTextChatSvcResultRes();
        refused.reason = 6;
        sdk.dispatch(20030, refused);
        idle();
        assertEquals(shown, org.robolectric.shadows.ShadowToast.shownToastCount());
    }

    /** A service's packet (its uri set) as the svc channel hands it to the room's models. */
    private static byte[] packed(int uri, com.google.protobuf.nano.MessageNano msg) {
        // Packs the message's bytes behind the uri with ProtoPacker, the form the models'
        // onReceive takes.
        return new com.duowan.cydemex.util.proto.ProtoPacker().packData(uri, com.google.protobuf.nano.MessageNano.toByteArray(msg));
    }

    /** The app centre's module states, as the gateway answers them: one module in the given state. */
    private static void moduleState(long module, long stat) {
        com.duowan.cydemex.protocol.nano.Yyftsappcenter.FtsAppCenter msg = new com.duowan.cydemex.protocol.nano.Yyftsappcenter.FtsAppCenter();
        // uri 3542 with one ModuleStat, the given module in the given state.
        msg.uri = 3542;
        msg.getModuleStatResp = new com.duowan.cydemex.protocol.nano.Yyftsappcenter.GetModuleStatResp();
        com.duowan.cydemex.protocol.nano.Yyftsappcenter.ModuleStat state = new com.duowan.cydemex.protocol.nano.Yyftsappcenter.ModuleStat();
        state.moduleId = module;
        state.stat = stat;
        msg.getModuleStatResp.moduleStat = new com.duowan.cydemex.protocol.nano.Yyftsappcenter.ModuleStat[]{state};
        // Handed to LoveModuleStateModel under the FtsAppCenter app id; the idle lets the board
        // update.
        com.duowan.yylove.modulestate.model.LoveModuleStateModel.getInstance().onReceive(com.duowan.yylove.yysdkpackage.svc.SvcApp.FtsAppCenter.getAppid(), packed(3542, msg));
        idle();
    }

    /** A packet of the hat-king service to its model. */
    private static void hatKing(int uri, com.duowan.cydemex.protocol.nano.Yyftshatking.FtsHatking msg) {
        msg.uri = uri;
        // Handed to YyFtsHatKingModel under the FtsHatKing app id.
        com.duowan.yylove.protomodel.YyFtsHatKingModel.getInstance().onReceive(com.duowan.yylove.yysdkpackage.svc.SvcApp.FtsHatKing.getAppid(), packed(uri, msg));
        idle();
    }

    /** The hat-king service's switch answer: shown (hide 0) or hidden. */
    private static void hatKingSwitch(long hide) {
        com.duowan.cydemex.protocol.nano.Yyftshatking.FtsHatking msg = new com.duowan.cydemex.protocol.nano.Yyftshatking.FtsHatking();
        // hide 0 turns the entry on as far as this service goes, 1 turns it off.
        msg.getHatkingSwitchInfoResp = new com.duowan.cydemex.protocol.nano.Yyftshatking.GetHatkingSwitchInfoResp().setHide(hide);
        msg.getHatkingSwitchInfoResp.response = new com.duowan.cydemex.protocol.nano.Yyftshatking.ResponseHeader();
        // Sent as uri 1006.
        hatKing(1006, msg);
    }

    /** The module states show the board's hat-king entry while the hat-king service has it on, and hide it when they turn it off. */
    @Test
    public void theModuleStatesShowAndHideTheBoardsHatKingEntry() {
        EngagementMainActivity room = enterRoom(6570, 6571);
        View entry = board(room).getView().findViewById(R.id.hat_king_layout);
        try {
            hatKingSwitch(0);
            // The switch alone does not show the entry; module 4's state is needed as well.
            assertEquals(View.GONE, entry.getVisibility());
            moduleState(4, 0);
            // Module 4 in state 0 shows the entry; state 1 hides it again.
            assertEquals(View.VISIBLE, entry.getVisibility());
            moduleState(4, 1);
            assertEquals(View.GONE, entry.getVisibility());
        } finally {
            // Turns the switch off and clears the model's static module states, so later tests
            // start without them.
            hatKingSwitch(1);
            org.robolectric.util.ReflectionHelpers.setStaticField(com.duowan.yylove.modulestate.model.LoveModuleStateModel.class, "mModuleStats", null);
        }
    }

    /** The app-draw config the room asks for as it joins, answered once the module states allow app draw, shows the board's turntable entry with the config's icon. */
    @Test
    public void theAppDrawConfigsAnswerShowsTheTurntableEntryWithItsIcon() throws Exception {
        // An 8 by 8 PNG in a temp file stands for the config's icon, loaded through a file URL.
        java.io.File icon = java.io.File.createTempFile("appdraw", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(icon)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Holds the app-draw config answer back until the test counts it down.
        java.util.concurrent.CountDownLatch roomOpen = new java.util.concurrent.CountDownLatch(1);
        // OkHttpUtil's client, swapped by reflection for one whose interceptor answers requests
        // itself, and put back in finally.
        java.lang.reflect.Field client = com.duowan.cydemex.common.httputil.OkHttpUtil.class.getDeclaredField("mClient");
        client.setAccessible(true);
        Object realClient = client.get(com.duowan.cydemex.common.httputil.OkHttpUtil.getInstance());
        // the config server: the app-draw config answers only once the room is open, the others fail
        client.set(com.duowan.cydemex.common.httputil.OkHttpUtil.getInstance(), new okhttp3.OkHttpClient.Builder().addInterceptor(chain -> {
            boolean appDraw = chain.request().url().toString().contains("appDrawConfig");
            try {
                // The app-draw request waits on the latch for up to 30 s; an interrupt ends it as
                // an InterruptedIOException.
                if (appDraw) roomOpen.await(30, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new java.io.InterruptedIOException();
            }
            // The app-draw config gets 200 with the icon's file URL; other requests get 404 with
            // the same body.
            return new okhttp3.Response.Builder().request(chain.request()).protocol(okhttp3.Protocol.HTTP_1_1).code(appDraw ? 200 : 404).message("")
                    .body(okhttp3.ResponseBody.create(okhttp3.MediaType.get("application/json"),
                            "{\"iconUrl\":\"file://" + icon.getAbsolutePath() + "\",\"url\":\"https://draw.invalid/\"}")).build();
        }).build());
        com.duowan.cydemex.engagement.model.LiveRoomConfigModel config = GlobalAppManager.getModel(com.duowan.cydemex.engagement.model.LiveRoomConfigModel.class);
        try {
            EngagementMainActivity room = enterRoom(6580, 6581);
            View entry = board(room).getView().findViewById(R.id.turntable_layout);
            // Module 46 in state 0 allows app draw, but with the config held back the entry stays
            // gone.
            moduleState(46, 0);
            assertEquals(View.GONE, entry.getVisibility());
            // Releases the held request so its answer reaches the room.
            roomOpen.countDown();
            // Up to 6000 rounds of 10 ms, about a minute, idling each round.
            for (int i = 0; i < 6000 && entry.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(10);
                idle();
            }
            assertEquals(View.VISIBLE, entry.getVisibility());
            assertNotNull(((android.widget.ImageView) board(room).getView().findViewById(R.id.love_turntable)).getDrawable());
        } finally {
            // Released again in case the test failed earlier, so a waiting request does not sit
            // out its 30 s.
            roomOpen.countDown();
            client.set(com.duowan.cydemex.common.httputil.OkHttpUtil.getInstance(), realClient);
            // Resets the model's app-draw config and the static module states, so later rooms
            // start without them.
            org.robolectric.util.ReflectionHelpers.setField(config, "mAppDrawConfig", new com.duowan.yylove.engagement.data.AppDrawConfig());
            org.robolectric.util.ReflectionHelpers.setStaticField(com.duowan.yylove.modulestate.model.LoveModuleStateModel.class, "mModuleStats", null);
            icon.delete();
        }
    }

    /** The broadcast service's magic-bean notice to the user. */
    private static void magicBeans(long uid, String seqId, long count) {
        com.duowan.cydemex.protocol.nano.FtsBroadcast.FtsBroadcastMsg msg = new com.duowan.cydemex.protocol.nano.FtsBroadcast.FtsBroadcastMsg();
        // uri 0x408 for the broadcast service's magic-bean notice.
        msg.uri = 0x408;
        msg.issueMagicBeanNotice = new com.duowan.cydemex.protocol.nano.FtsBroadcast.IssueMagicBeanNotice().setUid(uid).setSeqId(seqId).setIssueCount(count);
        // Handed to LovePluginSealModel under the FtsBroadcast app id.
        com.duowan.yylove.seal.model.LovePluginSealModel.getInstance().onReceive(com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp.FtsBroadcast.getAppid(), packed(0x408, msg));
        idle();
    }

    /** The user's magic-bean notice adds one line to the board; its repeat (same sequence id) and another user's notice add none. */
    @Test
    public void theUsersMagicBeanNoticeIsToldOnTheBoardOnce() {
        EngagementMainActivity room = enterRoom(6590, 6591);
        ListView list = board(room).getView().findViewById(R.id.engagement_message_list);
        int before = list.getAdapter().getCount();
        try {
            magicBeans(LoginApi.INSTANCE.getUid(), "beans-6590", 37);
            // The same sequence id again adds no line.
            magicBeans(LoginApi.INSTANCE.getUid(), "beans-6590", 37);
            // A notice for another uid, 4246, adds none.
            magicBeans(4246L, "beans-6591", 41);
            assertEquals(before + 1, list.getAdapter().getCount());
            // The new line is the row at index before, the first one added, and tells the count
            // 37.
            TextView line = (TextView) list.getAdapter().getView(before, null, list);
            assertTrue(line.getText().toString(), line.getText().toString().contains("37"));
        } finally {
            // Removes the sequence id from the model's seen set, so a later run in the same
            // process can show it again.
            com.duowan.yylove.seal.model.LovePluginSealModel.getInstance().getIssueNoticSeqIdSet().remove("beans-6590");
        }
    }

    /** The hat-king service's win notice puts the red dot on the board's hat-king entry when the win is the user's and the hat-king page is closed; another's win takes it off. */
    @Test
    public void theUsersHatKingWinPutsTheRedDotOnTheEntry() {
        EngagementMainActivity room = enterRoom(6600, 6601);
        View board = board(room).getView();
        // The hat king page is opened and then closed with back, so it is closed when the win
        // arrives.
        board.findViewById(R.id.love_hat_king).performClick();
        idle();
        room.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        View dot = board.findViewById(R.id.hat_king_red);
        com.duowan.cydemex.protocol.nano.Yyftshatking.FtsHatking win = new com.duowan.cydemex.protocol.nano.Yyftshatking.FtsHatking();
        win.hatkingSettleWinNotice = new com.duowan.cydemex.protocol.nano.Yyftshatking.HatkingSettleWinNotice().setUid(LoginApi.INSTANCE.getUid());
        // A win for the signed-in uid, under uri 1003, shows the red dot.
        hatKing(1003, win);
        assertEquals(View.VISIBLE, dot.getVisibility());
        // The same message with another uid, 4247, hides the dot again.
        win.hatkingSettleWinNotice.setUid(4247L);
        hatKing(1003, win);
        assertEquals(View.GONE, dot.getVisibility());
    }

    /** The behaviour service's leave broadcast. */
    private static void leaves(long uid, String nick) {
        com.duowan.cydemex.protocol.nano.FtsBehavior.FtsBehaviorMsg msg = new com.duowan.cydemex.protocol.nano.FtsBehavior.FtsBehaviorMsg();
        msg.uri = 24003;
        // uri 24003; the uid is cast to int for the field; the broadcast is marked to show in the
        // app.
        msg.userLeaveNewBroadcast = new com.duowan.cydemex.protocol.nano.FtsBehavior.UserLeaveNewBroadcast().setUid((int) uid).setNick(nick).setLevel(30).setLevelDesc("").setIsAppShow(true);
        com.duowan.yylove.protomodel.FtsBehaviorModel.getInstance().onReceive(com.duowan.yylove.yysdkpackage.svc.SvcApp.FtsBehavior.getAppid(), packed(24003, msg));
        // 300 ms of clock lets a banner show.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    /** Another user leaving shows on the entrance banner as a leave; the user's own leave shows nothing. */
    @Test
    public void anotherUserLeavingShowsOnTheBannerTheUsersOwnLeaveDoesNot() {
        EngagementMainActivity room = enterRoom(6610, 6611);
        View banner = board(room).getView().findViewById(R.id.engagement_in_out_view);
        // The user's own leave keeps the banner hidden.
        leaves(LoginApi.INSTANCE.getUid(), "Me");
        assertEquals(View.GONE, banner.getVisibility());
        leaves(4248L, "Dave");
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner reads the nick followed by the leave text.
        assertEquals("Dave" + room.getString(R.string.leave_channel), ((TextView) banner.findViewById(R.id.tv_come_leave_user)).getText().toString());
    }

    /** The compere's own card opens a closed mic, and the toast tells the state it switched to. */
    @Test
    public void theComperesMicControlTellsThatItOpenedTheMic() {
        EngagementMainActivity room = enterRoom(6630, 6631);
        Fragment title = titleWithCompere(room, LoginApi.INSTANCE.getUid(), "Me");
        // Closes the mic first, so the card's control has a closed mic to open; it is closed again
        // in finally.
        com.duowan.cydemex.yysdkpackage.media.MediaWatchApi.INSTANCE.closeMic();
        try {
            title.getView().findViewById(R.id.engagement_root_hostPortrait).performClick();
            idle();
            // The mic control on the own card opens the mic, and a toast tells it.
            ShadowDialog.getLatestDialog().findViewById(R.id.compere_mic_control).performClick();
            idle();
            assertTrue(com.duowan.cydemex.yysdkpackage.media.MediaWatchApi.INSTANCE.isMicOpen());
            assertEquals("已打开麦克风", LatestToast.text());
        } finally {
            com.duowan.cydemex.yysdkpackage.media.MediaWatchApi.INSTANCE.closeMic();
        }
    }

    /** The mic queue changing before the host opened any seat menu puts no one on the chorus, and the room goes on. */
    @Test
    public void theMicQueueChangingBeforeAnySeatMenuLeavesTheRoomAsItIs() {
        EngagementMainActivity room = enterRoom(6620, 6621);
        // A mic list change with two uids, 4249 and 4250, before any seat menu was opened.
        NotificationCenter.INSTANCE.getObserver(ChannelApiCallback.MicListChanged.class)
                .onMicListChanged(new java.util.ArrayList<>(java.util.Arrays.asList(4249L, 4250L)));
        idle();
        assertFalse(room.isFinishing());
        // The room goes on with the love template still in place.
        assertTrue(room.getSupportFragmentManager().findFragmentById(R.id.engagement_main_scene) instanceof LoveFragment);
    }
}
