/*
 * Runs MainActivity against ServerAnswers, which returns the canned bodies registered per request
 * path and records each requested URL in server.asked. Each test registers its answers, builds the
 * activity, and takes the home fragment from page 0 of the main pager. It reads the home modules
 * from private fields by reflection. It then polls up to 3000 times at 10 ms, idling the main
 * looper, until the module shows data. Teardown destroys the screen, uninstalls the fake server
 * and drops observers.
 */
package com.duowan.cydemex.home;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.httputil.ServerAnswers;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.home.banner.BannerModule;
import com.duowan.yylove.main.MainActivity;
import com.duowan.yylove.main.widget.SimpleFragmentPagerAdapter;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;

/** The home page asks the server (HomeApi) for its banners when the main screen opens, and shows the ones it lists. */
@RunWith(RobolectricTestRunner.class)
public class HomeServerTest {

    private ServerAnswers server;
    private ActivityController<MainActivity> controller;

    @Before
    public void installTheServer() throws Exception {
        new MainSyncVLModelTask().run();
        // Installed before any activity is built, so the screen's first requests reach the fake.
        server = ServerAnswers.install();
    }

    @After
    public void closeTheMainScreen() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Uninstalls the fake, so its answers don't apply to later tests.
        server.uninstall();
        NotificationCenter.INSTANCE.removeAll();
    }

    /** The items of the hot tab's list (the first tab's), 0 before it shows. */
    private static int hotTabItems(com.duowan.yylove.home.category.CategoryModule categories) {
        android.support.v7.widget.RecyclerView list = categories.mDiscoverPage.findViewById(R.id.discoverListView);
        // Returns 0 while the list or its adapter doesn't exist yet, so the polling loops can call
        // it before the tab has shown.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void theHomePageShowsTheBannersTheServerLists() throws Exception {
        // Two banners are listed; the test later expects exactly two in the banner view.
        server.answer("/app_cydemex/get_mobile_home_banners", "{\"code\":0,\"data\":["
                + "{\"type\":2,\"url\":\"https://pages.example/a\",\"image\":\"\",\"title\":\"A\"},"
                + "{\"type\":2,\"url\":\"https://pages.example/b\",\"image\":\"\",\"title\":\"B\"}]}");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.main_activity_content_pager);
        NewHomeFragment home = (NewHomeFragment) ((SimpleFragmentPagerAdapter) pager.getAdapter()).getItem(0);
        Field modules = NewHomeFragment.class.getDeclaredField("mBaseModules");
        modules.setAccessible(true);
        // The first entry of the fragment's private module list is the banner module.
        BannerModule banners = (BannerModule) ((List<?>) modules.get(home)).get(0);
        // Up to 3000 tries at 10 ms each, about 30 seconds. Idling the main looper runs the
        // callbacks that deliver the server's answer to the view.
        for (int i = 0; i < 3000 && banners.mMZBannerView.getDataSize() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(2, banners.mMZBannerView.getDataSize());
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.view_header_container).getVisibility());
        // Checks the full URL of the first banner request, host included.
        assertEquals("http://config.example/app_cydemex/get_mobile_home_banners",
                server.asked.stream().filter(u -> u.encodedPath().equals("/app_cydemex/get_mobile_home_banners"))
                        .findFirst().get().toString());
    }

    /** The categories the server lists become the home page's tabs; the first, the hot tab, asks for its first page of six rooms and shows them. */
    @Test
    public void theServersCategoriesBecomeTabsAndTheHotTabShowsItsFirstPage() throws Exception {
        server.answer("/app_cydemex/mobile_home_label_list", "{\"code\":0,\"data\":[{\"id\":11,\"name\":\"Hot\"},{\"id\":12,\"name\":\"Party\"}]}");
        // Only the hot tab's id 11 gets a room page with two rooms. The Party tab's rooms are left
        // unanswered.
        server.answer("/app_cydemex/mobile_home_label?id=11", "{\"code\":0,\"data\":{\"list\":["
                + "{\"sid\":101,\"ssid\":201,\"nick\":\"Room1\"},{\"sid\":102,\"ssid\":202,\"nick\":\"Room2\"}]}}");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.main_activity_content_pager);
        NewHomeFragment home = (NewHomeFragment) ((SimpleFragmentPagerAdapter) pager.getAdapter()).getItem(0);
        Field field = NewHomeFragment.class.getDeclaredField("mCategoryModule");
        field.setAccessible(true);
        com.duowan.yylove.home.category.CategoryModule categories = (com.duowan.yylove.home.category.CategoryModule) field.get(home);
        // Waits for 3 items: the tab's header plus the two rooms.
        for (int i = 0; i < 3000 && hotTabItems(categories) < 3; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        // Two categories give two pages, and the second tab's title comes from the second
        // category's name.
        assertEquals(2, categories.mDiscoverPage.getAdapter().getCount());
        assertEquals("Party", categories.mTableLayout.getTitleView(1).getText().toString());
        // The first hot-tab request must carry id 11, page index 0 and page size 6.
        okhttp3.HttpUrl page = server.asked.stream().filter(u -> u.encodedPath().equals("/app_cydemex/mobile_home_label")).findFirst().get();
        assertEquals("11", page.queryParameter("id"));
        assertEquals("0", page.queryParameter("pageindex"));
        assertEquals("6", page.queryParameter("pagesize"));
        // the rooms under the tab's header
        assertEquals(3, hotTabItems(categories));
        android.support.v7.widget.RecyclerView rooms = categories.mDiscoverPage.findViewById(R.id.discoverListView);
        android.support.v7.widget.RecyclerView.Adapter adapter = rooms.getAdapter();
        // Item 1 is the first room because item 0 is the header. Binding it must show the first
        // room's nick.
        android.support.v7.widget.RecyclerView.ViewHolder card = adapter.createViewHolder(rooms, adapter.getItemViewType(1));
        adapter.bindViewHolder(card, 1);
        assertEquals("Room1", ((android.widget.TextView) card.itemView.findViewById(R.id.content_title)).getText().toString());
    }

    /** A failed category list leaves the home page without tabs; a pull to refresh asks for the list again and its tabs show. */
    @Test
    public void aPullToRefreshAsksAgainForAFailedCategoryList() throws Exception {
        String list = "/app_cydemex/mobile_home_label_list";
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.main_activity_content_pager);
        NewHomeFragment home = (NewHomeFragment) ((SimpleFragmentPagerAdapter) pager.getAdapter()).getItem(0);
        Field field = NewHomeFragment.class.getDeclaredField("mCategoryModule");
        field.setAccessible(true);
        com.duowan.yylove.home.category.CategoryModule categories = (com.duowan.yylove.home.category.CategoryModule) field.get(home);
        // This private flag is set when the category list must be queried again. The loop waits
        // for it as the sign that the first list request, left unanswered, has failed.
        Field need = com.duowan.yylove.home.category.CategoryModule.class.getDeclaredField("mNeed2QueryCategoryList");
        need.setAccessible(true);
        for (int i = 0; i < 3000 && !need.getBoolean(categories); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Without a category list the tab pager has no adapter.
        assertEquals(null, categories.mDiscoverPage.getAdapter());

        // The answer is registered only now, so only the refresh can succeed.
        server.answer(list, "{\"code\":0,\"data\":[{\"id\":11,\"name\":\"Hot\"},{\"id\":12,\"name\":\"Party\"}]}");
        // Takes SwipeRefreshLayout's private listener by reflection and calls it directly, the
        // callback a pull gesture would trigger.
        android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener pull = org.robolectric.util.ReflectionHelpers.getField(
                home.getView().findViewById(R.id.swipe_layout), "mListener");
        pull.onRefresh();
        for (int i = 0; i < 3000 && categories.mDiscoverPage.getAdapter() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        // Two list requests: the failed first one and the one from the refresh.
        assertEquals(2, server.asked.stream().filter(u -> u.encodedPath().equals(list)).count());
        assertEquals(2, categories.mDiscoverPage.getAdapter().getCount());
    }

    /** Another tab asks for its rooms (the whole list: page 0, size 0) when it is selected, but not again when it is selected again within ten seconds. */
    @Test
    public void aTabAsksForItsRoomsOnceWithinTenSeconds() throws Exception {
        server.answer("/app_cydemex/mobile_home_label_list", "{\"code\":0,\"data\":[{\"id\":11,\"name\":\"Hot\"},{\"id\":12,\"name\":\"Party\"}]}");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.main_activity_content_pager);
        NewHomeFragment home = (NewHomeFragment) ((SimpleFragmentPagerAdapter) pager.getAdapter()).getItem(0);
        Field field = NewHomeFragment.class.getDeclaredField("mCategoryModule");
        field.setAccessible(true);
        com.duowan.yylove.home.category.CategoryModule categories = (com.duowan.yylove.home.category.CategoryModule) field.get(home);
        // Waits until the tabs exist before selecting them.
        for (int i = 0; i < 3000 && categories.mDiscoverPage.getAdapter() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        // Selects Party, goes back to Hot, then selects Party again. All of this runs well within
        // ten seconds, so only the first selection should ask.
        categories.mDiscoverPage.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        categories.mDiscoverPage.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        categories.mDiscoverPage.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        // Polls the recorded URLs, without idling the looper, until some request carries id 12.
        for (int i = 0; i < 3000 && server.asked.stream().noneMatch(u -> "12".equals(u.queryParameter("id"))); i++) {
            Thread.sleep(10);
        }
        // Extra wait, so a second, unwanted request has time to be recorded before the count.
        Thread.sleep(50);

        java.util.List<okhttp3.HttpUrl> party = new java.util.ArrayList<>();
        for (okhttp3.HttpUrl u : server.asked) {
            if (u.encodedPath().equals("/app_cydemex/mobile_home_label") && "12".equals(u.queryParameter("id"))) {
                party.add(u);
            }
        }
        assertEquals(1, party.size());
        assertEquals("0", party.get(0).queryParameter("pageindex"));
        // The Party request asks for page index 0 and page size 0.
        assertEquals("0", party.get(0).queryParameter("pagesize"));
    }
}
