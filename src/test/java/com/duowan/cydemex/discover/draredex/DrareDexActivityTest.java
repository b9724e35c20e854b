/*
 * Drives DrareDexActivity, the two-week week-star page, by calling its V2 query callbacks directly
 * with built entries and reading each week's MyLoadingAnimator in the ViewPager. One test checks a
 * filled week and an empty week, the other a failed week.
 */
package com.duowan.cydemex.discover.draredex;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.main.widget.MyLoadingAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class DrareDexActivityTest {

    /** The week-star page lists one entry per gift of the week it got, and shows the empty view for a week with none. */
    @Test
    public void weekWithStarsIsListedAndAnEmptyWeekShowsTheEmptyView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrareDexActivity.class);
        DrareDexActivity page = Robolectric.buildActivity(DrareDexActivity.class, intent).setup().get();
        // Idling runs the work the activity posted while setting up its pager, so the pager's
        // children exist.
        ShadowLooper.idleMainLooper();
        ViewPager pager = page.findViewById(R.id.rank_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Child 0 is the page the callbacks with index 1 fill, child 1 the page index 0 fills, as
        // the asserts below show.
        MyLoadingAnimator thisWeek = (MyLoadingAnimator) pager.getChildAt(0);
        MyLoadingAnimator lastWeek = (MyLoadingAnimator) pager.getChildAt(1);

        List<DrareDex> stars = new ArrayList<>();
        // One DrareDex, id 7, with empty compere and user lists, so the filled week lists one row.
        stars.add(new DrareDex(7L, Collections.<DrareDexEntry.CompereDrareDexBean>emptyList(),
                Collections.<DrareDexEntry.UserDrareDexBean>emptyList(), null));
        page.onQueryWeekRankDataSuccessV2(1, new DrareDexEntryV2(1, stars));
        // An empty list for index 0 turns child 1, the second page, to its empty view.
        page.onQueryWeekRankDataSuccessV2(0, new DrareDexEntryV2(0, new ArrayList<DrareDex>()));

        RecyclerView list = thisWeek.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertSame(lastWeek.getEmptyView(), lastWeek.getCurrentView());
    }

    /** A week whose query fails shows the failure view with its retry button, not the empty view. */
    @Test
    public void aFailedWeekShowsTheFailureView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrareDexActivity.class);
        DrareDexActivity page = Robolectric.buildActivity(DrareDexActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = page.findViewById(R.id.rank_view_pager);
        MyLoadingAnimator lastWeek = (MyLoadingAnimator) pager.getChildAt(1);

        // A failure for index 0 turns child 1 to its fail view rather than its empty view.
        page.onQueryWeekRankDataFailV2(0);
        assertSame(lastWeek.getFailView(), lastWeek.getCurrentView());
    }
}
