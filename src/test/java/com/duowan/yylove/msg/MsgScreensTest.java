package com.duowan.yylove.msg;

import android.app.Activity;
import android.content.Intent;

import android.support.v4.view.ViewPager;

import com.duowan.cydemex.R;
import com.duowan.cydemex.msg.MsgFriendListActivity;
import com.duowan.cydemex.msg.WhisperChatActivity;
import com.duowan.cydemex.msg.util.MsgUtil;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.yysdkpackage.im.YYIm;
import com.duowan.yylove.yysdkpackage.sdkadapt.SdkAdapter;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The message screens open from the calls that the program opens them with. */
@RunWith(RobolectricTestRunner.class)
public class MsgScreensTest {
    /** The screens a test opened: destroyed after it, so none stays subscribed to the program's buses. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
        com.duowan.yylove.ProgramStart.sdk();
    }

    @After
    public void dropTheProgramsObservers() {
        for (org.robolectric.android.controller.ActivityController<?> screen : OPENED) {
            screen.pause().stop().destroy();
        }
        OPENED.clear();
        NotificationCenter.INSTANCE.removeAll();
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<T> opened = Robolectric.buildActivity(screen, started).setup();
        OPENED.add(opened);
        ShadowLooper.idleMainLooper();
        return opened.get();
    }

    /** The message centre shows two pages, messages and friends, each with its fragment. */
    @Test
    public void messageCentreShowsMessagesAndFriends() {
        org.robolectric.android.controller.ActivityController<MsgListActivity> screen = Robolectric.buildActivity(MsgListActivity.class).setup();
        OPENED.add(screen);
        MsgListActivity centre = screen.get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = centre.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertNotNull(centre.getSupportFragmentManager().getFragments().get(0));
    }

    /** A chat with uid 10 is the assistant's page; any other uid opens the one-to-one chat. */
    @Test
    public void visitMsgChatOpensAssistantOrChat() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MsgUtil.visitMsgChat(from, 10L, 0);
        open(from, AssistMsgActivity.class);
        MsgUtil.visitMsgChat(from, 5002L, 0);
        MsgChatActivity chat = open(from, MsgChatActivity.class);
        assertNotNull(chat.findViewById(R.id.lv_chat));
    }

    /** The whisper chat opens for the uid it is given. */
    @Test
    public void whisperChatOpens() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WhisperChatActivity.navigateFrom(from, 5003L);
        open(from, WhisperChatActivity.class);
        WhisperListActivity.navigateFrom(from);
        open(from, WhisperListActivity.class);
    }

    /** A whisper from the user whose whisper chat is open shows in the chat, and the screen settles (its read mark tells the screens once). */
    @Test
    public void aWhisperArrivingInTheOpenChatShowsAndTheScreenSettles() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WhisperChatActivity.navigateFrom(from, 5004L);
        WhisperChatActivity chat = open(from, WhisperChatActivity.class);

        // the channel SDK's one-to-one text (ChannelApi's handler for message 20046)
        NotificationCenter.INSTANCE.getObserver(com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback.ChannelOneChat.class)
                .onChannelOneChatText(5004L, "five", "hello there");
        org.robolectric.shadows.ShadowLooper looper = shadowOf(android.os.Looper.getMainLooper());
        for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        org.junit.Assert.assertTrue(looper.isIdle());
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (Object row : ((com.duowan.cydemex.vl.VLListView) chat.findViewById(R.id.lv_chat)).getAllDatas()) {
            shown.add(((com.duowan.cydemex.msg.bean.ImMessage) row).getContent());
        }
        assertEquals(java.util.List.of("hello there"), shown);
    }

    /** Two whispers arriving together in the open chat share one time label, which reads "just now" (刚刚). */
    @Test
    public void whispersArrivingTogetherShareOneTimeLabel() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WhisperChatActivity.navigateFrom(from, 5005L);
        WhisperChatActivity chat = open(from, WhisperChatActivity.class);
        com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback.ChannelOneChat channel =
                NotificationCenter.INSTANCE.getObserver(com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback.ChannelOneChat.class);
        channel.onChannelOneChatText(5005L, "five", "hello");
        channel.onChannelOneChatText(5005L, "five", "are you there");
        ShadowLooper.idleMainLooper();
        android.widget.ListView rows = ((com.duowan.cydemex.vl.VLListView) chat.findViewById(R.id.lv_chat)).listView();
        int top = rows.getHeaderViewsCount();
        android.view.View first = rows.getAdapter().getView(top, null, rows);
        android.view.View second = rows.getAdapter().getView(top + 1, null, rows);
        assertEquals("刚刚", ((android.widget.TextView) first.findViewById(R.id.tv_msg_chat_time)).getText().toString());
        assertEquals(android.view.View.GONE, second.findViewById(R.id.rl_msg_chat_time).getVisibility());
    }

    /** The contacts and new-friend entries open their screens. */
    @Test
    public void contactsAndNewFriendsOpen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MsgUtil.visitMsgContacts(from);
        open(from, MsgFriendListActivity.class);
        MsgUtil.visitMsgNewFriend(from);
        open(from, MsgNewFriendActivity.class);
    }

    /** A new intent for another user empties the open whisper chat of the earlier user's whispers. */
    @Test
    public void aNewIntentForAnotherUserDropsTheEarlierUsersWhispers() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WhisperChatActivity.navigateFrom(from, 5006L);
        WhisperChatActivity chat = open(from, WhisperChatActivity.class);
        NotificationCenter.INSTANCE.getObserver(com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback.ChannelOneChat.class)
                .onChannelOneChatText(5006L, "six", "hello");
        ShadowLooper.idleMainLooper();
        com.duowan.cydemex.vl.VLListView rows = chat.findViewById(R.id.lv_chat);
        assertEquals(1, rows.getAllDatas().size());

        OPENED.get(OPENED.size() - 1).newIntent(new Intent(from, WhisperChatActivity.class).putExtra("uid", 5007L));
        ShadowLooper.idleMainLooper();
        assertEquals(0, rows.getAllDatas().size());
    }
}
