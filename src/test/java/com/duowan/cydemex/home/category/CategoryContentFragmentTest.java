/*
 * Checks that a CategoryContentFragment for tab 3 reacts only to RxBus content events carrying its
 * own tab id. The fragment is added to a bare FragmentActivity. The test then posts three rooms
 * for tab 3, one room for tab 4, and no rooms for tab 3. After each post it reads the list's item
 * count and the visibility of the list and the no-data page.
 */
package com.duowan.cydemex.home.category;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.duowan.cydemex.R;
import com.duowan.cydemex.home.category.data.CategoryData;
import com.duowan.yylove.home.category.event.DiscoverCallback_OnDiscoverContentResult_EventArgs;
import com.yy.mobile.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** One home category tab, as the category module's pager makes it: its rooms arrive for its own tab id only. */
@RunWith(RobolectricTestRunner.class)
public class CategoryContentFragmentTest {

    /**
     * Builds a result with count rooms numbered from 1, where room i has sid 100+i, ssid 200+i and
     * nick "Room" + i. A count of 0 gives an empty list.
     */
    private static CategoryData rooms(int count) {
        List<CategoryData.ListBean> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            CategoryData.ListBean room = new CategoryData.ListBean();
            room.setSid(100 + i);
            room.setSsid(200 + i);
            room.setNick("Room" + i);
            list.add(room);
        }
        CategoryData data = new CategoryData();
        data.setList(list);
        return data;
    }

    /** The tab's rooms show under the header; another tab's answer changes nothing; an empty answer shows the no-data page. */
    @Test
    public void theTabShowsItsOwnRoomsOrItsNoDataPage() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        CategoryContentFragment tab = CategoryContentFragment.newInstance(3, false);
        // commitNow attaches the fragment synchronously, so getView is non-null just below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper.idleMainLooper();
        RecyclerView list = tab.getView().findViewById(R.id.discoverListView);
        View noData = tab.getView().findViewById(R.id.no_data_page);

        RxBus.getDefault().post(new DiscoverCallback_OnDiscoverContentResult_EventArgs(3, rooms(3)));
        ShadowLooper.idleMainLooper();
        // Three rooms plus the header give four items.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, noData.getVisibility());

        RxBus.getDefault().post(new DiscoverCallback_OnDiscoverContentResult_EventArgs(4, rooms(1)));
        ShadowLooper.idleMainLooper();
        // The answer for tab 4 leaves the count at 4.
        assertEquals(4, list.getAdapter().getItemCount());

        RxBus.getDefault().post(new DiscoverCallback_OnDiscoverContentResult_EventArgs(3, rooms(0)));
        ShadowLooper.idleMainLooper();
        // An empty answer for the tab's own id hides the list and shows the no-data page.
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        host.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
    }
}
