/*
 * Checks the path from NotificationDispatcher to the app's broadcast receiver. Set-up swaps the
 * manifest's receiver for a recording subclass listening on the action derived from the app key.
 * Each test hands the dispatcher a message, a click or a token, idles the main looper so the
 * broadcast is delivered, then compares the recorded lines.
 */
package com.yy.pushsvc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;

import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.report.PushTokenState;
import com.yy.pushsvc.thirdparty.ThirdPartyPushType;
import com.yy.pushsvc.util.AppPackageUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** What a push channel delivers reaches the app's push receiver (YYPushMsgBroadcastReceiver). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushReceiverTest {

    /** The app's side of the receiver: what it was handed. */
    static class AppReceiver extends YYPushMsgBroadcastReceiver {
        /**
         * Each callback appends one line in delivery order, and the tests compare those strings
         * exactly, so each override's format is part of the assertions.
         */
        final List<String> got = new ArrayList<>();

        @Override
        public void onPushMessageReceived(long msgID, byte[] content, Context context, int channelid) {
            // Decodes content with the platform default charset; for example a Huawei message
            // gives "msg 101 {"cmd":"IMChat"} 2".
            got.add("msg " + msgID + " " + new String(content) + " " + channelid);
        }

        @Override
        public void onTokenReceived(String pushType, byte[] content, boolean isThirdParty, Context context) {
            // isThirdParty is true for the vivo token and false for the own yypush token in the
            // tests below.
            got.add("token " + pushType + " " + new String(content) + " " + isThirdParty);
        }

        @Override
        public void onNotificationClicked(long msgID, byte[] content, Context context, int channel) {
            got.add("click " + msgID + " " + new String(content) + " " + channel);
        }
    }

    private Application app;
    private AppReceiver receiver;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the test's receiver stands for the app's: the manifest's own (com.duowan.cydemex.push.PushReceiver) goes
        for (org.robolectric.shadows.ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            // Only receivers of that exact class are unregistered; any others stay in place.
            if (registered.getBroadcastReceiver().getClass().getName().equals("com.duowan.cydemex.push.PushReceiver")) {
                app.unregisterReceiver(registered.getBroadcastReceiver());
            }
        }
        receiver = new AppReceiver();
        // Listens on the action that CommonHelper derives from the app's key, which is where the
        // dispatched broadcasts arrive.
        app.registerReceiver(receiver, new IntentFilter(CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(app))));
    }

    private static JSONObject message(long msgId, String payload) throws Exception {
        // Builds the JSON body handed to the dispatcher: the given msgid, a fixed pushid of 7, and
        // the payload string.
        return new JSONObject().put("msgid", msgId).put("pushid", 7).put("payload", payload);
    }

    @Test
    public void aChannelMessageReachesTheAppOnce() throws Exception {
        // The first dispatch of id 101 reports true. The second, with the same id, must not add a
        // second delivery, as the size check of 1 shows.
        assertTrue(NotificationDispatcher.getInstance().dispactherMsg(app, ThirdPartyPushType.PUSH_TYPE_HUAWEI, message(101, "{\"cmd\":\"IMChat\"}")));
        NotificationDispatcher.getInstance().dispactherMsg(app, ThirdPartyPushType.PUSH_TYPE_HUAWEI, message(101, "{\"cmd\":\"IMChat\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, receiver.got.size());
        // The Huawei type arrives at the receiver as channel 2.
        assertEquals("msg 101 {\"cmd\":\"IMChat\"} 2", receiver.got.get(0));
    }

    @Test
    public void aMessageWithoutIdOrPayloadIsNotDispatched() throws Exception {
        // A zero msgid, an empty payload and a body that is not JSON are each refused with false,
        // and nothing reaches the receiver.
        assertFalse(NotificationDispatcher.getInstance().dispactherMsg(app, "JiGuang", message(0, "x")));
        assertFalse(NotificationDispatcher.getInstance().dispactherMsg(app, "JiGuang", message(102, "")));
        assertFalse(NotificationDispatcher.getInstance().dispactherMsg(app, "JiGuang", "not json"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(receiver.got.isEmpty());
    }

    @Test
    public void aTappedNotificationReachesTheApp() throws Exception {
        // The click body goes in as a JSON string under the "ClickedNotificationMsgID" key and
        // arrives as a click on channel 4 for the Umeng type.
        NotificationDispatcher.getInstance().dispatcherNotification(app, "ClickedNotificationMsgID", ThirdPartyPushType.PUSH_TYPE_UMENG, message(103, "p").toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("click 103 p 4", receiver.got.get(0));
    }

    @Test
    public void aVendorTokenIsHandedToTheAppAndKept() {
        NotificationDispatcher.getInstance().dispatcherToken(app, ThirdPartyPushType.PUSH_TYPE_VIVO, "reg-1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("token vivo reg-1 true", receiver.got.get(0));
        // Besides the broadcast, the vendor token is stored in PushTokenState under its type name
        // "vivo".
        assertEquals("reg-1", PushTokenState.getInstance().getThirdpartToken("vivo"));
    }

    @Test
    public void theOwnTokenGoesToTheRegisteredCallbackOnce() {
        final List<String> tokens = new ArrayList<>();
        YYPushToken.getInstance().register(new YYPushToken.IYYPushTokenCallback() {
            @Override
            public void onSuccess(String token) {
                tokens.add(token);
            }
        });
        NotificationDispatcher.getInstance().dispatcherToken(app, ThirdPartyPushType.PUSH_TYPE_YYPUSH, "yy-1");
        // Dispatches the same own token a second time to check that the callback still fires only
        // once.
        NotificationDispatcher.getInstance().dispatcherToken(app, ThirdPartyPushType.PUSH_TYPE_YYPUSH, "yy-1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tokens.size());
        assertEquals("yy-1", tokens.get(0));
        // The own yypush token also reaches the app's receiver, flagged as not third-party.
        assertEquals("token yypush yy-1 false", receiver.got.get(0));
    }
}
