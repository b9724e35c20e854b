/*
 * Calls PushJgReceiver's callbacks directly and collects their effects at two ends: a token
 * callback set on the callback manager, and an app-side broadcast receiver registered for the
 * app-key action. The main looper is idled before the assertions so that posted work and broadcast
 * delivery have run. setUp installs both listeners and tearDown removes them, because the callback
 * manager is one process-wide instance.
 */
package com.yy.pushsvc.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;

import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.YYPushCallBackManager;
import com.yy.pushsvc.YYPushMsgBroadcastReceiver;
import com.yy.pushsvc.YYPushToken;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.NotificationMessage;

/** What the JiGuang SDK hands to the manifest's PushJgReceiver: its registration id and a tapped notification reach the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushJgReceiverTest {

    private Application app;
    /**
     * Each entry records one call as text, so a whole sequence of deliveries can be compared in a
     * single assertion.
     */
    private final List<String> got = Collections.synchronizedList(new ArrayList<String>());
    private final List<String> tokens = Collections.synchronizedList(new ArrayList<String>());
    private final YYPushMsgBroadcastReceiver receiver = new YYPushMsgBroadcastReceiver() {
        @Override
        public void onTokenReceived(String pushType, byte[] content, boolean isThirdParty, Context context) {
            got.add("token " + new String(content));
        }

        @Override
        public void onNotificationClicked(long msgID, byte[] content, Context context, int channel) {
            got.add("clicked " + msgID + " " + new String(content));
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The filter's action is built from the app key; broadcasts sent with that action reach
        // this receiver.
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
        // The callback manager is a singleton, so a callback left in place would feed later tests'
        // tokens into this test's list.
        YYPushCallBackManager.getInstance().setPushTokenCallBack(null);
        app.unregisterReceiver(receiver);
    }

    @Test
    public void theRegistrationIdAndATappedNotificationReachTheApp() throws Exception {
        PushJgReceiver jiguang = new PushJgReceiver();
        // An empty registration id comes first; the assertions show it produces neither a token
        // nor an app broadcast.
        jiguang.onRegister(app, "");
        jiguang.onRegister(app, "jg-1");
        NotificationMessage tapped = new NotificationMessage();
        // The extras JSON carries msgid, pushid and payload. The click the app hears carries msgid
        // 2501 and only the payload string, not the whole JSON.
        tapped.notificationExtras = new JSONObject().put("msgid", 2501).put("pushid", 7).put("payload", "{\"cmd\":\"Room\"}").toString();
        jiguang.onNotifyMessageOpened(app, tapped);
        shadowOf(Looper.getMainLooper()).idle();

        // The token callback gets the id prefixed with the channel name and a colon, while the app
        // broadcast gets the bare id.
        assertEquals(Collections.singletonList("jpush:jg-1"), tokens);
        assertEquals(Arrays.asList("token jg-1", "clicked 2501 {\"cmd\":\"Room\"}"), got);
    }
}
