/*
 * Checks that the fight layer fills the panel it is told about with action buttons that change
 * with the fight's status. The test adds the component to the seat container, then posts on the
 * plugin bus a FightPanelShowEvent naming a bare FrameLayout as the panel. It then posts status
 * changes and reads the TextViews the component put under cl_opts inside that panel. The looper is
 * idled after the posts so the panel has been filled before it is read.
 */
package com.yy.love.allador.ui;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.duowan.cydemex.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.allador.event.AllaDorStatusChangeEventArgs;
import app.event.args.FightPanelShowEvent;

/** The fight layer puts the fight's actions beside the fight panel, as many as the fight's status allows. */
@RunWith(RobolectricTestRunner.class)
public class GarraTiaComponentTest {

    @Before
    public void createTheModels() {
        // The models and the plugin bus are created before each test, because the component's
        // events travel on that bus.
        new MainSyncVLModelTask().run();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
    }

    @After
    public void dropTheProgramsObservers() {
        // Every observer is dropped, so this test's component does not react to a later test's
        // posts.
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void theActionsFollowTheFightsStatus() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.setId(R.id.zw_love_seat_container);
        // The panel starts empty inside root; the component learns of it only through the
        // FightPanelShowEvent.
        FrameLayout panel = new FrameLayout(activity);
        root.addView(panel);
        activity.setContentView(root);
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.zw_love_seat_container, new GarraTiaComponent()).commitNow();

        com.duowan.yylovemodel.PluginBus.INSTANCE.get().post(new FightPanelShowEvent(panel));
        // The two values go from 0 to 2 here, and the next post continues from 2 to 4.
        com.duowan.yylovemodel.PluginBus.INSTANCE.get().post(new AllaDorStatusChangeEventArgs(0, 2));
        ShadowLooper.idleMainLooper();

        // while the fight runs (status 2): overtime, surrender and a new match
        ViewGroup opts = panel.findViewById(R.id.cl_opts);
        // Three children are counted but only the first two labels are read.
        assertEquals(3, opts.getChildCount());
        assertEquals("加时", ((TextView) opts.getChildAt(0)).getText().toString());
        assertEquals("投降", ((TextView) opts.getChildAt(1)).getText().toString());

        // The cl_opts group found above is read again, and after this change it holds 2 children.
        com.duowan.yylovemodel.PluginBus.INSTANCE.get().post(new AllaDorStatusChangeEventArgs(2, 4));
        ShadowLooper.idleMainLooper();

        // after it (status 4): once more and a new match
        assertEquals(2, opts.getChildCount());
        assertEquals("再来一局", ((TextView) opts.getChildAt(0)).getText().toString());
    }
}
