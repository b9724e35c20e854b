package com.cydemex.mobile.beautyfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.camera.LiveCameraController;
import app.message.EnabledHolder;

import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.apt.darts.dreamerloveimpl$$$DartsFactory$$$proxy;
import com.yy.dreamer.plugin.liveanchorapi.BeautyApi;
import com.yy.mobile.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import livecore.DreamerLiveCoreDelegate;

/**
 * The beauty panel of the live menu: it holds the beauty filters that the host's live plugin gives
 * (through the love room's camera controller) while that plugin is active, and tells the room it is
 * enabled.
 */
@RunWith(RobolectricTestRunner.class)
public class LoveBeautifyFilterComponentTest {

    private ActivityController<FragmentActivity> room;
    private boolean pluginActive;
    /**
     * A single instance, so the test can check by identity that the panel attached exactly what
     * BeautyApi returned.
     */
    private final Fragment filters = new Fragment();
    /**
     * Every enabled flag posted while subscribed, in arrival order; the tests read only the last
     * entry.
     */
    private final List<Boolean> enabled = new ArrayList<>();
    private Disposable listening;

    @Before
    public void openTheRoom() {
        // The Darts registry may already be set up by an earlier test; init runs only when
        // LiveCameraController cannot yet be resolved.
        if (DartsApi.getDartsNullable(LiveCameraController.class) == null) {
            DartsApi.init(new dreamerloveimpl$$$DartsFactory$$$proxy());
        }
        // the host's live plugin (a renderer, not rebuilt): whether it is loaded, and its beauty panel
        DartsApi.register(DreamerLiveCoreDelegate.class, () -> pluginActive);
        DartsApi.register(BeautyApi.class, new BeautyApi() {
            @Override
            public void initBeauty() {
            }

            @Override
            public Fragment getCydeMexBeautyComponent() {
                return filters;
            }

            @Override
            public void unInitBeauty() {
            }
        });
        listening = ((EventBus) EventApi.getPluginBus("plugin_cydemex")).register(EnabledHolder.class).subscribe(e -> enabled.add(e.getEnabled()));
        room = Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    @After
    public void leave() {
        room.pause().stop().destroy();
        listening.dispose();
        // Restores the host implementation, so no later test keeps a lambda that reads this test's
        // field.
        DartsApi.register(DreamerLiveCoreDelegate.class, new livecore.HostDreamerLiveCore());
        DartsApi.register(BeautyApi.class, null);
    }

    private LoveBeautifyFilterComponent showThePanel() {
        LoveBeautifyFilterComponent panel = new LoveBeautifyFilterComponent();
        room.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        ShadowLooper.idleMainLooper();
        return panel;
    }

    @Test
    public void thePanelHoldsTheLivePluginsFiltersAndIsEnabled() {
        // Set before the panel is added, since the registered lambda reads this field each time it
        // is called.
        pluginActive = true;
        LoveBeautifyFilterComponent panel = showThePanel();

        // The panel files the BeautyApi fragment under the tag beauty_openlive; assertSame
        // requires that very instance.
        assertSame(filters, panel.getChildFragmentManager().findFragmentByTag("beauty_openlive"));
        assertEquals(Boolean.TRUE, enabled.get(enabled.size() - 1));
        // hideSelf has to post an enabled flag of false; only the newest event is checked.
        panel.hideSelf();
        assertEquals(Boolean.FALSE, enabled.get(enabled.size() - 1));
    }

    @Test
    public void withoutTheLivePluginThePanelHoldsNoFilters() {
        pluginActive = false;
        LoveBeautifyFilterComponent panel = showThePanel();

        // With pluginActive false, nothing sits under that tag.
        assertNull(panel.getChildFragmentManager().findFragmentByTag("beauty_openlive"));
    }
}
