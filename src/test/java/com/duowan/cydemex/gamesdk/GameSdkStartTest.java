package com.duowan.cydemex.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.channel.event.MicStateListener;
import app.channel.event.ShowSkillListener;
import app.event.args.SendGiftEvent;
import app.gameapi.GameApi;
import app.gameapi.SubOnlineCountHolder;
import channelinfo.OnlineCountEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.EventBus;

import com.duowan.cydemex.LiveTemplateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

/**
 * The room plug-in's start loads the game SDK: GameApi holds the host's APIs, the games' toasts show
 * and the room's bus events reach the games.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSdkStartTest {

    @After
    public void tearDown() {
        LiveTemplateManager.INSTANCE.unInit();
    }

    @Test
    public void theStartHandsTheHostApisToTheGameSdk() {
        // earlier tests hand GameApi hosts of their own: the host unloads the game SDK and the
        // plug-in entry's init (PluginEntryPoint.init) loads it again
        GameSdkHelper.INSTANCE.release();
        GameSdkHelper.INSTANCE.init();
        GameSdkHelper.INSTANCE.start();
        assertTrue(GameApi.INSTANCE.getUiApi() instanceof DreamerUiApiImpl);
        assertTrue(GameApi.INSTANCE.getMultiLiveApi() instanceof MultiLiveApiImpl);

        GameApi.INSTANCE.getUiApi().toast("game over", Toast.LENGTH_LONG);
        ShadowLooper.idleMainLooper();
        assertEquals("game over", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        List<SubOnlineCountHolder> counts = new ArrayList<>();
        EventBus.getInstance().observeEvent(SubOnlineCountHolder.class).subscribe(counts::add);
        EventBus.getDefault().post(new OnlineCountEvent(12, new TreeMap<>()));
        ShadowLooper.idleMainLooper();
        assertEquals(12, counts.get(0).getOnlineCount());
    }

    /** Loads the game SDK again (earlier tests hand GameApi hosts of their own) and opens a room to it. */
    private static FragmentActivity openRoom() {
        GameSdkHelper.INSTANCE.release();
        GameSdkHelper.INSTANCE.init();
        GameSdkHelper.INSTANCE.start();
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameSdk.INSTANCE.onActivityCreated(room);
        return room;
    }

    /** A room fragment that hears what the game SDK hands on to the room. */
    public static class RoomListener extends Fragment implements ShowSkillListener, MicStateListener {
        final List<String> heard = new ArrayList<>();

        @Override
        public void onShowGetSkill(boolean isCurrentLeftTeam, int skill, long duration) {
            heard.add("skill " + isCurrentLeftTeam + " " + skill + " " + duration);
        }

        @Override
        public void onMicStateInfoEventArgs(int status) {
            heard.add("mic " + status);
        }
    }

    /** The bus hands a dragon gift (plugin bus) on as the skill the sender's team got (a left team's 66 is skill 3), and the own mic's state to the room's listening fragments, through the live room listener GameApi finds. */
    @Test
    public void theBusHandsTheDragonGiftsSkillAndTheMicStateToTheRoom() {
        FragmentActivity room = openRoom();
        RoomListener listener = new RoomListener();
        room.getSupportFragmentManager().beginTransaction().add(listener, "listener").commitNow();
        try {
            ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new SendGiftEvent("\u5bcc\u8d35\u6a59\u961f", 66));
            EventBus.getDefault().post(new micstate.ChannelStatusEvent(2));
            ShadowLooper.idleMainLooper();
            assertEquals(Arrays.asList("skill true 3 6000", "mic 2"), listener.heard);
        } finally {
            GameSdk.INSTANCE.onActivityDestroy();
        }
    }

    /** What a game's confirm answered. */
    private static com.cydemex.gameapi.service.ConfirmDialogCallback answers(List<String> heard) {
        return new com.cydemex.gameapi.service.ConfirmDialogCallback() {
            @Override
            public void onOk() {
                heard.add("ok");
            }

            @Override
            public void onCancel() {
                heard.add("cancel");
            }
        };
    }

    /** A game's confirm (the room panels' DialogHelper) shows over the room with its labels, and its buttons answer the game; with no room open none shows. */
    @Test
    public void aGamesConfirmShowsOverTheRoomAndItsButtonsAnswer() {
        openRoom();
        List<String> heard = new ArrayList<>();
        try {
            app.ui.DialogHelper.showConfirmDialog("Leave the round?", "Leave", "Stay", answers(heard));
            android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Leave the round?", shadowOf(dialog).getMessage().toString());
            assertEquals("Stay", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            app.ui.DialogHelper.showConfirmDialog("Leave the round?", "Leave", "Stay", answers(heard));
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(Arrays.asList("ok", "cancel"), heard);
        } finally {
            GameSdk.INSTANCE.onActivityDestroy();
        }
        ShadowAlertDialog.reset();
        app.ui.DialogHelper.showConfirmDialog("Leave the round?", "Leave", "Stay", answers(heard));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }
}
