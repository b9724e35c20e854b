/*
 * Drives RecommendMoreActivity's result callbacks directly with three inputs: a result holding two
 * anchors, a null result, and a failure. The list is measured and laid out by hand at 1080 by
 * 1920, so the RecyclerView creates rows that can be read. MyLoadingAnimator's current view is
 * then compared with its empty and fail views. Clicking the fail view's reload must switch the
 * animator back to child 0.
 */
package com.duowan.cydemex.home.recommend;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.main.widget.MyLoadingAnimator;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The full recommend list that the home page's "more" entry opens. */
@RunWith(RobolectricTestRunner.class)
public class RecommendMoreActivityTest {

    @Before
    public void registerTheModels() {
        // Registers and creates the models the screen looks up when it starts.
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        NotificationCenter.INSTANCE.removeAll();
    }

    /** The recommended anchors show by nickname; no list shows the empty view, a failure the fail view, whose reload asks again; the screen closes cleanly. */
    @Test
    public void theRecommendedAnchorsShowOrTheirFailure() {
        ActivityController<RecommendMoreActivity> c = Robolectric.buildActivity(RecommendMoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecommendMoreActivity.class)).setup();
        RecommendMoreActivity more = c.get();
        // The two entries differ in id, nickname and one count. Their other constructor fields are
        // the same.
        Recommend lily = new Recommend(7, "", "", "Lily", 0, 0, 12, 0, "", RecommendItemType.ITEM_RECOMMEND_MORE_SHOW);
        Recommend rose = new Recommend(8, "", "", "Rose", 0, 0, 30, 0, "", RecommendItemType.ITEM_RECOMMEND_MORE_SHOW);
        // Hands the result straight to the screen's callback instead of going through a request.
        more.onRecommendResult(new RecommendData(Arrays.asList(lily, rose), 1));
        ShadowLooper.idleMainLooper();
        RecyclerView list = more.findViewById(R.id.recycler_view);
        // A measure and layout pass makes the RecyclerView create its visible rows, so
        // getChildAt(0) returns the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first row shows the first anchor's nickname.
        assertEquals("Lily", ((TextView) list.getChildAt(0).findViewById(R.id.content_title)).getText().toString());

        MyLoadingAnimator loading = more.findViewById(R.id.new_recommend_list);
        // A null result must switch the animator to its empty view.
        more.onRecommendResult(null);
        assertEquals(loading.getEmptyView(), loading.getCurrentView());
        // A failure must switch it to the fail view.
        more.onQueryFail();
        assertEquals(loading.getFailView(), loading.getCurrentView());
        loading.getFailView().findViewById(R.id.mainListFailureReload).performClick();
        // After reload the animator must be back on its first child.
        assertEquals(0, loading.getDisplayedChild());
        // Runs the screen through pause, stop and destroy; the test fails if any of them throws.
        c.pause().stop().destroy();
    }
}
