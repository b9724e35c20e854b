/*
 * Checks the rich-rank layout of NobilityGodRichActivity: a week's first three users share one top
 * row and each later user gets a row of its own. The page is built from the intent navigateFrom
 * starts, and each week's MyLoadingAnimator is fed through onQueryRichRankDataSuccess directly.
 */
package com.duowan.cydemex.discover.nobility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.discover.richstar.RichRankData;
import com.duowan.cydemex.main.widget.MyLoadingAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The noble/rich ranking page: the first three of a week share the top row, the others get a row each; a week with fewer than three has no top row, and an empty one shows the empty view. */
@RunWith(RobolectricTestRunner.class)
public class NobilityGodRichActivityTest {

    /**
     * Builds count users with uids from 100, nicks rich0, rich1 and on, and values falling from
     * 1000, so the list is already in rank order; count 0 gives an empty list.
     */
    private static RichRankData ranking(int count) {
        List<RichRankData.ListBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            RichRankData.ListBean bean = new RichRankData.ListBean();
            bean.setUid(100 + i);
            bean.setNick("rich" + i);
            bean.setValue(1000 - i);
            list.add(bean);
        }
        RichRankData data = new RichRankData();
        data.setList(list);
        return data;
    }

    @Test
    public void weeksAreLaidOutWithTheTopThreeInOneRow() {
        Activity host = Robolectric.setupActivity(Activity.class);
        // navigateFrom starts the page from the host, and the intent it started is reused to build
        // the page, so the extras it puts in are part of the test.
        NobilityGodRichActivity.navigateFrom(host);
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        NobilityGodRichActivity page = Robolectric.buildActivity(NobilityGodRichActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = page.findViewById(R.id.rank_view_pager);
        MyLoadingAnimator thisWeek = (MyLoadingAnimator) pager.getChildAt(0);
        MyLoadingAnimator lastWeek = (MyLoadingAnimator) pager.getChildAt(1);

        // Index 0 fills the first pager child and index 1 the second.
        page.onQueryRichRankDataSuccess(0, ranking(5));
        page.onQueryRichRankDataSuccess(1, ranking(2));
        // Five users make the top row plus rows for the fourth and fifth: 3 items.
        assertEquals(3, ((RecyclerView) thisWeek.findViewById(com.duowan.cydemex.biz.R.id.recycler_view)).getAdapter().getItemCount());
        // Two users, fewer than three, get no top row: one row each, 2 items.
        assertEquals(2, ((RecyclerView) lastWeek.findViewById(com.duowan.cydemex.biz.R.id.recycler_view)).getAdapter().getItemCount());
        RecyclerView list = thisWeek.findViewById(com.duowan.cydemex.biz.R.id.recycler_view);
        // Lays the list out at 1080 by 1920 so its rows exist as child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // the fourth of the week, on the first normal row
        View fourth = list.getChildAt(1);
        // Rank numbers count from 1, so the user at list index 3, rich3, shows as 4.
        assertEquals("4", ((TextView) fourth.findViewById(R.id.nobility_god_rich_rank_num)).getText().toString());
        assertEquals("rich3", ((TextView) fourth.findViewById(R.id.nobility_god_rich_name)).getText().toString());
        org.junit.Assert.assertTrue(thisWeek.isShowContentView());

        // An empty ranking for a week that had users turns it to the empty view.
        page.onQueryRichRankDataSuccess(1, ranking(0));
        assertSame(lastWeek.getEmptyView(), lastWeek.getCurrentView());
    }
}
