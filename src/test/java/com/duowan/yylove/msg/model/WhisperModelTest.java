/*
 * Drives WhisperModel from the channel SDK's one-to-one text callback and checks both the events
 * it posts on RxBus and the state it keeps. Three whispers from two peers go through the channel
 * observer looked up after onCreate. The test then reads per-peer history, unread totals, recent
 * sessions, a sent message, a read mark and the clear on leaving, in that order, because each step
 * starts from the state the step before it left.
 */
package com.duowan.yylove.msg.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.duowan.cydemex.msg.bean.ImMessage;
import com.duowan.cydemex.msg.notification.WhisperCallbacks_onTextArrived_EventArgs;
import com.duowan.cydemex.msg.repository.ImSession;
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WhisperModelTest {

    @Test
    public void channelWhispersAreKeptPerPeerUntilReadAndClearedOnLeaving() {
        // only this model hears the channel's whispers (earlier tests may leave the app's own registered)
        NotificationCenter.INSTANCE.removeAll();
        // The model is created and onCreate is called before the lookup below, so the channel
        // observer fetched there reaches this model.
        WhisperModel model = new WhisperModel();
        model.onCreate();
        final List<WhisperCallbacks_onTextArrived_EventArgs> arrived = new ArrayList<>();
        Disposable d = RxBus.getDefault().register(WhisperCallbacks_onTextArrived_EventArgs.class)
                .subscribe(arrived::add);
        try {
            ChannelApiCallback.ChannelOneChat channel = NotificationCenter.INSTANCE.getObserver(ChannelApiCallback.ChannelOneChat.class);
            channel.onChannelOneChatText(7L, "ann", "hi");
            channel.onChannelOneChatText(7L, "ann", "are you there");
            channel.onChannelOneChatText(9L, "bob", "hello");

            // Each whisper posts one event, in arrival order, so the third event carries bob's uid
            // 9.
            assertEquals(3, arrived.size());
            assertEquals(9L, arrived.get(2).uid);
            // Two whispers from ann plus one from bob give 3 unread before any read mark.
            assertEquals(3, model.getAllUnreadWhisperMsgCount());
            List<ImMessage> withAnn = model.getMessagesForUser(7L);
            assertEquals(2, withAnn.size());
            assertEquals("are you there", withAnn.get(1).getContent());
            assertFalse(withAnn.get(0).isSendByMe());

            ImMessage sent = model.sendMessageTo(9L, "hi bob");
            assertTrue(sent.isSendByMe());
            List<ImSession> sessions = model.getRecentMessage();
            // Two sessions, one per peer (7 and 9); the message sent to 9 does not add a third.
            assertEquals(2, sessions.size());

            model.markMessageRead(7L);
            // Marking ann's two whispers read leaves only bob's one.
            assertEquals(1, model.getAllUnreadWhisperMsgCount());

            model.quitClear();
            assertEquals(0, model.getRecentMessage().size());
            assertEquals(0, model.getMessagesForUser(9L).size());
        } finally {
            // Disposing the subscription and removing the model keep them from hearing later
            // tests, which share the RxBus and NotificationCenter singletons.
            d.dispose();
            NotificationCenter.INSTANCE.removeObserver(model);
        }
    }
}
