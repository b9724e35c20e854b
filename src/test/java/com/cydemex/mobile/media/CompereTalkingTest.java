/*
 * Starts the models and both plugin buses, enters the channel lifecycle, then loads the game entry
 * view into a plain activity so the compere mic page is on screen. The game center is given key
 * info naming the compere's uid, and render-volume reports go in through AudioVolumeModel; after
 * each report the main looper is drained and the left mic card's voice view is checked. Teardown
 * destroys the screen and the channel lifecycle and clears notification registrations and the game
 * SDK, because these models and buses are shared objects that outlive the test.
 */
package com.cydemex.mobile.media;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.cydemex.mobile.dispatch.GameEntryDelegate;
import com.duowan.cydemex.R;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.ixrozo.yysdkpackage.AudioVolumeModel;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import lifecycle.LifeCycleProviderFactory;
import com.yy.android.yyloveannotation.LifeCycleProviderType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


/** The media layer's volume reports reach the room's compere mic page: the seated compere's card shows the voice mark while they talk. */
@RunWith(RobolectricTestRunner.class)
public class CompereTalkingTest {

    private ActivityController<FragmentActivity> screen;

    @Before
    public void createTheModels() {
        // Registers the synchronous models, so LoveModelManager can hand out GameCenterModel in
        // seatTheCompere.
        new MainSyncVLModelTask().run();
        // Calling get() on each INSTANCE initialises that plugin bus; the returned value is not
        // used.
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        // the room's channel is entered: its channel models start
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL).onCreate();
    }

    @After
    public void leave() {
        screen.pause().stop().destroy();
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL).onDestroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void theComperesVoiceMarkFollowsTheirVolume() {
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        // The entry is loaded with game type 0, the same game_type the key info in seatTheCompere
        // carries.
        new GameEntryDelegate().reloadEntryView(activity.getLayoutInflater(), container, 0, activity.getSupportFragmentManager(), null);
        // Runs the fragment transactions the entry view queued, so the mic card views exist before
        // findViewById.
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        // Uid 778 is the compere; 901 below stands for any other speaker.
        seatTheCompere(778L);
        View voice = container.findViewById(R.id.mic_card_left_voice);

        // the media layer reports the compere's render volume
        AudioVolumeModel.getInstance().onAudioRenderVolumeInfo(778L, 60);
        // Volume reports reach the view through main-thread work, so every report is followed by
        // draining the looper.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, voice.getVisibility());

        // another speaker's volume leaves the compere's mark alone; the compere falling silent hides it
        AudioVolumeModel.getInstance().onAudioRenderVolumeInfo(901L, 0);
        ShadowLooper.idleMainLooper();
        // Still visible: a report for uid 901 must not touch the compere's mark.
        assertEquals(View.VISIBLE, voice.getVisibility());
        AudioVolumeModel.getInstance().onAudioRenderVolumeInfo(778L, 0);
        ShadowLooper.idleMainLooper();
        // A volume of 0 for the compere hides the mark with INVISIBLE rather than GONE, so the
        // view keeps its place in the card's layout.
        assertEquals(View.INVISIBLE, voice.getVisibility());
    }

    // the game center's key info with the compere seated
    private void seatTheCompere(long compere) {
        // The uid is spliced into the compere_info object of the key info JSON; for 778 the string
        // ends with {"uid":778}}.
        LoveModelManager.getModel(GameCenterModel.class)
                .onReceiveKeyInfo("{\"room_info\":{\"ssid\":58},\"game_type\":0,\"compere_info\":{\"uid\":" + compere + "}}", true);
        ShadowLooper.idleMainLooper();
    }
}
