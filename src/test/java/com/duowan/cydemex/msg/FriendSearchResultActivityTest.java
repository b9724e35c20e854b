package com.duowan.cydemex.msg;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.msg.data.FriendsSearchData;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.androidlib.util.notification.NotificationCenter;

import nativemap.java.Types;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The friend search hands its results to the result screen, which shows the message title bar
 * above one row per user found, each with the user's nick and id.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendSearchResultActivityTest {

    /** The splash screen's first launch task registers and creates the models the rows read (PersonModel). */
    @Before
    public void createTheModelsAsTheSplashDoes() {
        new MainSyncVLModelTask().run();
    }

    /** The models' observers stay in the process-wide notification centre: later tests start without them. */
    @After
    public void dropTheProgramsObservers() {
        NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void theResultScreenListsWhatTheSearchFound() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FriendsSearchData found = new FriendsSearchData();
        found.uid = 5001;
        found.baseinfo = new Types.SPersonBaseInfo();
        found.baseinfo.nickname = "searched";
        FriendSearchResultActivity.navigateFrom(from, found);

        Intent started = Shadows.shadowOf(from).getNextStartedActivity();
        FriendSearchResultActivity screen = Robolectric.buildActivity(FriendSearchResultActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();

        TextView title = screen.findViewById(R.id.tv_msg_title);
        assertEquals(screen.getString(R.string.msg_friend_search_result_title), title.getText().toString());
        ListView list = screen.findViewById(R.id.lv_friend_search_result);
        assertEquals(1, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("searched", ((TextView) row.findViewById(R.id.friend_nick)).getText().toString());
    }
}
