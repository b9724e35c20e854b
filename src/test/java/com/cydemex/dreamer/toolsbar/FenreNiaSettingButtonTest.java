/*
 * Tests the tool bar "more" button against the game center model's idea of who the compere is.
 * setUp creates the models, swaps the love model manager's data channel for an in-memory link that
 * records each outgoing svc request, and signs in. The teardown destroys any room activity, puts
 * back an SvcDataChannel, logs out and clears NotificationCenter observers, so later tests start
 * clean. tapWithCompere feeds the model key info that names the compere, builds the room, clicks
 * the button and returns the newest dialog. The tests then read that dialog's list entries.
 */
package com.cydemex.dreamer.toolsbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListAdapter;

import androidx.fragment.app.FragmentActivity;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.android.yyloveannotation.ChannelState;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.svc.SvcDataRequest;
import datachannel.ChannelStateListener;
import datachannel.DataChannel;
import datachannel.DataRecvListener;
import datachannel.DataRequest;
import datachannel.EntJsonListener;
import intercept.SvcDataChannel;

/** The room tool bar's "more" button: the compere's menu offers going off live and the fight, and its off-live entry asks the game center. */
@RunWith(RobolectricTestRunner.class)
public class FenreNiaSettingButtonTest {
    /** The svc link: it keeps what the models send. */
    private final List<SvcDataRequest> sent = new ArrayList<>();
    /**
     * getConnectState always reports STATE_READY. init, unInit and the listener setters do
     * nothing, so no reply ever comes back. sendRequest casts each payload to SvcDataRequest, so a
     * payload of any other type throws ClassCastException.
     */
    private final DataChannel link = new DataChannel() {
        @Override
        public ChannelState getConnectState() {
            return ChannelState.STATE_READY;
        }

        @Override
        public void init() {
        }

        @Override
        public void unInit() {
        }

        @Override
        public void sendRequest(DataRequest req) {
            sent.add((SvcDataRequest) req.getPayload());
        }

        @Override
        public void setOnConnectStateChange(ChannelStateListener listener) {
        }

        @Override
        public void setOnDataRecvListener(DataRecvListener listener) {
        }

        @Override
        public void setOnEntConnectStateChange(EntJsonListener listener) {
        }
    };
    /**
     * Stays null until tapWithCompere builds the room, which is why leave checks it first.
     */
    private ActivityController<FragmentActivity> room;

    @Before
    public void signIn() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        // The recording link goes in before sign-in, so requests sent while signing in are
        // recorded as well.
        LoveModelManager.getInstance().setDataChannel(link);
        SignIn.byPhone("13800000131");
    }

    @After
    public void leave() {
        if (room != null) room.pause().stop().destroy();
        // Puts a real SvcDataChannel back so later tests do not inherit the recording link.
        LoveModelManager.getInstance().setDataChannel(new SvcDataChannel());
        LoginApi.INSTANCE.logout();
        // Clears the observers that the models created here registered, so they stop reacting in
        // other tests.
        NotificationCenter.INSTANCE.removeAll();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The room's compere is the given user; the button sits in the room and is tapped: the menu it opens. */
    private AlertDialog tapWithCompere(long compere) {
        // The key info sets ssid 55, game type 0 and the compere's uid. It is fed in before the
        // button exists, so the button reads the compere that was just set.
        LoveModelManager.getModel(GameCenterModel.class)
                .onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":0,\"compere_info\":{\"uid\":" + compere + "}}", true);
        room = Robolectric.buildActivity(FragmentActivity.class).setup();
        FenreNiaSettingButton button = new FenreNiaSettingButton(room.get());
        room.get().setContentView(button);
        button.performClick();
        idle();
        // Takes the most recently shown dialog and casts it to AlertDialog. If the click showed
        // nothing, this is whatever dialog was shown last, or null.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theComperesOffLiveEntrySendsTheOfflineRequest() {
        AlertDialog menu = tapWithCompere(LoginApi.INSTANCE.getUid());
        ListAdapter entries = menu.getListView().getAdapter();
        // The compere sees exactly two entries: the off-live entry first and the fight entry
        // second.
        assertEquals(2, entries.getCount());
        assertEquals("下播", entries.getItem(0).toString());
        assertEquals("乱斗", entries.getItem(1).toString());

        // Clicks the off-live entry. Idling lets any posted work send its request.
        shadowOf(menu.getListView()).performItemClick(0);
        idle();
        // Other requests may already be in the list from sign-in, so the check uses anyMatch on
        // the game center appid and uri 110 instead of a count.
        assertTrue(sent.stream().anyMatch(r -> r.getAppid() == SvcApp.GameCenter.getAppid() && r.getUri() == 110));
    }

    @Test
    public void aGuestsMenuHasNoCompereEntries() {
        // uid + 1 is never the signed-in user, so the menu is built for a guest and has no
        // entries.
        AlertDialog menu = tapWithCompere(LoginApi.INSTANCE.getUid() + 1);
        assertEquals(0, menu.getListView().getAdapter().getCount());
    }
}
