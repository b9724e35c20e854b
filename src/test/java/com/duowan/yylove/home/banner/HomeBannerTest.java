package com.duowan.yylove.home.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.web.WebActivity;
import com.duowan.cydemex.home.NewHomeFragment;
import com.duowan.cydemex.home.banner.Banner;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.main.MainActivity;
import com.duowan.yylove.main.widget.SimpleFragmentPagerAdapter;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** The home page's banner carousel: the banners the server lists show, and a tapped banner opens its page. */
@RunWith(RobolectricTestRunner.class)
public class HomeBannerTest {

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

    private static Banner banner(int type, String url) {
        Banner banner = new Banner();
        banner.type = type;
        banner.url = url;
        banner.image = "";
        return banner;
    }

    /** The home page's banner module shows its carousel with the listed banners, hides it when the server has none, and keeps shown banners through a failed refresh. */
    @Test
    public void theHomePageShowsTheListedBanners() throws Exception {
        ViewPager pager = controller.get().findViewById(R.id.main_activity_content_pager);
        NewHomeFragment home = (NewHomeFragment) ((SimpleFragmentPagerAdapter) pager.getAdapter()).getItem(0);
        Field modules = NewHomeFragment.class.getDeclaredField("mBaseModules");
        modules.setAccessible(true);
        BannerModule banners = (BannerModule) ((List<?>) modules.get(home)).get(0);
        View header = home.getView().findViewById(R.id.view_header_container);

        banners.onQuerySucceed(null);
        assertEquals(View.GONE, header.getVisibility());
        banners.onQuerySucceed(Arrays.asList(banner(Banner.TYPE_WEB, "https://pages.example/a"), banner(Banner.TYPE_WEB, "https://pages.example/b")));
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(2, banners.mMZBannerView.getDataSize());
        banners.onQueryFail();
        assertEquals(View.VISIBLE, header.getVisibility());
    }

    /** A web banner opens its page; a banner that needs the account opens the login screen for a signed-out user. */
    @Test
    public void aTappedBannerOpensItsPage() {
        MainActivity main = controller.get();
        BannerViewHolder holder = new BannerViewHolder(new WeakReference<android.app.Activity>(main));
        View page = holder.createView(main);
        holder.onBind(main, 0, banner(Banner.TYPE_WEB, "https://pages.example/a"), 2);
        page.findViewById(R.id.banner_image).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://pages.example/a", web.getStringExtra(WebActivity.URL));

        holder.onBind(main, 0, banner(Banner.TYPE_WEB_NEED_AUTH, "https://pages.example/mine"), 2);
        page.findViewById(R.id.banner_image).performClick();
        assertEquals(LoginNewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
