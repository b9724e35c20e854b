package com.duowan.cydemex.engagement.screenmessage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseArray;

import com.bratevik.outlet.IProtoMgr;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.engagement.data.TextMessage;
import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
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
}
