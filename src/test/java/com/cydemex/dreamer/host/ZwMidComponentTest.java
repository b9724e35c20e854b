/*
 * Checks that ZwMidComponent passes a clear-screen call on to those of its child fragments that
 * implement ChannelClearContract.ChannelClearable. The layer is added to a Robolectric
 * FragmentActivity, three children are added under tags, and after onChannelClear the tags that
 * Clearable recorded in its static LOG are compared. Because LOG is static, @Before empties it as
 * well as creating the models, and @After destroys the activity and clears the notification
 * observers.
 */
package com.cydemex.dreamer.host;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The room's middle layer (ZwMidComponent, a listed component, made by its wrapper): it passes a clear-screen to the child parts that can clear. */
@RunWith(RobolectricTestRunner.class)
public class ZwMidComponentTest {
    private ActivityController<FragmentActivity> activity;

    public static class Clearable extends Fragment implements ChannelClearContract.ChannelClearable {
        /**
         * Static, so every Clearable instance appends to the same list; getTag() gives the tag
         * each was added under.
         */
        static final List<String> LOG = new ArrayList<>();

        @Override
        public void onChannelClear() {
            LOG.add(getTag());
        }
    }

    @Before
    public void createTheModels() {
        new MainSyncVLModelTask().run();
        Clearable.LOG.clear();
    }

    @After
    public void close() {
        activity.pause().stop().destroy();
        // the models the test made stop hearing the program's notifications
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void aClearScreenReachesTheLayersClearableParts() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup();
        ZwMidComponent layer = new ZwMidComponentWrapper().newComponent(new Bundle());
        activity.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, layer).commitNow();
        // A plain Fragment sits between the two clearables, so the expected "[seat, chat]" shows
        // it is skipped while the other two keep their order.
        layer.getChildFragmentManager().beginTransaction()
                .add(new Clearable(), "seat").add(new Fragment(), "plain").add(new Clearable(), "chat").commitNow();

        layer.onChannelClear();

        assertEquals("[seat, chat]", Clearable.LOG.toString());
    }
}
