/*
 * Opens the live dialog through LiveDialogManager on a FragmentActivity and checks the
 * RecyclerView it shows under the tag liveDialog. The grid is measured and laid out by hand at
 * 1080 by 1920, because findViewHolderForAdapterPosition returns holders only for laid-out
 * positions. Hiding through the same manager must remove the fragment again.
 */
package com.yy.love.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.love.live.btn.StartMatchBtn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import livedialog.LiveDialogManager;

/** The anchor's live dialog: a four-column grid of the live controls, the match button included. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveDialogTest {

    @Test
    public void opensWithTheLiveControlsInAFourColumnGrid() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveDialogManager manager = new LiveDialogManager();
        manager.showLiveDialog(activity.getSupportFragmentManager());
        // Idling lets the show complete before the fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("liveDialog");
        assertTrue(shown instanceof LiveDialog);
        // The fragment's root view is the grid itself.
        RecyclerView grid = (RecyclerView) shown.getView();
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // open, down, four play types and, with an activity to host it, the match panel.
        assertEquals(7, grid.getAdapter().getItemCount());

        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Position 6 is the seventh and last item, the one holding the match button.
        RecyclerView.ViewHolder last = grid.findViewHolderForAdapterPosition(6);
        assertTrue(((ButtonAdapter.ButtonViewHolder) last).buttonContainer.getChildAt(0) instanceof StartMatchBtn);

        // Hiding works by the same tag, so after idling the lookup returns null.
        manager.hideLiveDialog(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("liveDialog"));
    }
}
