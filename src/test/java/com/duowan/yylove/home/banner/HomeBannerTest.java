/*
 * Exercises the home page's modules inside a MainActivity built by Robolectric. Setup registers
 * the app models, opens the main screen and drains the main looper; teardown destroys the screen
 * and clears NotificationCenter observers before the next test. Helpers reach NewHomeFragment as
 * the main pager's first page and read its private module list by reflection. Each test then calls
 * a module's callbacks directly and checks views, RxBus events or started intents. The download
 * test also registers a test content provider under the downloads authority, so the finished file
 * can be found.
 */
package com.duowan.yylove.home.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** The home page's banner carousel: the banners the server lists show, and a tapped banner opens its page. */
@RunWith(RobolectricTestRunner.class)
public class HomeBannerTest {

    private ActivityController<MainActivity> controller;

    /**
     * Models are registered before MainActivity is built, and the main looper is drained so that
     * work posted during setup has run before a test starts.
     */
    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void closeTheMainScreen() {
        // NotificationCenter.INSTANCE is process-wide, so removeAll drops observers the destroyed
        // screen left behind; otherwise they would still receive the next test's notifications.
        controller.pause().stop().destroy();
        NotificationCenter.INSTANCE.removeAll();
    }

    /**
     * A minimal banner: the tests depend only on its type and url, and the image is left empty.
     */
    private static Banner banner(int type, String url) {
        Banner banner = new Banner();
        banner.type = type;
        banner.url = url;
        banner.image = "";
        return banner;
    }

    /**
     * Finds the home fragment as page 0 of the main pager's adapter and reads its private
     * mBaseModules list by reflection. Returns the first module of the given class, or null if
     * none matches; a null passes the caller's cast and fails at first use.
     */
    private Object homeModule(Class<?> type) throws Exception {
        ViewPager pager = controller.get().findViewById(R.id.main_activity_content_pager);
        NewHomeFragment home = (NewHomeFragment) ((SimpleFragmentPagerAdapter) pager.getAdapter()).getItem(0);
        Field modules = NewHomeFragment.class.getDeclaredField("mBaseModules");
        modules.setAccessible(true);
        for (Object m : (List<?>) modules.get(home)) {
            if (type.isInstance(m)) {
                return m;
            }
        }
        return null;
    }

    /**
     * The fourth constructor argument is "A" plus the uid, e.g. anchor(2) gives "A2"; the
     * remaining fields are zero, empty or null.
     */
    private static com.duowan.cydemex.home.recommend.Recommend anchor(long uid) {
        return new com.duowan.cydemex.home.recommend.Recommend(uid, "", "", "A" + uid, 0, 0, 1, 0, "", null);
    }

    /** The home recommend block offers its anchors to the hot tab (in the home layout) only when it has three or more. */
    @Test
    public void theRecommendBlockIsInsertedFromThreeAnchors() throws Exception {
        com.duowan.cydemex.home.recommend.RecommendModule recommend =
                (com.duowan.cydemex.home.recommend.RecommendModule) homeModule(com.duowan.cydemex.home.recommend.RecommendModule.class);
        java.util.List<Object> inserted = new java.util.ArrayList<>();
        // Keeps every InsertRecommendDataEvent posted on RxBus, so the test can count the module's
        // inserts. The subscription is disposed before the asserts so it does not outlive the
        // test.
        io.reactivex.disposables.Disposable sub = com.yy.mobile.RxBus.getDefault()
                .register(com.duowan.yylove.home.event.InsertRecommendDataEvent.class).subscribe(inserted::add);
        // Two anchors are fewer than the three the block needs, so nothing is posted and the count
        // stays at 0.
        recommend.onRecommendResult(new com.duowan.cydemex.home.recommend.RecommendData(Arrays.asList(anchor(1), anchor(2)), 0));
        ShadowLooper.idleMainLooper();
        assertEquals(0, inserted.size());
        com.duowan.cydemex.home.recommend.RecommendData three =
                new com.duowan.cydemex.home.recommend.RecommendData(Arrays.asList(anchor(1), anchor(2), anchor(3)), 0);
        recommend.onRecommendResult(three);
        ShadowLooper.idleMainLooper();
        sub.dispose();
        assertEquals(1, inserted.size());
        // The module also retags the list it was given: its first item now has the home-page
        // recommend item type.
        assertEquals(com.duowan.cydemex.home.recommend.RecommendItemType.ITEM_RECOMMEND_HOMEPSGE_SHOW, three.getList().get(0).getItemType());
    }

    /** The week stars, once answered, are offered to the hot tab when it asks; after a failed query nothing is offered. */
    @Test
    public void theWeekStarsAreOfferedOnlyAfterAnAnswer() throws Exception {
        com.duowan.cydemex.home.rank.WeekRankModule week =
                (com.duowan.cydemex.home.rank.WeekRankModule) homeModule(com.duowan.cydemex.home.rank.WeekRankModule.class);
        java.util.List<Object> inserted = new java.util.ArrayList<>();
        io.reactivex.disposables.Disposable sub = com.yy.mobile.RxBus.getDefault()
                .register(com.duowan.yylove.home.event.InsertWeekRankDataEvent.class).subscribe(inserted::add);
        // A success followed by a CheckWeekRankDataEvent yields one insert. After the failure, the
        // same check adds none, so the count stays at 1.
        week.onQueryWeekRankDataSuccess(0, new com.duowan.cydemex.discover.draredex.DrareDexEntry());
        com.yy.mobile.RxBus.getDefault().post(new com.duowan.yylove.home.event.CheckWeekRankDataEvent());
        ShadowLooper.idleMainLooper();
        assertEquals(1, inserted.size());
        week.onQueryWeekRankDataFail(0);
        com.yy.mobile.RxBus.getDefault().post(new com.duowan.yylove.home.event.CheckWeekRankDataEvent());
        ShadowLooper.idleMainLooper();
        sub.dispose();
        assertEquals(1, inserted.size());
    }

