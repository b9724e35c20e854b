/*
 * Checks FightResultView's seat binding: it is given a list of FightResultData and fills four
 * fixed seat views by index. A list shorter than four leaves the first seat's name empty. A full
 * list labels each seat and shows the MVP icon only for the one entry marked that way.
 */
package com.yy.love.allador.view.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.playmodel.allador.entity.FightResultData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The fight result panel: four seats filled in order, empty seats labelled, only the MVP badged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FightResultViewTest {

    @Test
    public void fourSeatsFillInOrderAndOnlyTheMvpShowsTheBadge() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FightResultView view = new FightResultView(activity);
        List<FightResultData> seats = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // The entries differ only in the fifth argument, true for index 2 alone, which the
            // loop below expects as the MVP, and in the last one, true for the first two.
            seats.add(new FightResultData(0, "x", null, false, i == 2, android.R.color.white, i < 2));
        }

        // Three entries are not enough: the first seat's name stays empty.
        view.setData(seats.subList(0, 3));
        assertEquals("", name(view, R.id.first_seat));

        view.setData(seats);
        int[] ids = {R.id.first_seat, R.id.second_seat, R.id.third_seat, R.id.fourth_seat};
        for (int i = 0; i < 4; i++) {
            // All four seats show the same label rather than the entries' name x.
            assertEquals("未上座", name(view, ids[i]));
            View mvp = view.findViewById(ids[i]).findViewById(R.id.iv_mvp);
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, mvp.getVisibility());
        }
    }

    private static String name(View root, int seatId) {
        return ((TextView) root.findViewById(seatId).findViewById(R.id.result_name)).getText().toString();
    }
}
