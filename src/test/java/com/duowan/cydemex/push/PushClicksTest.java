package com.duowan.cydemex.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.duowan.cydemex.prelogin.SplashActivity;
import com.duowan.cydemex.push.constant.PushType;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.main.MainActivity;
import com.duowan.yylove.msg.MsgChatActivity;
import com.duowan.yylove.msg.MsgNewFriendActivity;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.yylove.yysdkpackage.im.YYIm;
import com.duowan.yylove.yysdkpackage.sdkadapt.SdkAdapter;
import com.duowan.cydemex.GlobalAppManager;
import com.ixrozo.model.SwitchManager;
import com.duowan.yylove.user.IUserClient_onRequestBasicUserInfo_EventArgs;
import com.duowan.yylove.user.UserInfoModelManager;
import com.yy.mobile.RxBus;
import nativemap.java.Types;
import java.util.Collections;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.thirdparty.ThirdPartyPushType;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Push messages and taps reach the app's PushReceiver (the manifest's receiver) and the main screen's dispatchers. */
@RunWith(RobolectricTestRunner.class)
public class PushClicksTest {

    private Application app;
    private org.robolectric.android.controller.ActivityController<MainActivity> screen;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        if (screen != null) screen.pause().stop().destroy();
        NotificationCenter.INSTANCE.removeAll();
    }

    private static JSONObject message(long msgId, String payload) throws Exception {
        return new JSONObject().put("msgid", msgId).put("payload", payload);
    }

    /** A vendor reports a tapped notification: the receiver opens the splash with the payload, marked as an SDK push. */
    @Test
    public void aTappedVendorNotificationOpensTheSplashWithItsPayload() throws Exception {
        NotificationDispatcher.getInstance().dispatcherNotification(app, "ClickedNotificationMsgID",
                ThirdPartyPushType.PUSH_TYPE_UMENG, message(41, "{\"fromuid\":5006}"));
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(PushType.PushFromSDKReceiver, open.getIntExtra("fromNotificationClicked", 0));
        assertEquals(41, open.getLongExtra("fromNotificationMsgId", 0));
        assertEquals("{\"fromuid\":5006}", open.getStringExtra("fromNotificationPayload"));
    }

    /** A live-room message on the app's own channel becomes a notification while push is switched on, and none while off. */
    @Test
    public void aChannelMessageIsNotifiedOnlyWhilePushIsOn() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String live = "{\"msg_type\":\"JY_LIVE\",\"msg\":\"live now\",\"sid\":88,\"ssid\":89}";
        SwitchManager.INSTANCE.switchPush(false);
        NotificationDispatcher.getInstance().dispactherMsg(app, ThirdPartyPushType.PUSH_TYPE_YYPUSH, message(42, live));
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        SwitchManager.INSTANCE.switchPush(true);
        NotificationDispatcher.getInstance().dispactherMsg(app, ThirdPartyPushType.PUSH_TYPE_YYPUSH, message(43, live));
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(PushType.PUSH_CMD_COMPERE_RSS, tap.getStringExtra("cmd"));
        assertEquals(88, tap.getLongExtra("sid", 0));
        assertEquals(591724544, tap.getIntExtra("notifyId", 0));
    }

    /** The main screen hands an SDK push tap to SDKPushDispatch: an IM push from a user opens the chat with that user. */
    @Test
    public void anImPushTapOpensTheChat() {
        Intent intent = new Intent(app, MainActivity.class)
                .putExtra("fromNotificationClicked", PushType.PushFromSDKReceiver)
                .putExtra("fromNotificationPayload", "{\"fromuid\":5006,\"skiptype\":\"IM\"}");
        screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = screen.get();
        Intent chat = nextStarted(main, MsgChatActivity.class);
        assertEquals(5006, chat.getLongExtra("uid", 0));
    }

    /** A friend request from the IM is notified locally (MsgPushUtils) while push is on; its tap, forwarded to the main screen, goes through LocalPushDisPatch to the new friends. */
    @Test
    public void aFriendRequestIsNotifiedAndItsTapOpensNewFriends() throws Exception {
        com.duowan.yylove.ProgramStart.sdk();
        SwitchManager.INSTANCE.switchPush(true);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        knowTheName(5010L, "Alice");
        GlobalAppManager.getModel(RelationModel.class).onAddBuddyReq(5010L, "Alice", "hello", "");
        ShadowLooper.idleMainLooper();
        Intent tap = null;
        for (Notification shown : shadowOf(manager).getAllNotifications()) {
            Intent saved = shadowOf(shown.contentIntent).getSavedIntent();
            if (saved.getIntExtra("fromNotificationClicked", 0) == PushType.PushFromLocalPush) {
                tap = saved;
            }
        }
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());

        // the splash hands the tap's extras on to the main screen
        Intent forwarded = new Intent(tap).setClass(app, MainActivity.class);
        screen = Robolectric.buildActivity(MainActivity.class, forwarded).setup();
        MainActivity main = screen.get();
        nextStarted(main, MsgNewFriendActivity.class);
    }

    /** A notice names its sender: the user info cache gets the name as the user info answer brings it. */
    private static void knowTheName(long uid, String nick) throws InterruptedException {
        UserInfoModelManager.getPersonBaseInfoFromCache(uid, true);
        Types.SPersonBaseInfo info = new Types.SPersonBaseInfo();
        info.uid = uid;
        info.nickname = nick;
        for (long end = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(30); UserInfoModelManager.getPersonBaseInfoFromCache(uid) == null && System.nanoTime() < end; ) {
            Thread.sleep(20);
            RxBus.getDefault().post(new IUserClient_onRequestBasicUserInfo_EventArgs(Collections.singletonList(info)));
        }
        assertEquals(nick, UserInfoModelManager.getPersonBaseInfoFromCache(uid).nickname);
    }

    private static Intent nextStarted(MainActivity main, Class<?> expected) {
        ShadowLooper.idleMainLooper();
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && expected.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(expected.getSimpleName() + " was not opened");
    }
}