    /** The home page's banner module shows its carousel with the listed banners, hides it when the server has none, and keeps shown banners through a failed refresh. */
    @Test
    public void theHomePageShowsTheListedBanners() throws Exception {
        ViewPager pager = controller.get().findViewById(R.id.main_activity_content_pager);
        NewHomeFragment home = (NewHomeFragment) ((SimpleFragmentPagerAdapter) pager.getAdapter()).getItem(0);
        Field modules = NewHomeFragment.class.getDeclaredField("mBaseModules");
        modules.setAccessible(true);
        // Assumes the banner module is first in mBaseModules; the cast fails if that order
        // changes.
        BannerModule banners = (BannerModule) ((List<?>) modules.get(home)).get(0);
        View header = home.getView().findViewById(R.id.view_header_container);

        // A null list counts as no banners, so the header container is hidden.
        banners.onQuerySucceed(null);
        assertEquals(View.GONE, header.getVisibility());
        banners.onQuerySucceed(Arrays.asList(banner(Banner.TYPE_WEB, "https://pages.example/a"), banner(Banner.TYPE_WEB, "https://pages.example/b")));
        assertEquals(View.VISIBLE, header.getVisibility());
        // The carousel holds one entry per listed banner, 2 here.
        assertEquals(2, banners.mMZBannerView.getDataSize());
        // A failed refresh leaves the header as the last success set it.
        banners.onQueryFail();
        assertEquals(View.VISIBLE, header.getVisibility());
    }

    /** A web banner opens its page; a banner that needs the account opens the login screen for a signed-out user. */
    @Test
    public void aTappedBannerOpensItsPage() {
        // signed out, whatever account an earlier test left signed in
        com.duowan.cydemex.yysdkpackage.login.LoginApi.INSTANCE.logout();
        MainActivity main = controller.get();
        // The holder is built and bound directly, so the test can click its image without paging
        // through the carousel.
        BannerViewHolder holder = new BannerViewHolder(new WeakReference<android.app.Activity>(main));
        View page = holder.createView(main);
        // Binds position 0 with a banner count of 2.
        holder.onBind(main, 0, banner(Banner.TYPE_WEB, "https://pages.example/a"), 2);
        page.findViewById(R.id.banner_image).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://pages.example/a", web.getStringExtra(WebActivity.URL));

        // Rebinds the same view with a TYPE_WEB_NEED_AUTH banner. The user is signed out, so the
        // tap starts the login screen rather than WebActivity.
        holder.onBind(main, 0, banner(Banner.TYPE_WEB_NEED_AUTH, "https://pages.example/mine"), 2);
        page.findViewById(R.id.banner_image).performClick();
        assertEquals(LoginNewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The platform's download provider, as the installer step reads it: a finished download's file path. */
    public static class Downloads extends ContentProvider {
        /**
         * Set by the test before the provider is created; query answers every request with one row
         * whose _data column holds this path.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** An app banner, confirmed, downloads the app; when the download manager finishes it, the app hands the apk to the installer. */
    @Test
    public void aConfirmedAppBannerDownloadsTheAppAndInstallsIt() throws Exception {
        // the model registers its download receiver once a process
        ReflectionHelpers.setStaticField(com.duowan.cydemex.engagement.AppDownloadModel.class, "flag", true);
        MainActivity main = controller.get();
        BannerViewHolder holder = new BannerViewHolder(new WeakReference<android.app.Activity>(main));
        View page = holder.createView(main);
        // Robolectric's DownloadManager only records requests, so nothing is fetched; the test
        // checks that this URL reaches the enqueued request unchanged.
        holder.onBind(main, 0, banner(Banner.TYPE_DOWNLOAD_APP, "http://localhost/apps/game.apk"), 2);
        page.findViewById(R.id.banner_image).performClick();
        ShadowLooper.idleMainLooper();
        // The tap first shows a ConfirmDialog; the download is enqueued only after its positive
        // button is clicked.
        android.support.v4.app.DialogFragment confirm = (android.support.v4.app.DialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        confirm.getView().findViewById(R.id.tv_positive).performClick();
        ShadowLooper.idleMainLooper();

        DownloadManager manager = main.getSystemService(DownloadManager.class);
        ShadowDownloadManager downloads = shadowOf(manager);
        assertEquals(1, downloads.getRequestCount());
        // The model keeps the id from enqueue in its private enqueueId field. That id selects the
        // recorded request here and goes into the completion broadcast below.
        long id = (Long) ReflectionHelpers.getField(com.duowan.cydemex.GlobalAppManager.getModel(com.duowan.cydemex.engagement.AppDownloadModel.class), "enqueueId");
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
        assertEquals("http://localhost/apps/game.apk", request.getUri().toString());
        // the download finishes: the file is there, the platform marks it done and says so
        File apk = new File(request.getDestination().getPath());
        apk.getParentFile().mkdirs();
        java.nio.file.Files.write(apk.toPath(), new byte[]{'P', 'K'});
        Downloads.path = apk.getPath();
        // Registering the provider under the "downloads" authority makes the app's lookup of the
        // finished download return the path set above.
        Robolectric.buildContentProvider(Downloads.class).create("downloads");
        // The request is marked successful first, so that the broadcast carrying the same id finds
        // a completed download.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        ShadowLooper.idleMainLooper();

        // The install intent is started from the application context, so it is read from the
        // application's shadow rather than the activity's.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk is handed over as a content URI under the app's provider authority, and its path
        // still ends in the downloaded file name.
        assertEquals("com.duowan.yylove.provider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/game.apk"));
    }
}
