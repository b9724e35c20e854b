/*
 * Drives ChannelApi against the local session. The test signs in by phone, joins channels, sends
 * chat and queues for the mic, and records the join, chat and mic-list callbacks through an
 * observer on NotificationCenter. After each step, answer() runs the work queued on the main
 * looper so the asserts see the session's replies. The SDK start runs once, guarded by a static
 * flag. Each test clears all observers before adding its own, and tearDown leaves the channel and
 * logs out so the next test starts signed out and outside any channel.
 */
package com.duowan.yylove.yysdkpackage.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SessMicEvent;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.yysdkpackage.NativeApi;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Joining a channel, its chat and its mic queue through ChannelApi, against the local session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelApiTest {

    /**
     * Implements four callback interfaces, so one registration receives joins, refusals, chat text
     * and mic list changes. Each becomes a string in arrival order, so a whole sequence can be
     * checked with one comparison.
     */
    static class Observer implements ChannelApiCallback.JoinChannelSuccess, ChannelApiCallback.JoinChannelFail,
            ChannelApiCallback.ChatText, ChannelApiCallback.MicListChanged {
        final List<String> events = new ArrayList<>();

        @Override
        public void onJoinChannelSuccess(long asid, long sid, long subSid) {
            events.add("joined " + sid + "/" + subSid);
        }

        @Override
        public void onJoinChannelFail(long asid, long sid, long subSid, int errId) {
            events.add("refused " + sid + " err " + errId);
        }

        @Override
        public void onChatText(ChannelApiCallback.ChatTextMessage textMessage) {
            events.add("text " + textMessage.getUid() + " " + textMessage.getText());
        }

        @Override
        public void onMicListChanged(ArrayList<Long> micList) {
            events.add("mic " + micList);
        }
    }

    private final Observer observer = new Observer();
    /**
     * Static, so the SDK start runs once for all tests of this class that share the loaded class
     * rather than once per test.
     */
    private static boolean sInit;

    @Before
    public void setUp() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        if (!sInit) {
            com.duowan.yylove.ProgramStart.sdk();
            sInit = true;
        }
        // the bare application's channel alone: no app models that earlier tests' starts left bound
        NotificationCenter.INSTANCE.removeAll();
        // Added after removeAll, otherwise it would be removed with the rest.
        NotificationCenter.INSTANCE.addObserver(observer);
    }

    @After
    public void tearDown() {
        // Leaves the channel while still signed in, then logs out.
        ChannelApi.INSTANCE.leaveChannel();
        LoginApi.INSTANCE.logout();
        NotificationCenter.INSTANCE.removeObserver(observer);
    }

    private static void answer() {
        // Runs every task queued on the main looper, which is where the local session delivers its
        // replies.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long signIn(String mobile) {
        SignIn.byPhone(mobile);
        // Sign-in is expected to finish synchronously, so the uid is ready for the asserts.
        assertTrue(LoginApi.INSTANCE.isLoggedIn());
        return LoginApi.INSTANCE.getUid();
    }

    @Test
    public void aSignedInUserJoinsChatsAndTakesTheMic() {
        long uid = signIn("13900000001");
        ChannelApi.INSTANCE.joinChannel(1000, 1001);
        answer();
        assertTrue(ChannelApi.INSTANCE.isInChannel());
        assertEquals(1000, ChannelApi.INSTANCE.getTopSid());
        assertEquals(1001, ChannelApi.INSTANCE.getSubSid());

        ChannelApi.INSTANCE.sendChatMessage(1000, 1001, "hello");
        answer();
        ChannelApi.INSTANCE.getMicQueue().sendJoinMicQueue(1000);
        answer();

        // Expects the join, then the chat echoed back with the sender's own uid, then a mic list
        // holding only this user.
        assertEquals("[joined 1000/1001, text " + uid + " hello, mic [" + uid + "]]", observer.events.toString());
        assertTrue(ChannelApi.INSTANCE.getMicQueue().isInMicQueue(uid));
    }

    /** The last channel's multi-mic list does not follow the user into the next channel. */
    @Test
    public void theNextChannelStartsWithAnEmptyMultiMic() {
        long uid = signIn("13900000004");
        ChannelApi.INSTANCE.joinChannel(5000, 5001);
        answer();
        // The multi-mic push is built by hand and given straight to the mic queue, without any
        // server step.
        SessMicEvent.ETSessMicPush2MutiMic push = new SessMicEvent.ETSessMicPush2MutiMic();
        push.isMutiMicListChanged = true;
        push.mutiMicList.add(uid);
        ChannelApi.INSTANCE.getMicQueue().onUpdateMaixu(push);
        assertTrue(ChannelApi.INSTANCE.getMicQueue().isOnMutiMicList(uid));

        // Leaves before the next join, so the check below shows that the leave or the join resets
        // the multi-mic list.
        ChannelApi.INSTANCE.leaveChannel();
        ChannelApi.INSTANCE.joinChannel(6000, 6001);
        answer();

        assertEquals(6000, ChannelApi.INSTANCE.getTopSid());
        assertFalse(ChannelApi.INSTANCE.getMicQueue().isOnMutiMicList(uid));
        assertEquals(0, ChannelApi.INSTANCE.getMicQueue().getMutiMicList().size());
    }

    @Test
    public void aJoinWithoutSignInIsRefusedAndKeepsTheLastChannel() {
        signIn("13900000002");
        ChannelApi.INSTANCE.joinChannel(2000, 2001);
        answer();
        // Logging out makes the next join the unsigned case.
        LoginApi.INSTANCE.logout();

        ChannelApi.INSTANCE.joinChannel(3000, 3001);
        answer();

        // Index 1 is the second event, after "joined 2000/2001", and it carries error id 1.
        assertEquals("refused 3000 err 1", observer.events.get(1));
        assertFalse(ChannelApi.INSTANCE.isInChannel());
        // The refused join still reports the earlier channel's top sid.
        assertEquals(2000, ChannelApi.INSTANCE.getTopSid());
        // the failed join left the channel, so its chat is no longer heard
        ChannelApi.INSTANCE.sendChatMessage(2000, 2001, "lost");
        answer();
        // Still only the join and the refusal: no chat text event was added.
        assertEquals(2, observer.events.size());
    }

    @Test
    public void theNativeCoreJoinsThroughNativeApiAndReadsTheChannelInfo() {
        long uid = signIn("13900000003");
        // Joins with a null password through the native entry point.
        NativeApi.joinChannelWithPwd(4000, 4001, null);
        answer();
        assertTrue(ChannelApi.INSTANCE.isInChannel());
        NativeApi.joinMicqueue();
        answer();
        assertEquals(uid, NativeApi.getMicQueueUidAtPosition(0));
        // Position 1 is empty and reads 0.
        assertEquals(0, NativeApi.getMicQueueUidAtPosition(1));

        byte[] info = NativeApi.getChanneInfo();
        // a little-endian 1, then the marshalled channel info
        assertEquals("[1, 0, 0, 0]", java.util.Arrays.toString(java.util.Arrays.copyOf(info, 4)));
        assertTrue(info.length > 4);
    }
}
