/*
 * Enters WatchLiveActivity with a chosen gameType extra and inspects which fragments the
 * ZwMainSceneContainer inside its template adds. enter builds the activity, idles the main looper
 * and walks the fragment tree down to the container, then returns the container's child manager,
 * which the tests query by container id. @Before creates the models and both PluginBus instances;
 * @After destroys the activity, the template life with its models, the notification observers and
 * the game SDK.
 */
package com.cydemex.dreamer.mainscene;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cydemex.mobile.media.video.CydeMexCompereMicPageComponent;
import com.duowan.cydemex.R;
import com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.love.midatia.view.component.PKComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** A room's template applies the main scene (the decorator the start registers): its container loads the entered play type's entry view. */
@RunWith(RobolectricTestRunner.class)
public class ZwMainSceneContainerTest {

    private ActivityController<WatchLiveActivity> room;

    @Before
    public void createTheModels() {
        new MainSyncVLModelTask().run();
        // The returned buses are dropped; the calls are made only so that both buses are obtained
        // before the room opens.
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
    }

    @After
    public void leaveTheRoom() {
        room.destroy();
        // the room's channel is left too, as the program does on leaving: its models (created by the room's start) are destroyed
        com.cydemex.mobile.arch.LiveTemplateLife.INSTANCE.destroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void theContainerLoadsTheEnteredPlayTypesEntryView() {
        Bundle args = new Bundle();
        // Play type 2 puts the compere mic page in the video container and the PK component in the
        // seat container.
        args.putInt("gameType", 2);

        FragmentManager entry = enter(args);

        assertTrue(entry.findFragmentById(R.id.zw_love_video_container) instanceof CydeMexCompereMicPageComponent);
        assertTrue(entry.findFragmentById(R.id.zw_love_seat_container) instanceof PKComponent);
    }

    @Test
    public void aVideoFightRoomLoadsTheFightsEntryAndItsCores() {
        Bundle args = new Bundle();
        // Play type 19 uses the second seat container and also sets the business core's guest core
        // to a FightGuestCore.
        args.putInt("gameType", 19);

        FragmentManager entry = enter(args);

        assertTrue(entry.findFragmentById(R.id.zw_love_seat_container2) instanceof com.yy.love.multi.allador.view.EvdaNexBusinessComponent);
        assertTrue(com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel.getInstance().getBusinessCore()
                .getMMultiLoveBusinessGuestCore() instanceof guest.FightGuestCore);
    }

    @Test
    public void aRoomEnteredWithNoPlayTypeLoadsNoEntryView() {
        // An empty bundle carries no gameType, and the container then adds no fragment at all.
        FragmentManager entry = enter(new Bundle());

        assertTrue(entry.getFragments().isEmpty());
    }

    /** The host's watch-live screen shows the room's template with the room's arguments; its container applies the main scene the start registered. */
    private FragmentManager enter(Bundle args) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WatchLiveActivity.class).putExtras(args);
        room = Robolectric.buildActivity(WatchLiveActivity.class, intent).setup();
        // Runs the transactions the setup posted, so the fragment tree exists before it is walked.
        ShadowLooper.idleMainLooper();

        // The walk takes the first fragment at each of these two levels to be the template and
        // then the room container.
        Fragment template = room.get().getSupportFragmentManager().getFragments().get(0);
        Fragment roomContainer = template.getChildFragmentManager().getFragments().get(0);
        // The container is found by type among the room container's children; get() fails the test
        // if there is none.
        ZwMainSceneContainer container = (ZwMainSceneContainer) roomContainer.getChildFragmentManager().getFragments().stream()
                .filter(ZwMainSceneContainer.class::isInstance).findFirst().get();
        return container.getChildFragmentManager();
    }
}
