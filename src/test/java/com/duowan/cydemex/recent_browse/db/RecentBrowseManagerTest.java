package com.duowan.cydemex.recent_browse.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The recently browsed hosts, as a room visit records them: ten at most, newest first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecentBrowseManagerTest {

    @Test
    public void keepsTheTenNewestVisitsNewestFirst() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        // earlier tests' room visits stay in the database of the manager they made: this test's own starts empty
        org.robolectric.util.ReflectionHelpers.setStaticField(RecentBrowseManager.class, "instance", null);
        RecentBrowseManager manager = RecentBrowseManager.getInstance();
        long me = LoginApi.INSTANCE.getUid();
        for (long host = 1; host <= 11; host++) {
            manager.saveOrUpdate(manager.genRecentBrowse(me, host, host * 1000));
        }
        // a second visit to a kept host refreshes its time instead of taking a place
        manager.saveOrUpdate(manager.genRecentBrowse(me, 5, 20000));

        List<RecentBrowse> list = manager.queryRecentBrowse(me);
        assertEquals(10, list.size());
        assertEquals(5, list.get(0).hostUid);
        assertEquals(11, list.get(1).hostUid);
        assertEquals(2, list.get(9).hostUid);
    }
}
