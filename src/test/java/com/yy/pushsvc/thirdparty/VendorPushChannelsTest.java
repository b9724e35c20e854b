/*
 * Calls each vendor receiver's entry points directly and checks what reaches the app through two
 * listeners: a test receiver for the app-key broadcast action and a token callback on the callback
 * manager. setUp swaps the app's own registered receiver for the test one and remembers the push
 * manager's third-party token. tearDown puts the token back and removes both listeners, because
 * the push manager and the callback manager are process-wide. Some tests poll, idling the main
 * looper between short sleeps, until the expected entry shows up.
 */
package com.yy.pushsvc.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.PushDBHelper;
import com.yy.pushsvc.YYPushCallBackManager;
import com.yy.pushsvc.YYPushMsgBroadcastReceiver;
import com.yy.pushsvc.YYPushToken;
import com.yy.pushsvc.receiver.PushJgReceiver;
import com.yy.pushsvc.receiver.PushScreenChangedReceiver;
import com.yy.pushsvc.util.AppPackageUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.CustomMessage;

/** What the vendor channels' SDKs hand to the push service's receivers reaches the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VendorPushChannelsTest {

    /** The app's side: what its push receiver was handed. */
    static class AppReceiver extends YYPushMsgBroadcastReceiver {
        /**
         * A synchronized list that the polling loops read while deliveries add to it; each entry
         * is one call written as text.
         */
        final List<String> got = Collections.synchronizedList(new ArrayList<String>());

        @Override
        public void onPushMessageReceived(long msgID, byte[] content, Context context, int channelid) {
            got.add("msg " + msgID + " " + new String(content) + " " + channelid);
        }

        @Override
        public void onTokenReceived(String pushType, byte[] content, boolean isThirdParty, Context context) {
            got.add("token " + pushType + " " + new String(content));
        }

        @Override
        public void onPushMsgIntercept(long msgID, byte[] content, int channel, int transType, Context context) {
            got.add("intercept " + msgID + " " + new String(content) + " " + channel + " " + transType);
        }

        @Override
        public void onNotificationArrived(long msgID, byte[] content, Context context, int channel) {
            got.add("arrived " + msgID + " " + new String(content) + " " + channel);
        }
    }

    private Application app;
    private AppReceiver receiver;
    private final List<String> tokens = Collections.synchronizedList(new ArrayList<String>());
    /** The vendor receivers keep their token on the push manager, which lives once a process. */
    private byte[] tokenBefore;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        tokenBefore = com.yy.pushsvc.PushMgr.getInstace().getThirdPartyToken();
        // the test's receiver stands for the app's (both would share the receiver's seen-message list)
        for (org.robolectric.shadows.ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            // Only the receiver with that class name is removed; any other registered receivers
            // stay.
            if (registered.getBroadcastReceiver().getClass().getName().equals("com.duowan.cydemex.push.PushReceiver")) {
                app.unregisterReceiver(registered.getBroadcastReceiver());
            }
        }
        receiver = new AppReceiver();
        app.registerReceiver(receiver, new IntentFilter(CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(app))));
        YYPushCallBackManager.getInstance().setPushTokenCallBack(new YYPushToken.IYYPushTokenCallback() {
            @Override
            public void onSuccess(String token) {
                tokens.add(token);
            }
        });
    }

    @After
    public void tearDown() {
        // Restores the token the vendor receivers overwrote, so later tests start from the token
        // they found.
        com.yy.pushsvc.PushMgr.getInstace().setThirdPartyToken(tokenBefore);
        YYPushCallBackManager.getInstance().setPushTokenCallBack(null);
        app.unregisterReceiver(receiver);
    }

    @Test
    public void huaweiTokenReachesTheAppWithItsChannel() {
        PushHuaweiPushReceiver huawei = new PushHuaweiPushReceiver();
        // A null token comes first. Only hw-1 reaches the callback, and the app receiver's first
        // entry is that token with the Huawei channel type.
        huawei.onToken(app, null, new Bundle());
        huawei.onToken(app, "hw-1", new Bundle());
        shadowOf(Looper.getMainLooper()).idle();
        // The callback form is the channel name, a colon and the token, as in huawei:hw-1.
        assertEquals(Collections.singletonList("huawei:hw-1"), tokens);
        assertEquals("token " + ThirdPartyPushType.PUSH_TYPE_HUAWEI + " hw-1", receiver.got.get(0));
    }

    @Test
    public void vivoRegIdReachesTheAppAndAnEmptyOneIsDropped() {
        PushVivoPushReceiver vivo = new PushVivoPushReceiver();
        // The empty id is dropped, leaving one token in the callback and one entry at the app.
        vivo.onReceiveRegId(app, "");
        vivo.onReceiveRegId(app, "vv-1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("vivo:vv-1"), tokens);
        assertEquals(1, receiver.got.size());
    }

    @Test
    public void jpushCustomMessageReachesTheApp() throws Exception {
        CustomMessage message = new CustomMessage();
        message.title = "Hello";
        // The custom message's body is JSON with msgid, pushid and payload. The app's entry must
        // contain message id 2201 followed by the payload text; its kind is not checked.
        message.message = new JSONObject().put("msgid", 2201).put("pushid", 7).put("payload", "{\"cmd\":\"IMChat\"}").toString();
        new PushJgReceiver().onMessage(app, message);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, receiver.got.size());
        assertTrue(receiver.got.get(0), receiver.got.get(0).contains(" 2201 {\"cmd\":\"IMChat\"}"));
    }

    /** OPPO's registration answer: a registered id reaches the app (through the push manager's context); a failure does not. */
    @Test
    public void oppoRegistrationReachesTheApp() throws Exception {
        com.yy.pushsvc.PushMgr mgr = com.yy.pushsvc.PushMgr.getInstace();
        // The OPPO callback is given no context, so the manager's context is set by hand here and
        // put back in finally.
        Context before = mgr.mContext;
        mgr.mContext = app; // as the push manager's init keeps it
        try {
            PushOppoRegisterCallBack oppo = new PushOppoRegisterCallBack();
            // Result code -1 delivers nothing; code 0 with op-1 delivers the token.
            oppo.onRegister(-1, "not registered");
            oppo.onRegister(0, "op-1");
            // Polls for up to about 30 seconds until both the app entry and the token have
            // arrived, idling the main looper each round.
            for (int i = 0; i < 3000 && (receiver.got.isEmpty() || tokens.isEmpty()); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(Collections.singletonList("oppo:op-1"), tokens);
            assertEquals("token " + ThirdPartyPushType.PUSH_TYPE_OPPO + " op-1", receiver.got.get(0));
        } finally {
            mgr.mContext = before;
        }
    }

    /** A Umeng notification message is shown once; the same message id again is filtered out. */
    @Test
    public void umengNotificationShowsOnceAndARepeatIsFiltered() throws Exception {
        com.umeng.message.entity.UMessage message = new com.umeng.message.entity.UMessage();
        message.title = "New guest";
        message.text = "Someone entered your room";
        message.custom = new JSONObject().put("msgid", 2401).put("pushid", 7).put("payload", "{\"cmd\":\"Room\"}").toString();
        PushUmengPushReceiver umeng = new PushUmengPushReceiver();
        // The same message is handled twice, and the shadow manager ends with one notification, so
        // the second call was filtered by its message id.
        umeng.dealWithNotificationMessage(app, message);
        umeng.dealWithNotificationMessage(app, message);

        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<android.app.Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New guest", shown.get(0).extras.getString(android.app.Notification.EXTRA_TITLE));
    }

    /** A message kept back while the screen was off goes to the app once the user unlocks. */
    @Test
    public void userPresentHandsOnTheDelayedMessage() throws Exception {
        // A delayed message with push id 7, message id 2301 and payload later, stamped with the
        // current time.
        new PushDBHelper(app).savePushDelayMsgToDB(new PushDBHelper.PushDelayMsg(7, 2301, "later", System.currentTimeMillis(), 0, 2));
        PushScreenChangedReceiver screen = new PushScreenChangedReceiver(app);
        // Registered with its own filter, so the user-present broadcast below reaches it by
        // broadcast rather than by a direct call.
        app.registerReceiver(screen, PushScreenChangedReceiver.getIntentFilter());
        try {
            app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
            for (int i = 0; i < 3000 && receiver.got.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // The message arrives as a push message on channel 0; reading the delay table
            // afterwards finds nothing left.
            assertEquals(Collections.singletonList("msg 2301 later 0"), receiver.got);
            assertTrue(new PushDBHelper(app).getPushDelayMsg() == null);
        } finally {
            app.unregisterReceiver(screen);
        }
    }
}
