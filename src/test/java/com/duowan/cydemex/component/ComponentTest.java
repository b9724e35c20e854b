/*
 * Adds a SafeComponent subclass to a FragmentActivity through FragmentUtils and checks what it
 * receives. Seat records each hook in order and implements Ping. A call through
 * NotificationCenter's Ping observer reaches it while it is added and not after
 * FragmentUtils.remove. Its activity field is set while it is added and is null after removal. The
 * second test replaces with two Seats: without force the first one stays, and with force the
 * second takes its place.
 */
package com.duowan.cydemex.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.duowan.lovebase.utils.FragmentUtils;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A room component (a template, the video or the gift animation layer) added to the room the way
 * the room adds it: its view and set-up hooks, its activity and the NotificationCenter callbacks
 * it implements.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ComponentTest {

    /**
     * The test calls this through NotificationCenter.getObserver to see whether an added Seat is
     * reached.
     */
    public interface Ping {
        void ping();
    }

    public static class Seat extends SafeComponent implements Ping {
        /**
         * Hook names in call order; the tests compare its toString.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        protected int getContentViewId() {
            // A framework layout, so the test needs no layout file of its own.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initBeforeView() {
            calls.add("before");
        }

        @Override
        protected void initViews() {
            // Records whether the root view already exists when initViews runs.
            calls.add(mRootView != null ? "views" : "no view");
        }

        @Override
        public void ping() {
            calls.add("ping");
        }
    }

    @Test
    public void anAddedComponentIsSetUpAndHearsItsCallbacksUntilRemoved() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        Seat seat = new Seat();

        FragmentUtils.add(fm, seat, android.R.id.content);
        // Fragment transactions run later unless executed; running them now makes the hooks fire
        // before the ping.
        fm.executePendingTransactions();
        NotificationCenter.INSTANCE.getObserver(Ping.class).ping();

        assertEquals("[before, views, ping]", seat.calls.toString());
        assertSame(activity, seat.mActivity);
        assertSame(seat, fm.findFragmentById(android.R.id.content));

        FragmentUtils.remove(fm, android.R.id.content);
        fm.executePendingTransactions();
        // The same ping after removal must add nothing, so the list below is unchanged.
        NotificationCenter.INSTANCE.getObserver(Ping.class).ping();

        assertEquals("[before, views, ping]", seat.calls.toString());
        assertNull(seat.mActivity);
    }

    @Test
    public void replacingWithTheSameKindKeepsTheShownComponentUnlessForced() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        Seat first = new Seat();
        Seat second = new Seat();

        FragmentUtils.replace(fm, first, android.R.id.content, false);
        fm.executePendingTransactions();
        FragmentUtils.replace(fm, second, android.R.id.content, false);
        fm.executePendingTransactions();
        // With force false, a replacement of the same class leaves the first Seat in place.
        assertSame(first, fm.findFragmentById(android.R.id.content));

        FragmentUtils.replace(fm, second, android.R.id.content, true);
        fm.executePendingTransactions();
        assertSame(second, fm.findFragmentById(android.R.id.content));
        // The forced replacement is attached, so its activity field is set.
        assertNotNull(second.mActivity);
    }
}
