/*
 * Checks the home page's CategoryModule inside a Robolectric MainActivity. Setup registers the
 * models and opens the main screen. Helpers pull the module out of the home fragment and copy the
 * analytics reports, both by reflection. Each test parses a two-entry category list from JSON and
 * feeds it to the module's success callback. One test shows that a later empty list keeps the
 * existing tabs. The other shows that tabs follow the list, and that switching the pager changes
 * the current tab id and adds a report.
 */
package com.duowan.yylove.home.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.duowan.cydemex.R;
import com.duowan.yylove.main.widget.SimpleFragmentPagerAdapter;
import com.duowan.cydemex.home.NewHomeFragment;
import com.duowan.cydemex.home.category.data.TabEntry;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.main.MainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.hiidostatis.api.WellatoSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The home page's category tabs (CategoryModule in NewHomeFragment): the listed categories become tabs, the first one the hot tab, and a selected tab becomes the current one and is reported. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabsTest {

    private ActivityController<MainActivity> controller;

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void closeTheMainScreen() {
        controller.pause().stop().destroy();
        NotificationCenter.INSTANCE.removeAll();
    }

    /**
     * The home fragment is page 0 of the main pager's adapter; its private mCategoryModule field
     * is read by reflection.
     */
    private CategoryModule categoryModule() throws Exception {
        ViewPager pager = controller.get().findViewById(R.id.main_activity_content_pager);
        NewHomeFragment home = (NewHomeFragment) ((SimpleFragmentPagerAdapter) pager.getAdapter()).getItem(0);
        Field module = NewHomeFragment.class.getDeclaredField("mCategoryModule");
        module.setAccessible(true);
        return (CategoryModule) module.get(home);
    }

    /**
     * Copies WellatoSDK's private mReports list while holding the SDK instance's monitor, so the
     * caller gets a snapshot it can compare across steps.
     */
    @SuppressWarnings("unchecked")
    private static List<String> reports() throws Exception {
        Field field = WellatoSDK.class.getDeclaredField("mReports");
        field.setAccessible(true);
        synchronized (WellatoSDK.instance()) {
            return new ArrayList<>((List<String>) field.get(WellatoSDK.instance()));
        }
    }

    @Test
    public void anEmptyCategoryListKeepsTheTabsShown() throws Exception {
        CategoryModule module = categoryModule();
        List<TabEntry> tabs = new Gson().fromJson("[{\"id\":11,\"name\":\"Hot\"},{\"id\":12,\"name\":\"Party\"}]",
                new TypeToken<List<TabEntry>>() { }.getType());
        module.onQueryCategoryListSuccess(tabs);
        ShadowLooper.idleMainLooper();

        // An empty list after a good one: the two tabs and the hot tab id 11 from the first list
        // remain.
        module.onQueryCategoryListSuccess(new ArrayList<>());
        ShadowLooper.idleMainLooper();

        assertEquals(2, module.mDiscoverPage.getAdapter().getCount());
        // The hot tab id comes from the first listed category, id 11.
        assertEquals(11, module.getMHotTabId());
    }

    @Test
    public void theListedCategoriesBecomeTabsAndASelectedTabIsReported() throws Exception {
        CategoryModule module = categoryModule();
        List<TabEntry> tabs = new Gson().fromJson("[{\"id\":11,\"name\":\"Hot\"},{\"id\":12,\"name\":\"Party\"}]",
                new TypeToken<List<TabEntry>>() { }.getType());
        module.onQueryCategoryListSuccess(tabs);
        ShadowLooper.idleMainLooper();

        assertEquals(2, module.mDiscoverPage.getAdapter().getCount());
        assertEquals("Party", module.mTableLayout.getTitleView(1).getText().toString());
        // With no selection yet, the current tab is the hot tab, so both ids are 11.
        assertEquals(11, module.getMHotTabId());
        assertEquals(11, module.getMCurrentTabId());

        // Report count before the switch; only reports added after this point are searched.
        int before = reports().size();
        module.mDiscoverPage.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(12, module.getMCurrentTabId());
        List<String> after = reports();
        // The tab change must add a report that starts with "content mbsdkprotocol " and contains
        // function_id and 1017; on failure the new reports are printed.
        assertTrue(after.subList(before, after.size()).toString(), after.subList(before, after.size()).stream()
                .anyMatch(r -> r.startsWith("content mbsdkprotocol ") && r.contains("function_id") && r.contains("1017")));
    }
}
