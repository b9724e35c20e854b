/*
 * Feeds a canned server answer to the discover tabs request and checks that DiscoverPresenter
 * hands the parsed tabs to its view. ServerAnswers is installed for each test and removed after
 * it. The presenter is detached first in teardown, so it stops listening before the server and
 * observers are taken down.
 */
package com.duowan.yylove.discover;

import static org.junit.Assert.assertEquals;

import com.duowan.cydemex.common.httputil.ServerAnswers;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The older discover page's presenter asks the app's DiscoverModel (made by the launch's model list) for the tabs. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverPresenterTest {

    private ServerAnswers server;
    private DiscoverPresenter presenter;
    private final List<DiscoverPresenter.TabData> shown = new ArrayList<>();

    @Before
    public void createTheModels() throws Exception {
        new MainSyncVLModelTask().run();
        server = ServerAnswers.install();
    }

    @After
    public void closeThePage() throws Exception {
        if (presenter != null) presenter.onDetachView();
        server.uninstall();
        NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void theTabsTheServerListsReachTheView() throws Exception {
        // Two tabs in server order: Hot with id 3, then New with id 5.
        server.answer("/mobile/mobile_discover_label", "{\"status\":0,\"list\":[{\"id\":3,\"name\":\"Hot\"},{\"id\":5,\"name\":\"New\"}]}");
        presenter = new DiscoverPresenter(new DiscoverView() {
            @Override public void onTabInit(List<DiscoverPresenter.TabData> tabDatas) { shown.clear(); shown.addAll(tabDatas); }
            @Override public void onDiscoverResult() { }
            @Override public void onQueryFail() { }
        });

        presenter.initTab();
        // The answer arrives off the main thread, so the loop sleeps and drains the main looper
        // until two tabs show or about 30 seconds (3000 rounds of 10 ms) pass.
        for (int i = 0; i < 3000 && shown.size() < 2; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(2, shown.size());
        assertEquals("Hot", shown.get(0).tabName);
        assertEquals(5, shown.get(1).tabId);
    }
}
