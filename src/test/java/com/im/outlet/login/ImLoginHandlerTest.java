/*
 * Checks that a login handler bound to the main looper routes each message by its what id to one
 * of its overridden callbacks, taking the callback's arguments from the Object[] in obj. The
 * anonymous subclass records only the status and online callbacks in a shared list, and the rest
 * are empty overrides. The test first asks which ids the handler accepts, then posts two messages.
 * It idles the main looper so both are dispatched, then compares the recorded calls in order.
 */
package com.im.outlet.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.Message;

import com.im.protocol.login.ImLoginEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The IM core's notifications reach the login handler's marked callbacks by message id, with the
 * posted values as arguments; ids it has no callback for are declined.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImLoginHandlerTest {

    @Test
    public void notificationsReachTheMarkedCallbacks() {
        // Written by the handler's callbacks and read by the final assertion, so each entry's
        // position records dispatch order.
        final List<String> calls = new ArrayList<>();
        // Binding to the main looper means messages run only when that looper is idled below, not
        // inside sendMessage.
        ImLoginHandler handler = new ImLoginHandler(Looper.getMainLooper()) {
            @Override
            public void onIMLoginStatusChanged(int status) {
                calls.add("status " + status);
            }

            @Override
            public void onIMOnlineStatusChanged(byte status) {
                calls.add("online " + status);
            }

            @Override
            public void onSyncServerTime(long serverTime) {
            }

            @Override
            public void onIMLogout() {
            }

            @Override
            public void onUploadLogReq(String fileName, int count) {
            }

            @Override
            public void onUploadLogReq2(String fileName, String keyStr, String url, int maxConnection,
                                        int flag, String tipMsg, String extendInfo, int retryCount) {
            }

            @Override
            public void onImTerminalInfoNotify(Collection<ImLoginEvent.ImTerminalInfo> infos) {
            }

            @Override
            public void onImWriteLog(String content) {
            }
        };
        // 30001 is the id the status callback answers to, as the expected "status 2" shows; 12345
        // has no callback and is declined.
        assertTrue(handler.canHandleMessage(30001));
        assertFalse(handler.canHandleMessage(12345));

        Message msg = handler.obtainMessage();
        msg.what = 30001;
        // A one-element array carries the single argument; the boxed int 2 comes back as "status
        // 2".
        msg.obj = new Object[]{2};
        handler.sendMessage(msg);
        Message online = handler.obtainMessage();
        online.what = 30002;
        // The cast makes the element a Byte so it matches the byte parameter of the online
        // callback, which prints it as 1.
        online.obj = new Object[]{(byte) 1};
        handler.sendMessage(online);
        // Without this idle both messages stay queued and the list stays empty.
        shadowOf(Looper.getMainLooper()).idle();

        // Both callbacks fired once each, in the order the messages were sent.
        assertEquals("[status 2, online 1]", calls.toString());
    }
}
