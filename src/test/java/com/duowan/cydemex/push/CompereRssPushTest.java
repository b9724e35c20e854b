package com.duowan.cydemex.push;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.duowan.cydemex.engagement.ClassicRoomTestBase;
import com.duowan.yylove.main.MainActivity;
import com.ixrozo.model.SwitchManager;
import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.thirdparty.ThirdPartyPushType;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A live room's push (PushReceiver's JY_LIVE) is notified; its tap, handed on by the splash to the main screen, takes the signed-in user into the room. */
public class CompereRssPushTest extends ClassicRoomTestBase {

    public CompereRssPushTest() {
        super("13800000355");
    }

    @Test
    public void aLiveRoomPushTapEntersTheRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SwitchManager.INSTANCE.switchPush(true);
        String live = "{\"msg_type\":\"JY_LIVE\",\"msg\":\"live now\",\"sid\":7350,\"ssid\":7351}";
        NotificationDispatcher.getInstance().dispactherMsg(app, ThirdPartyPushType.PUSH_TYPE_YYPUSH,
                new JSONObject().put("msgid", 44).put("payload", live));
        idle();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        Intent tap = shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();

        main = Robolectric.buildActivity(MainActivity.class, new Intent(tap).setClass(app, MainActivity.class)).setup();
        joinAfterTheMicTip(7350);
    }
}
