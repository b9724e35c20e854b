/*
 * Two Robolectric tests of the search suggestions. One saves two keys into the SearchModel
 * history, hosts SearchSuggestFragment in a plain FragmentActivity and checks that the history
 * chips come out newest first. The other measures a TagView limited to one line and checks that
 * the overflowing chip is hidden and adds no height.
 */
package com.duowan.cydemex.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.widget.tagview.Tag;
import com.duowan.cydemex.widget.tagview.TagView;
import com.duowan.yylove.search.model.SearchModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The search page's suggestions show the history of searches as chips, the latest first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchSuggestFragmentTest {

    @Test
    public void showsTheSearchHistoryLatestFirst() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        SearchModel model = SearchModel.getInstance();
        // Clearing first keeps keys left by other tests out of the chips; rose is then saved
        // before lily, which makes lily the latest.
        model.clearLocalSearchHistory();
        model.saveLocalSearchHistory("rose");
        model.saveLocalSearchHistory("lily");

        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SearchSuggestFragment fragment = SearchSuggestFragment.Companion.newInstance();
        // commitNow attaches the fragment at once, and the idle runs the work it posted, so the
        // history is bound before the list is read.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = fragment.getView().findViewById(R.id.list_search_living);
        // Measuring and laying out the list makes RecyclerView create its first row, which holds
        // the history TagView.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        TagView history = list.getChildAt(0).findViewById(R.id.tagview_search_history);
        // Exactly two chips means no leftover or duplicate entries; lily, the later save, comes
        // first.
        assertEquals(2, history.getChildCount());
        assertEquals("lily", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("rose", ((TextView) history.getChildAt(1)).getText().toString());
    }

    /** Chips past the maximum line are hidden and add no gap: one line shows only its own height. */
    @Test
    public void aHiddenLineOfChipsAddsNoHeight() {
        TagView tags = new TagView(RuntimeEnvironment.getApplication());
        tags.setMaxLine(1);
        tags.add(new Tag("rose"));
        tags.add(new Tag("lily"));
        tags.measure(View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        assertEquals(View.GONE, tags.getChildAt(1).getVisibility());
        assertEquals(tags.getChildAt(0).getMeasuredHeight(), tags.getMeasuredHeight());
    }
}
