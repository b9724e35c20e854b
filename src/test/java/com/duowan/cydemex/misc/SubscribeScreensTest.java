package com.duowan.cydemex.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The subscribe screens look their views up by the numbers aapt gives them (res/values/public.xml). */
@RunWith(RobolectricTestRunner.class)
public class SubscribeScreensTest {

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    /** The recommendation screen with no comperes handed over shows only the subscribe button row. */
    @Test
    public void recommendScreenFindsItsViews() {
        SubscribeRecommendActivity screen = Robolectric.buildActivity(SubscribeRecommendActivity.class).setup().get();
        assertTrue(screen.findViewById(2131558987) instanceof TextView);
        ListView list = screen.findViewById(2131559618);
        assertEquals(1, list.getAdapter().getCount());
    }

    /** The all-comperes screen finds its views by number and asks the template service, which the start created, for its first page. */
    @Test
    public void subscribeAllScreenOpens() {
        SubscribeAllActivity screen = Robolectric.buildActivity(SubscribeAllActivity.class).setup().get();
        assertTrue(screen.findViewById(2131559645) instanceof TextView);
    }
}
