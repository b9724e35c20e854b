/*
 * Checks two sections of the discover fragment, the week-star rank and the rich rank, by feeding a
 * built server answer straight into each section's module and reading the section's RecyclerView.
 * The module is pulled out of the fragment's private mModules list by reflection, so no request
 * goes out. After the list is checked, a click on the section's entrance must start that rank's
 * own activity, which is read back from the host's shadow.
 */
package com.duowan.cydemex.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.discover.draredex.DiscoverWeekRankModule;
import com.duowan.cydemex.discover.draredex.DrareDexActivity;
import com.duowan.cydemex.discover.draredex.DrareDexEntry;
import com.duowan.cydemex.discover.nobility.NobilityGodRichActivity;
import com.duowan.cydemex.discover.richstar.DiscoverRichRankModule;
import com.duowan.cydemex.discover.richstar.RichRankData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The discover page's week-star and rich ranks: the server's entries show, and each section's entrance opens its full rank. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverRanksTest {

    /**
     * Returns the first entry of the fragment's private mModules list that is an instance of the
     * given type, or null when none matches; a null here makes the test fail at its first call on
     * the module.
     */
    private static <T> T module(DiscoverFragment fragment, Class<T> type) throws Exception {
        Field modules = DiscoverFragment.class.getDeclaredField("mModules");
        modules.setAccessible(true);
        for (Object m : (List<?>) modules.get(fragment)) {
            if (type.isInstance(m)) {
                return type.cast(m);
            }
        }
        return null;
    }

    /**
     * Adds a new DiscoverFragment to the host's content view; commitNow makes its view exist on
     * return, and idling the main looper runs whatever the fragment posted while starting.
     */
    private static DiscoverFragment discover(FragmentActivity host) {
        DiscoverFragment fragment = new DiscoverFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /** The week stars show each compere the server lists; the entrance opens the week-star rank. */
    @Test
    public void theWeekStarsShowAndOpenTheirRank() throws Exception {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        DiscoverFragment fragment = discover(host);
        DiscoverWeekRankModule week = module(fragment, DiscoverWeekRankModule.class);
        // Two comperes, uids 1 and 2, stand in for the server's week-star list.
        List<DrareDexEntry.CompereDrareDexBean> comperes = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            DrareDexEntry.CompereDrareDexBean compere = new DrareDexEntry.CompereDrareDexBean();
            compere.setUid(i);
            compere.setNick("Star" + i);
            comperes.add(compere);
        }
        DrareDexEntry entry = new DrareDexEntry();
        entry.setCompereDrareDex(comperes);
        week.onQueryWeekRankDataSuccess(0, entry);
        // A second answer with an empty entry follows; the count of 2 asserted below shows that
        // such an answer leaves the comperes already shown in place.
        week.onQueryWeekRankDataSuccess(0, new DrareDexEntry());
        RecyclerView list = fragment.getView().findViewById(R.id.dis_week_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        fragment.getView().findViewById(R.id.dis_week_enter_action_tv).performClick();
        // The next started activity is read from the host's shadow, so the click must start
        // DrareDexActivity from this host.
        assertEquals(DrareDexActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** The rich rank shows only the top three of what the server lists; its entrance opens the noble rank. */
    @Test
    public void theRichRankShowsTheTopThree() throws Exception {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        DiscoverFragment fragment = discover(host);
        DiscoverRichRankModule rich = module(fragment, DiscoverRichRankModule.class);
        List<RichRankData.ListBean> rank = new ArrayList<>();
        // Five users, uids 1 to 5, so the cut to three can be seen.
        for (int i = 1; i <= 5; i++) {
            RichRankData.ListBean user = new RichRankData.ListBean();
            user.setUid(i);
            user.setNick("Rich" + i);
            rank.add(user);
        }
        RichRankData data = new RichRankData();
        data.setList(rank);
        rich.onQueryRichRankDataSuccess(0, data);
        RecyclerView list = fragment.getView().findViewById(R.id.dis_rich_recycler_view);
        // Five listed, three shown: the section keeps the first three of the server's list.
        assertEquals(3, list.getAdapter().getItemCount());
        fragment.getView().findViewById(R.id.dis_rich_enter_action_tv).performClick();
        assertEquals(NobilityGodRichActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
