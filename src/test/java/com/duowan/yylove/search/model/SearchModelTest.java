package com.duowan.yylove.search.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.widget.tagview.Tag;
import com.duowan.yylove.search.pref.HisSearchPref;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The search history: the last ten keys, newest first, kept per account and cleared on demand. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchModelTest {

    @Test
    public void keepsTheLastTenSearchesNewestFirst() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        SearchModel model = SearchModel.getInstance();
        // the model outlives earlier tests' applications: an account switch, as a sign-in makes it, binds its storage to this one's
        model.onLoginSuccess(LoginApi.INSTANCE.getUid() + 1);
        model.onLoginSuccess(LoginApi.INSTANCE.getUid());
        model.clearLocalSearchHistory();
        for (int i = 1; i <= 12; i++) {
            model.saveLocalSearchHistory("key" + i);
        }
        model.saveLocalSearchHistory("key5");

        // stored for the account: a fresh read of its preferences gives the same ten keys
        List<String> stored = HisSearchPref.instance(LoginApi.INSTANCE.getUid()).loadArray();
        assertEquals(10, stored.size());

        model.getLocalSearchHistory();
        List<Tag> history = model.getMHistoryList();
        assertTrue(model.getMIsShowHistory());
        assertEquals(10, history.size());
        assertEquals("key5", history.get(0).text);
        assertEquals("key12", history.get(1).text);
        assertEquals("key3", history.get(9).text);

        model.clearLocalSearchHistory();
        assertFalse(model.getMIsShowHistory());
        assertTrue(HisSearchPref.instance(LoginApi.INSTANCE.getUid()).loadArray().isEmpty());
    }
}
