package com.yy.love.allador.component;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cydemex.dreamer.host.ZwTopComponent;
import com.cydemex.mobile.arch.loadconfig.ComponentsConfigLoadManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.model.LovePluginComponentModel;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.love.midatia.component.ZwPkExtraControlComponent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * A play type change loads the play's sidebar (location 10 of its entry point's components) into the room's top layer:
 * the fight's for play type 7, the team PK's for play type 2.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtraControlSidebarTest {

    private final ActivityController<FragmentActivity> room = Robolectric.buildActivity(FragmentActivity.class);

    @After
    public void closeTheRoom() {
        room.pause().stop().destroy();
        ComponentsConfigLoadManager.INSTANCE.reset();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void theFightLoadsItsSidebar() throws InterruptedException {
        ZwTopComponent top = openTheRoomWithPlayType(7);
        assertTrue(loadedInto(top, ZwFightExtraControlComponent.class) instanceof ZwFightExtraControlComponent);
    }

    @Test
    public void theTeamPkLoadsItsSidebar() throws InterruptedException {
        ZwTopComponent top = openTheRoomWithPlayType(2);
        assertTrue(loadedInto(top, ZwPkExtraControlComponent.class) instanceof ZwPkExtraControlComponent);
    }

    private ZwTopComponent openTheRoomWithPlayType(int playType) {
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        FragmentActivity activity = room.setup().get();
        ZwTopComponent top = new ZwTopComponent();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, top).commitNow();
        ComponentsConfigLoadManager.INSTANCE.reset();
        LovePluginComponentModel model = LovePluginComponentModel.getInstance();
        model.getGameEntryDelegate();
        top.onLiveTemplateCreate(null);
        model.startLoadLazyComponent();
        model.changeGameTypeForDreamer(playType, -1);
        return top;
    }

    private static Fragment loadedInto(ZwTopComponent top, Class<?> type) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Fragment found = top.getChildFragmentManager().findFragmentById(R.id.cydemex_extra_control_area);
            if (type.isInstance(found)) {
                return found;
            }
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return top.getChildFragmentManager().findFragmentById(R.id.cydemex_extra_control_area);
    }
}
