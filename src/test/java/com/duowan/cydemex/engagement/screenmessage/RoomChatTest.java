package com.duowan.cydemex.engagement.screenmessage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bratevik.outlet.IProtoMgr;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.engagement.data.TextMessage;
import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import com.duowan.cydemex.engagement.screenmessage.message.ChannelTextFactory;
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.engagement.adapter.TextAdapter;
import com.duowan.yylove.noble.entity.NobleTip;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import nativemap.java.Types;

/** The room's public chat (ScreenMessageModel, which the host module's model factory makes): a line sent through the room model goes out on the channel, and the channel's chat reaches the room's message board. */
@RunWith(RobolectricTestRunner.class)
public class RoomChatTest {

    private final List<String> board = new ArrayList<>();

    private final EngagementCallbacks.TextMessageCallback messageBoard = new EngagementCallbacks.TextMessageCallback() {
        @Override
        public void onTextMessage(TextMessage message) {
            board.add(message.getUid() + ": " + message.getText());
        }

        @Override
        public void onSendGiftMessage(Types.SSendGiftInfo giftInfo, com.duowan.cydemex.giftmodel.proto.entity.req.ActivityMedalExpand expand) {
        }
    };

    @Before
    public void signIn() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        SignIn.byPhone("13800000031");
        NotificationCenter.INSTANCE.addObserver(messageBoard);
    }

    @After
    public void leave() {
        ChannelApi.INSTANCE.leaveChannel();
        LoginApi.INSTANCE.logout();
        NotificationCenter.INSTANCE.removeAll();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLineSentInTheRoomGoesOutAndAnotherUsersLineReachesTheMessageBoard() {
        EngagementModel room = GlobalAppManager.getModel(EngagementModel.class);
        ChannelApi.INSTANCE.joinChannel(5000, 5001);
        idle();
        // the profile service answered the user's own profile at sign-in: the room names one's own lines by it
        com.duowan.cydemex.engagement.ClassicRoomTestBase.knownUser(LoginApi.INSTANCE.getUid(), "Me");

        assertEquals(Types.TSendTextResult.ESendTextResultOk, room.sendText("hello"));
        idle();

        // the channel SDK hands on another user's line (its chat message 20003)
        board.clear();
        NotificationCenter.INSTANCE.getObserver(ChannelApiCallback.ChatText.class)
                .onChatText(new ChannelApiCallback.ChatTextMessage(4242L, "Bob", "hi", new SparseArray<byte[]>()));
        idle();
        // (the room models of earlier tests in this process still listen on the process-wide model bus)
        assertEquals(java.util.Collections.singleton("4242: hi"), new java.util.HashSet<>(board));
    }

    /** A noble-expiry line's icon that loads after its chat row was reused for another line leaves that line in the row. */
    @Test
    public void aLateNobleIconLeavesTheReusedRowToItsNewLine() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ListView list = new ListView(context);
        TextAdapter chat = new TextAdapter(50);
        chat.addItem(ChannelTextFactory.INSTANCE.createChannelText(context, new NobleTip("你的骑士", "3天后", "过期")));
        View row = chat.getView(0, null, list);
        // the list scrolls on: the row now shows a newer line while the icon still loads
        chat.addItem(ChannelTextFactory.INSTANCE.createChannelText("Bob 来了"));
        chat.getView(1, row, list);
        // a later noble line in another row asks for the same icon; once it shows, both loads are done
        chat.addItem(ChannelTextFactory.INSTANCE.createChannelText(context, new NobleTip("你的骑士", "2天后", "过期")));
        TextView other = (TextView) chat.getView(2, null, list);
        for (int i = 0; i < 100 && ((Spanned) other.getText()).getSpans(0, other.length(), ClickableSpan.class).length == 0; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(1, ((Spanned) other.getText()).getSpans(0, other.length(), ClickableSpan.class).length);
        assertEquals("Bob 来了", ((TextView) row).getText().toString());
    }
}
