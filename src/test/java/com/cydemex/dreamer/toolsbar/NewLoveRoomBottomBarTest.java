/*
 * Builds the newer love-room bottom component through its wrapper and adds it to a fragment
 * activity. It then changes the play type through LovePluginComponentModel and checks two effects.
 * The host channel navigation in the ServiceLocator must report RoomGameType(26, 26), and the love
 * room's menu fetcher must give two row-one actions. setUp creates the models. The teardown
 * destroys the activity and clears NotificationCenter observers, so the models made here stop
 * reacting in later tests.
 */
package com.cydemex.dreamer.toolsbar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.cydemex.dreamer.host.NewLoveRoomBottomComponent1;
import com.cydemex.dreamer.host.NewLoveRoomBottomComponent1Wrapper;
import com.duowan.cydemex.model.LovePluginComponentModel;
import com.duowan.mobile.dispatcher.model.RoomType;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.dreamer.bottomsheet.ui.RoomFetcherFactory;
import com.yy.mobile.plugin.fennero.core.config.RoomGameType;
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.NewChannelBottomComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.channel.api.ChannelNavigationApi;
import services.ServiceLocator;

/** The newer love-room bottom bar (NewLoveRoomBottomComponent1, a listed component, made by its wrapper): a play type change reaches the room's navigation once and hands the room menu the love room's fetcher. */
@RunWith(RobolectricTestRunner.class)
public class NewLoveRoomBottomBarTest {
    /**
     * Held as a controller rather than an activity, so close can drive pause, stop and destroy.
     */
    private ActivityController<FragmentActivity> activity;

    @Before
    public void createTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void close() {
        activity.pause().stop().destroy();
        // the models the test made stop hearing the program's notifications
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void aPlayTypeChangeReachesTheRoomsNavigationAndMenu() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup();
        NewLoveRoomBottomComponent1 bar = (NewLoveRoomBottomComponent1) new NewLoveRoomBottomComponent1Wrapper().createInstance(null);
        // commitNow attaches the bar synchronously, so it is in place before the play type
        // changes.
        activity.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, bar).commitNow();

        LovePluginComponentModel model = LovePluginComponentModel.getInstance();
        // The return value is discarded. The getter is called only so that whatever it sets up
        // exists before the type change.
        model.getGameEntryDelegate();
        // The type is given as 26 with -1 as the second value. The check below expects both fields
        // of the resulting RoomGameType to be 26.
        model.changeGameTypeForDreamer(26, -1);
        // Idling lets posted work carry the change to the bar and the navigation.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast fails with ClassCastException unless the ServiceLocator holds the host
        // navigation.
        NewChannelBottomComponent.HostChannelNavigation navigation = (NewChannelBottomComponent.HostChannelNavigation) ServiceLocator.get(ChannelNavigationApi.class);
        assertEquals(new RoomGameType(26, 26), navigation.getRoomGameType());
        // The love room's fetcher now gives two row-one actions for this activity.
        assertEquals(2, RoomFetcherFactory.INSTANCE.get(RoomType.ROOM_LOVE).fetchRowOneActions(activity.get()).size());
    }
}
