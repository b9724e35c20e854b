/*
 * Runs NewMultiVideoUserOffLineAction against a GuestSeatApi stub served through a one-entry Darts
 * factory, then answers its confirmation dialog. The stub reports the user as seated and records
 * leaveSeat in calls. The menu callback records its finished flag in the same list, so the
 * expected list fixes both what happens and in what order: the menu closes with true before the
 * seat is left. The dialog's message is read through android.R.id.message, its positive button is
 * clicked, and the main looper is idled so anything the click posts runs before the assertion.
 */
package com.cydemex.dreamer.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.peiwan.util.GlobleActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import seat.GuestSeatApi;

/** The multi-video "disconnect" menu entry: a seated guest is asked first and leaves the seat on OK. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LeaveSeatActionTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    private class SeatOfMine implements GuestSeatApi {
        public boolean isMeInSeat() { return true; }
        public boolean isGuestInSeat(long uid) { return false; }
        public boolean meIsCompere() { return false; }
        public void leaveSeat() { calls.add("leave"); }
        public boolean isVideoPublish() { return true; }
        public boolean isSupportNoVideoPublish() { return true; }
        public void switchVideoAndAudioPublish() { }
    }

    @Test
    public void seatedGuestConfirmsAndLeaves() {
        GuestSeatApi seat = new SeatOfMine();
        DartsApi.init(new DartsFactory() {
            public String getDartsFactoryName() { return "seat"; }
            // The factory maps GuestSeatApi to the stub, so the action's lookup through DartsApi
            // returns SeatOfMine.
            public Map<Class, Darts> getDartsMap() { return Map.of(GuestSeatApi.class, new Darts<>(false, () -> seat)); }
        });
        // the tracker follows the application it first saw; each test has its own
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(GlobleActivityManager.getLifeCallback());
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The lambda records the finished flag the action passes back when it closes the menu.
        new NewMultiVideoUserOffLineAction().onClick(room, room.getSupportFragmentManager(), finished -> calls.add("menu closed " + finished));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认要退出本场活动？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("menu closed true", "leave"), calls);
    }
}
