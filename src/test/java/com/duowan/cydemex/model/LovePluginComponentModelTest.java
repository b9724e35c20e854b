package com.duowan.cydemex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.game.model.OpenGameLoadEvent;

import com.cydemex.mobile.arch.TopComponent;
import com.duowan.cydemex.PluginBus;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A play type change reaches the room's component loading: the model asks the play type's entry point
 * for its fragment actions and GameSdkComponentLoader turns them into the open-game and multi-video
 * layer changes; a repeated report of the same type loads nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LovePluginComponentModelTest {

    @Test
    public void aNewPlayTypeLoadsItsLayersOnceAndTheNextTypeSwitchesThem() {
        LovePluginComponentModel model = new LovePluginComponentModel();
        model.getGameEntryDelegate();
        List<Integer> changes = new ArrayList<>();
        List<Boolean> openGame = new ArrayList<>();
        Disposable relay = model.getGrabLoveTypeChangeRelay().subscribe(pair -> changes.add(pair.getSecond()));
        Disposable bus = PluginBus.INSTANCE.get().observeEvent(OpenGameLoadEvent.class)
                .subscribe(e -> openGame.add(e.isStarted()));

        // 26 is a new multi-video type: its entry point adds the multi-video layer and drops the open game.
        model.changeGameTypeForDreamer(26, -1);
        model.changeGameTypeForDreamer(26, 26);
        assertEquals(26, model.currentGameType());
        assertTrue(TopComponent.pendingMultiVideoEvent.isLoad());

        // 24 is the single video type: the open game comes and the multi-video layer goes.
        model.changeGameTypeForDreamer(24, 26);
        assertFalse(TopComponent.pendingMultiVideoEvent.isLoad());
        relay.dispose();
        bus.dispose();

        assertEquals(List.of(26, 24), changes);
        assertEquals(List.of(false, true), openGame);
    }
}
