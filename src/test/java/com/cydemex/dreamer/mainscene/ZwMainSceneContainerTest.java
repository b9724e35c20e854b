package com.cydemex.dreamer.mainscene;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cydemex.mobile.media.video.CydeMexCompereMicPageComponent;
import com.duowan.cydemex.R;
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

import com.yy.mobile.plugin.fennero.ui.channeltemplate.BottomItemStyle;

/** A room's template applies the main scene (the decorator the start registers): its container loads the entered play type's entry view. */
@RunWith(RobolectricTestRunner.class)
public class ZwMainSceneContainerTest {

    private ActivityController<FragmentActivity> room;

    @Before
    public void createTheModels() {
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
    }

    @After
    public void leaveTheRoom() {
        room.destroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void theContainerLoadsTheEnteredPlayTypesEntryView() {
        Bundle args = new Bundle();
        args.putInt("gameType", 2);

        FragmentManager entry = enter(args);

        assertTrue(entry.findFragmentById(R.id.zw_love_video_container) instanceof CydeMexCompereMicPageComponent);
        assertTrue(entry.findFragmentById(R.id.zw_love_seat_container) instanceof PKComponent);
    }

    @Test
    public void aRoomEnteredWithNoPlayTypeLoadsNoEntryView() {
        FragmentManager entry = enter(new Bundle());

        assertTrue(entry.getFragments().isEmpty());
    }

    /** The host shows the room's template with the room's arguments; the template applies the main scene the start registered. */
    private FragmentManager enter(Bundle args) {
        room = Robolectric.buildActivity(FragmentActivity.class).setup();
        BottomItemStyle template = new BottomItemStyle(null);
        template.setArguments(args);
        room.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, template).commitNow();
        template.getChildFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();

        ZwMainSceneContainer container = (ZwMainSceneContainer) template.getChildFragmentManager().findFragmentById(template.requireView().getId());
        return container.getChildFragmentManager();
    }
}
