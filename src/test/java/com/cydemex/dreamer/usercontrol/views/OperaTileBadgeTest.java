package com.cydemex.dreamer.usercontrol.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The user-control menu tile's badge: hidden for no count, the count itself, and 99+ above 99. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OperaTileBadgeTest {

    @Test
    public void badgeShowsTheCountCappedAt99() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseOperaView tile = new BaseOperaView(activity) {
            @Override
            public void doLogic() {
            }
        };
        assertEquals(View.GONE, tile.getBadge().getVisibility());

        tile.setBadge(5);
        assertEquals(View.VISIBLE, tile.getBadge().getVisibility());
        assertEquals("5", tile.getBadge().getText().toString());

        tile.setBadge(150);
        assertEquals("99+", tile.getBadge().getText().toString());

        tile.setBadge(0);
        assertEquals(View.GONE, tile.getBadge().getVisibility());
    }
}
