/*
 * Puts a DiscoverFragment into a bare FragmentActivity and feeds it block results directly through
 * onQueryBlockResult, with no server call. With one block, it lays the RecyclerView out at a fixed
 * size so a card view is created. It then reads the card's texts, clicks it, and checks the
 * started intent's class and BLOCK_TYPE extra. With an empty list, it checks that the blocks root
 * turns invisible.
 */
package com.duowan.cydemex.discover;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.discover.block.BlockDetailsActivity;
import com.duowan.cydemex.discover.block.DiscoverBlockData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    /** A block the server lists shows as a card with its title and players; a tap opens its details. */
    @Test
    public void blockCardOpensItsDetails() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        DiscoverFragment fragment = new DiscoverFragment();
        // commitNow attaches the fragment at once, so its view exists before results are fed to
        // it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        DiscoverBlockData block = new DiscoverBlockData();
        // The id 2 must come back as the BLOCK_TYPE extra of the started intent.
        block.setId(2);
        block.setTitle("Turntable");
        block.setPlayers(5);
        fragment.onQueryBlockResult(true, Collections.singletonList(block));
        RecyclerView list = fragment.getView().findViewById(R.id.dis_play_recycler_view);
        // A RecyclerView creates child views only on layout, so it is measured and laid out at
        // 1080 by 1920 before getChildAt(0) is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.discover_play_root).getVisibility());

        View card = list.getChildAt(0);
        assertEquals("Turntable", ((TextView) card.findViewById(R.id.tv_block_title)).getText().toString());
        // The player count 5 followed by the card's fixed suffix text.
        assertEquals("5人在玩", ((TextView) card.findViewById(R.id.tv_block_second_title)).getText().toString());
        card.performClick();
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(BlockDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The default 0 is returned when the extra is missing, so an absent extra fails this
        // check.
        assertEquals(2, next.getIntExtra("BLOCK_TYPE", 0));
    }

    /** An empty refresh hides the blocks section but keeps its space. */
    @Test
    public void emptyRefreshHidesTheBlocks() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        DiscoverFragment fragment = new DiscoverFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The result is applied right after the commit, with no looper idle in between.
        fragment.onQueryBlockResult(true, Collections.<DiscoverBlockData>emptyList());
        assertEquals(View.INVISIBLE, fragment.getView().findViewById(R.id.discover_play_root).getVisibility());
    }
}
