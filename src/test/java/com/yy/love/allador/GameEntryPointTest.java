package com.yy.love.allador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.biz.love.pk.PKAvatar;
import com.cydemex.mobile.dispatch.GameEntryDelegate;
import com.cydemex.mobile.media.video.CydeMexCompereMicPageComponent;
import com.duowan.cydemex.R;
import com.duowan.cydemex.playmodel.allador.AllaDorKeyInfoNotifier;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.love.allador.view.component.FightComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.proto.GuestInfo;
import proto.AllaDorKeyInfo;

/** Play type 7 (the fight): the room's entry delegate lays out the compere page and the fight's seats, which follow the fight's key info. */
@RunWith(RobolectricTestRunner.class)
public class GameEntryPointTest {

    @Before
    public void createTheModels() {
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
    }

    @After
    public void dropTheProgramsObservers() {
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void playTypeSevenSeatsTheGuestsOfBothTeams() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        FragmentManager fragments = activity.getSupportFragmentManager();
        new GameEntryDelegate().reloadEntryView(activity.getLayoutInflater(), container, 7, fragments, null);
        fragments.executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertTrue(fragments.findFragmentById(R.id.zw_love_video_container) instanceof CydeMexCompereMicPageComponent);
        assertTrue(fragments.findFragmentById(R.id.zw_love_seat_container) instanceof FightComponent);

        AllaDorKeyInfo keyInfo = new AllaDorKeyInfo();
        keyInfo.leftGuestInfo = new GuestInfo[]{guest(101L)};
        keyInfo.rightGuestInfo = new GuestInfo[]{guest(0L), guest(202L)};
        AllaDorKeyInfoNotifier.INSTANCE.dispatchKeyInfoChanged(keyInfo);
        ShadowLooper.idleMainLooper();

        // the left team takes seats 1 to 4, the right team seats 5 to 8, in the key info's order
        assertEquals(101L, ((PKAvatar) container.findViewById(R.id.pk_seat1)).getUid());
        assertEquals(0L, ((PKAvatar) container.findViewById(R.id.pk_seat5)).getUid());
        assertEquals(202L, ((PKAvatar) container.findViewById(R.id.pk_seat6)).getUid());
    }

    private static GuestInfo guest(long uid) {
        GuestInfo guest = new GuestInfo();
        guest.uid = uid;
        return guest;
    }
}
