/*
 * Builds a RankPager inside a bare activity, fills it through initAllPager with tab titles and
 * page views, and inspects the SlidingTabLayout and ViewPager it contains. One test taps the
 * second tab and expects the pager, the tab layout and the change listener all to move to page 1.
 * The other gives one title for two pages and expects the adapter to be left empty.
 */
package com.duowan.yylove.rank;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.duowan.yylove.R;
import com.duowan.yylove.common.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RankPagerTest {

    @Test
    public void tabsFollowThePagesAndATapTurnsThePager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The pager is never added to the activity's window; findViewById searches its own view
        // tree.
        RankPager<View> pager = new RankPager<>(activity);
        final List<Integer> selected = new ArrayList<>();
        pager.setTabChangeListener(new TabChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        pager.initAllPager(Arrays.asList("week", "total"), Arrays.asList(new View(activity), new View(activity)));

        SlidingTabLayout tabs = pager.findViewById(R.id.tab_layout);
        ViewPager viewPager = pager.findViewById(R.id.rank_view_pager);
        assertEquals(2, tabs.getTabCount());
        assertEquals("total", tabs.getTitleView(1).getText().toString());

        // Clicking the title view simulates a tap. The listener should then get exactly one
        // selection, 1, so the initial page 0 is not reported through it.
        tabs.getTitleView(1).performClick();
        assertEquals(1, viewPager.getCurrentItem());
        assertEquals(Arrays.asList(1), selected);
        assertEquals(1, tabs.getCurrentTab());
    }

    @Test
    public void titlesThatDontMatchThePagesAreIgnored() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RankPager<View> pager = new RankPager<>(activity);
        // One title against two views leaves the adapter empty rather than partly filled.
        pager.initAllPager(Arrays.asList("only one"), Arrays.asList(new View(activity), new View(activity)));
        ViewPager viewPager = pager.findViewById(R.id.rank_view_pager);
        assertEquals(0, viewPager.getAdapter().getCount());
    }
}
