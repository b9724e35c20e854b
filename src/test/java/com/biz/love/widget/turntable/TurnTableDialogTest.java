package com.biz.love.widget.turntable;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.biz.love.widget.turntable.view.TurnTableView;
import com.duowan.cydemex.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The punishment turntable shown as a result: the prize drawn lights its cell of the ring and its
 * description is shown, with the centre cell fixed in the middle of the grid.
 */
@RunWith(RobolectricTestRunner.class)
public class TurnTableDialogTest {

    @Test
    public void resultLightsTheDrawnPrizeOnTheRing() {
        List<TurnTableView.TurnTableItem> prizes = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            prizes.add(new TurnTableView.TurnTableItem("p" + i, "", "d" + i));
        }
        TurnTableDialog.setTableItems(prizes);
        TurnTableDialog dialog = TurnTableDialog.newInstance();
        Bundle args = new Bundle();
        args.putBoolean("IS_SHOW_RESULT", true);
        args.putInt("TURNTABLE_START_INDEX", 3);
        dialog.setArguments(args);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.show(activity.getSupportFragmentManager(), "turntable");
        activity.getSupportFragmentManager().executePendingTransactions();

        View table = dialog.getView();
        ViewGroup grid = table.findViewById(R.id.content);
        assertEquals(9, grid.getChildCount());
        // prize 3 is the fourth step of the ring 0,1,2,5,8,7,6,3: grid cell 5
        for (int cell = 0; cell < 9; cell++) {
            int expected = cell == 5 ? View.VISIBLE : View.INVISIBLE;
            assertEquals("cell " + cell, expected, grid.getChildAt(cell).findViewById(R.id.sel).getVisibility());
        }
        assertEquals("d3", ((TextView) table.findViewById(R.id.desc)).getText().toString());
        TurnTableDialog.clearTableItems();
    }

    /** A punishment list of nine or more items draws slot 8, one past the ring: the table still shows. */
    @Test
    public void aDrawnIndexPastTheRingStillShowsTheTable() {
        List<TurnTableView.TurnTableItem> prizes = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            prizes.add(new TurnTableView.TurnTableItem("p" + i, "", "d" + i));
        }
        TurnTableDialog.setTableItems(prizes);
        TurnTableDialog dialog = TurnTableDialog.newInstance();
        Bundle args = new Bundle();
        args.putBoolean("IS_SHOW_RESULT", true);
        args.putInt("TURNTABLE_START_INDEX", 8);
        dialog.setArguments(args);
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            dialog.show(activity.getSupportFragmentManager(), "turntable");
            activity.getSupportFragmentManager().executePendingTransactions();

            assertEquals(9, ((ViewGroup) dialog.getView().findViewById(R.id.content)).getChildCount());
        } finally {
            TurnTableDialog.clearTableItems();
        }
    }

    /** The punishment's remaining time, posted on the room plugin's bus while the turntable shows, shows under the ring. */
    @Test
    public void theRemainingTimePostedOnThePluginBusShowsOnTheTable() {
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        org.robolectric.android.controller.ActivityController<FragmentActivity> room = Robolectric.buildActivity(FragmentActivity.class).setup();
        TurnTableDialog dialog = TurnTableDialog.newInstance();
        dialog.show(room.get().getSupportFragmentManager(), "turntable");
        room.get().getSupportFragmentManager().executePendingTransactions();
        try {
            app.live.relay.PluginEventBridge.INSTANCE.post(new countdown.RemainTimeTip("惩罚剩余 25s"));
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            assertEquals("惩罚剩余 25s", ((TextView) dialog.getView().findViewById(R.id.time_tip)).getText().toString());
        } finally {
            // the punishment's end clears the tip
            app.live.relay.PluginEventBridge.INSTANCE.post(new countdown.RemainTimeTip(""));
            room.pause().stop().destroy();
        }
    }
}
