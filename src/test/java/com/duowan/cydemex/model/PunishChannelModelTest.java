/*
 * Drives a WatchLiveActivity into a prepared love room channel, then posts punishment pushes on
 * the plugin bus and checks the room's chat and dialog. Setup creates the models and both plugin
 * buses and hooks the host's activity list to this test's application. Teardown destroys a
 * still-live activity, the template life, notifications and the game SDK state, and unhooks the
 * list. Each push is a little-endian frame built by aqPush and wrapped in a Packet under appid
 * 15058. After each post the main looper is idled before the UI is read.
 */
package com.duowan.cydemex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.host.ChannelLinkPreparer;

import com.cydemex.dreamer.chat.FenreNiaChatComponent;
import com.duowan.mobile.basemedia.api.constantdata.LinkChannelConstants;
import com.duowan.mobile.basemedia.channel.prepare.ChannelPrepareHelper;
import com.duowan.mobile.basemedia.channel.prepare.ChannelPrepareInfo;
import com.yy.android.sniper.api.darts.DartsApi;
import com.cydemex.mobile.arch.LiveTemplateLife;
import com.cydemex.mobile.dispatch.RoomTemplateType;
import com.duowan.lovebase.communicate.svc.Packet;
import com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.garvato.core.live.livecore.JoinChannelIntent;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.EventBus;
import com.yy.mobile.util.activity.YYActivityManager;
import com.duowan.cydemex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/** The punishment service's push in a room (appid 15058, the AQ push uri): a flow message shows as a system line in the room's chat, a pop message as a notice over the room. */
@RunWith(RobolectricTestRunner.class)
public class PunishChannelModelTest {
    /**
     * Stays null if the test fails before the activity is built, which the teardown checks.
     */
    private ActivityController<WatchLiveActivity> room;

    @Before
    public void createTheModels() {
        new MainSyncVLModelTask().run();
        // The get calls make both plugin buses exist before the room starts posting on them.
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        // the host's activity list follows this test's application (it registers with the process's first one)
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(YYActivityManager.INSTANCE);
    }

    @After
    public void leave() {
        // An activity that is already destroyed is not driven through pause, stop and destroy
        // again.
        if (room != null && !room.get().isDestroyed()) {
            room.pause().stop().destroy();
        }
        // LiveTemplateLife is a process-wide instance, so its channel state is cleared before the
        // next test.
        LiveTemplateLife.INSTANCE.destroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(YYActivityManager.INSTANCE);
    }

    /**
     * A length-prefixed string: a little-endian 16-bit byte count, then the UTF-8 bytes. For
     * example, "json" becomes six bytes, the count 4 as 04 00 followed by the four letters.
     */
    private static byte[] str(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(2 + b.length).order(ByteOrder.LITTLE_ENDIAN).putShort((short) b.length).put(b).array();
    }

    private static byte[] aqPush(String funcName, String payload) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The body opens with nine zero bytes, written as two little-endian ints and one byte.
        body.write(ByteBuffer.allocate(9).order(ByteOrder.LITTLE_ENDIAN).putInt(0).putInt(0).put((byte) 0).array());
        // The service name, function name, format and payload follow, each one length-prefixed.
        body.write(str("aqService"));
        body.write(str(funcName));
        body.write(str("json"));
        body.write(str(payload));
        // The frame is a 10-byte header, holding the total length (header included), the int
        // 25600231 and the short 200, followed by the body. A 60-byte body therefore gives a
        // length field of 70.
        return ByteBuffer.allocate(10 + body.size()).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(10 + body.size()).putInt(25600231).putShort((short) 200).put(body.toByteArray()).array();
    }

    @Test
    public void aFlowMessageInTheRoomShowsAsASystemLineAndAPopMessageAsANotice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Starting the join intent records the launch that getNextStartedActivity hands back
        // below.
        JoinChannelIntent.of(1041, 2042).setNewTask(true).build().start(app);
        // the host prepares the love room's channel before it joins it
        DartsApi.getDartsNullable(ChannelLinkPreparer.class).initChannelLinkPrepare();
        // The prepare info uses the join intent's top and sub channel ids with the love room's
        // template, and is registered as a friend link channel.
        ChannelPrepareInfo prepared = new ChannelPrepareInfo();
        prepared.topSid = 1041;
        prepared.subSid = 2042;
        prepared.templateId = RoomTemplateType.CydeMexRoom.getTemplateId();
        ChannelPrepareHelper.prepare(LinkChannelConstants.LinkChannelType.FRIEND.ordinal(), prepared);
        // The activity is built from the intent the join started, and setup takes it through
        // create, start and resume.
        room = Robolectric.buildActivity(WatchLiveActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        // Idling lets the room finish joining, and isInChannel must hold before any push is sent.
        assertTrue(LiveTemplateLife.INSTANCE.isInChannel());

        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new Packet(15058,
                aqPush("GPFlowMsg", "{\"sid\":1041,\"ssid\":2042,\"notifymsg\":\"Please keep the room friendly\"}")));
        ShadowLooper.idleMainLooper();

        // The chat sits two fragment levels down: first the activity's first fragment, then that
        // fragment's first child. The chat is the first FenreNiaChatComponent among that child's
        // fragments, and get throws if there is none.
        Fragment template = room.get().getSupportFragmentManager().getFragments().get(0);
        Fragment container = template.getChildFragmentManager().getFragments().get(0);
        FenreNiaChatComponent chat = (FenreNiaChatComponent) container.getChildFragmentManager().getFragments().stream()
                .filter(FenreNiaChatComponent.class::isInstance).findFirst().get();
        ViewGroup lines = (ViewGroup) chat.requireView();
        // The flow message's notifymsg text is expected in the chat view's last child.
        assertEquals("Please keep the room friendly", ((TextView) lines.getChildAt(lines.getChildCount() - 1)).getText().toString());

        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new Packet(15058,
                aqPush("PoPMsg", "{\"title\":\"t\",\"content\":\"Your room is warned\",\"params\":{}}")));
        ShadowLooper.idleMainLooper();
        // The title is checked against the punish tip string resource, not the push's own title
        // field.
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        assertEquals(app.getString(R.string.cydemex_punish_tip), Shadows.shadowOf(notice).getTitle().toString());
        assertEquals("Your room is warned", ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
    }
}
