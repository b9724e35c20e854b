/*
 * Sets up a party with play type 8 and seats the signed-in user. It builds a bare activity with a
 * container, loads the game entry into it, creates the party business model and feeds it a
 * key-info packet placing the user at a given position. It then fires the start-live event and
 * gives the video controller a fake six-video layout. Advancing the main looper lets the
 * component's later recheck run before the camera background's visibility, drawable and layout
 * params are checked. Setup loads the models and both plugin buses and signs in. Teardown clears
 * the layout, destroys the activity, logs out, drops observers and releases the game SDK.
 */
package com.fenvalor.sylevel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.gameapi.ServiceRegistry;
import app.live.DrawPosition;
import app.live.MultiVideoViewParams;
import app.proto.KeyInfo2;
import app.proto.KeyInfoErrorResult;
import app.proto.ProtoEnvelope;
import app.proto.VideoDatingGuest;

import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel;
import com.cydemex.gameapi.SvcApp;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.model.LovePluginComponentModel;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.google.protobuf.nano.MessageNano;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.bizmodel.login.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import packet.PacketBuilder;
import selsara.SelsaRaController;

/**
 * In the party (play type 8), a seated guest who goes live gets the camera background on the video position of
 * the own seat (the seat area layer adds SyleVelSeatAreaComponent on the start of the live); it waits for the
 * host's video layout before it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SyleVelSeatAreaComponentTest {
    /**
     * Stays null until openThePartySeatedAt runs, which is why teardown checks it.
     */
    private ActivityController<FragmentActivity> screen;

    @Before
    public void signInWithTheModels() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        SignIn.byPhone("13800000142");
    }

    @After
    public void leaveTheParty() {
        SelsaRaController video = DartsApi.getDartsNullable(SelsaRaController.class);
        // Resets the layout to null so the next test starts with no known video layout, as the
        // first check of the first test needs.
        if (video != null) video.setMultiVideoViewParams(null);
        if (screen != null) screen.pause().stop().destroy();
        LoginApi.INSTANCE.logout();
        NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void goingLiveOnTheThirdSeatShowsItsCameraBackgroundOnceTheVideoLayoutIsKnown() {
        // Positions count from 0, so 2 is the third seat.
        FragmentManager fragments = openThePartySeatedAt(2);

        ServiceRegistry.getEventListener().onStartLive(fragments);
        idle();
        View cameraBackground = screen.get().findViewById(R.id.sylevel_camera_bg);
        // the host has not laid out the videos yet: nothing shows, the component asks again later
        assertEquals(View.GONE, cameraBackground.getVisibility());

        DartsApi.getDartsNullable(SelsaRaController.class).setMultiVideoViewParams(new Layout());
        // Advances time by 800 ms so the component's delayed recheck runs and finds the layout; a
        // retry delay longer than that would fail this test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));

        assertEquals(View.VISIBLE, cameraBackground.getVisibility());
        // The drawable is chosen by seat: seat index 2 gives the index2 background.
        assertEquals(R.drawable.cydemex_sylevel_camera_bg_index2, shadowOf(cameraBackground.getBackground()).getCreatedFromResId());
    }

    /** On the first seat the camera background gives up the item margin on its outer side (configBackground's inset). */
    @Test
    public void theFirstSeatsCameraBackgroundIsInsetByTheItemMargin() {
        FragmentManager fragments = openThePartySeatedAt(0);
        ServiceRegistry.getEventListener().onStartLive(fragments);
        Layout layout = new Layout();
        // Replaces seat 0's position before the layout is handed over, so the asserts below
        // compare against this position's own getters.
        layout.setDrawPosition(0, new DrawPosition(360, 480, 20, 0, 0, 1f, 1f, 1f, 0f));
        DartsApi.getDartsNullable(SelsaRaController.class).setMultiVideoViewParams(layout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));

        View cameraBackground = screen.get().findViewById(R.id.sylevel_camera_bg);
        assertEquals(R.drawable.cydemex_sylevel_camera_bg_index1, shadowOf(cameraBackground.getBackground()).getCreatedFromResId());
        // Worked through: the background keeps the seat's width, grows by one margin in height and
        // moves one margin left. With margin m, height = seat height + m and leftMargin = seat x -
        // m.
        int margin = (int) cameraBackground.getResources().getDimension(R.dimen.cydemex_seat_camera_item_bg_margin);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cameraBackground.getLayoutParams();
        DrawPosition seat = layout.getVideoPosition(0);
        assertTrue(margin > 0);
        assertEquals(seat.getWidth(), params.width);
        assertEquals(seat.getHeight() + margin, params.height);
        assertEquals(seat.getX() - margin, params.leftMargin);
    }

    private FragmentManager openThePartySeatedAt(int position) {
        // setup takes the activity through create, start and resume.
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        // The container becomes the content view so the game entry has a parent to inflate into.
        activity.setContentView(container);
        FragmentManager fragments = activity.getSupportFragmentManager();
        LovePluginComponentModel room = LovePluginComponentModel.getInstance();
        room.getGameEntryDelegate().reloadEntryView(activity.getLayoutInflater(), container, 8, fragments, null);
        // Adds the entry's fragments now instead of on a later frame, so the start-live event can
        // find them.
        fragments.executePendingTransactions();
        idle();

        SyleVelLiveBusinessModel party = SyleVelLiveBusinessModel.getInstance();
        // The model is created with its own lifecycle provider before it receives any packet.
        party.onCreate(party.getLifeCycleProvider());
        room.changeGameTypeForDreamer(8, -1);
        VideoDatingGuest me = new VideoDatingGuest();
        // The signed-in user's uid marks this guest as the user, so getMyPosition reports its
        // position.
        me.uid = LoginManager.getUid();
        me.position = position;
        KeyInfo2 keyInfo = new KeyInfo2();
        keyInfo.guests = new VideoDatingGuest[]{me};
        ProtoEnvelope envelope = new ProtoEnvelope();
        // The same uri 500 is set in the envelope and given to PacketBuilder.
        envelope.uri = 500;
        envelope.keyInfoResult = new KeyInfoErrorResult();
        envelope.keyInfoResult.child = keyInfo;
        party.onReceive(SvcApp.VideoDating.getAppid(), new PacketBuilder().build(500, MessageNano.toByteArray(envelope)));
        idle();
        // A uid above 0 confirms the sign-in in setup took effect.
        assertTrue(me.uid > 0);
        assertEquals(position, party.getMyPosition());
        return fragments;
    }

    /** The host's multi-video layout: six videos of 360 x 480 in two rows. */
    private static final class Layout implements MultiVideoViewParams {
        private final DrawPosition[] positions = new DrawPosition[6];

        Layout() {
            for (int i = 0; i < positions.length; i++) {
                // Three videos per row: index i sits in column i % 3 and row i / 3, so index 4
                // lands at x 360, y 480.
                positions[i] = new DrawPosition((i % 3) * 360, 360, 480, (i / 3) * 480, i, 1f, 1f, 1f, 0f);
            }
        }

        @Override public int getDrawPositionCount() { return positions.length; }
        @Override public DrawPosition getVideoPosition(int orderPosition) { return positions[orderPosition]; }
        @Override public void setDrawPosition(int index, DrawPosition position) { positions[index] = position; }
        /**
         * Adding is ignored and the bitmap is always null; the component only reads positions.
         */
        @Override public void addDrawPosition(DrawPosition position) { }
        @Override public DrawPosition[] getDrawPosition() { return positions; }
        @Override public DrawPosition getDefaultPosition() { return positions[0]; }
        @Override public Bitmap getBitmap() { return null; }
        @Override public void setBitmap(Bitmap bitmap) { }
    }

    private static void idle() {
        // Runs every task already queued on the main looper without moving the clock, so delayed
        // tasks stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
