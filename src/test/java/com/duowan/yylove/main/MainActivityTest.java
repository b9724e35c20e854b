/*
 * Robolectric tests that build MainActivity and drive it: the three-page pager and a tab click,
 * the update check against a local HTTP server, the splash ad hand-off to a web page, and the
 * young-mode notice on the home page. Before each test the model task runs again. After each test
 * the activity kept in the screen field is destroyed and the process-wide NotificationCenter is
 * cleared. Process-wide statics that a test changes are saved first and put back in finally
 * blocks: the update host, the UpdateModel flag and the protect model.
 */
package com.duowan.yylove.main;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.duowan.cydemex.discover.DiscoverFragment;
import com.duowan.cydemex.home.NewHomeFragment;
import com.duowan.yylove.R;
import com.duowan.yylove.main.fragment.MeFragment;
import com.duowan.yylove.main.widget.SimpleFragmentPagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The activity a test built, kept so teardown can run it down. JUnit makes a new instance for
     * each test, so this starts null; the young-mode test keeps its own controller instead.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> screen;

    /** The splash screen's first launch task registers and creates the models; the launch list runs once a process, so a screen opened in a later test finds none without it. */
    @Before
    public void createTheModelsAsTheSplashDoes() {
        new com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask().run();
    }

    /** The program's observers stay registered in the process-wide notification centre: later tests start without them. */
    @After
    public void dropTheProgramsObservers() {
        // Pause, stop and destroy run the activity down in lifecycle order before the observers
        // are cleared.
        if (screen != null) screen.pause().stop().destroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    /** The main screen's pager holds home, discover and me, and a tab click turns to its page. */
    @Test
    public void pagerShowsItsThreePagesAndTabsTurnIt() {
        // setup() runs create, start, post-create, resume and visible, so the pager and its
        // adapter exist once it returns.
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // Runs the tasks posted to the main looper during setup, such as fragment work, before the
        // pager is read.
        ShadowLooper.idleMainLooper();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_activity_content_pager);
        PagerAdapter adapter = pager.getAdapter();
        assertNotNull(adapter);
        assertEquals(3, adapter.getCount());
        // If the adapter is of another type, the cast fails the test. Positions 0 to 2 must hold
        // home, discover and me, in that order.
        SimpleFragmentPagerAdapter pages = (SimpleFragmentPagerAdapter) adapter;
        assertTrue(pages.getItem(0) instanceof NewHomeFragment);
        assertTrue(pages.getItem(1) instanceof DiscoverFragment);
        assertTrue(pages.getItem(2) instanceof MeFragment);
        assertEquals(0, pager.getCurrentItem());
        // A non-null view shows that the first page's fragment had its view created, not only that
        // it was instantiated.
        assertNotNull(pages.getItem(0).getView());

        // ll_main_me is the tab for the page at index 2. The looper is idled so any posted page
        // change runs before the current item is read.
        main.findViewById(R.id.ll_main_me).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
    }

    /**
     * The main screen's update check asks the update server that the update SDK names (here one on this machine) and
     * offers the new version's note; its confirm downloads the offered apk from the update's CDN and, once verified, asks
     * for its install.
     */
    @Test
    public void theUpdateOffersConfirmDownloadsTheApkAndAsksForItsInstall() throws Exception {
        byte[] apk = "new version's apk".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        StringBuilder md5 = new StringBuilder();
        // Builds the lowercase hex MD5 of the apk bytes, two digits per byte from %02x. The update
        // xml carries it so the downloaded file can be checked against it.
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(apk)) md5.append(String.format("%02x", b));
        // Port 0 lets the system pick a free port on the loopback interface. The chosen port is
        // read back to build the address that the responses point at.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        String cdn = "127.0.0.1:" + server.getAddress().getPort();
        java.util.Map<String, byte[]> files = new java.util.HashMap<>();
        // The note arrives form-encoded; the dialog later shows it with spaces, so its plus signs
        // are decoded on the way. channelInfo and cdnl send the client back to this same server
        // for the xml.
        files.put("/check4update", ("{\"description\":{\"note\":\"Version+4.0+is+out\"},\"r\":\"7\",\"channelInfo\":\"/update.xml\","
                + "\"cdnl\":\"" + cdn + "\",\"isPopup\":1}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // Names version 4.0.0, the apk's path and its hash; the installed file's name is later
        // expected to end in _4_0_0.apk.
        files.put("/update.xml", ("<update version=\"4.0.0\"><apk url=\"/app-4.0.0.apk\" hash=\"{md5}" + md5 + "\"/></update>")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        files.put("/app-4.0.0.apk", apk);
        // Serves the three bodies by exact path. Any other path gets 404 with no body (length -1),
        // and each exchange is closed so the client's read ends.
        server.createContext("/", exchange -> {
            byte[] body = files.get(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        com.yy.yyappupdate.AppUpdateService updates = com.yy.yyappupdate.AppUpdateService.getInstance();
        // The update host and the checked flag are saved here so the finally block can restore
        // them.
        String host = updates.debugHost;
        boolean checked = com.duowan.yylove.update.UpdateModel.isChecked;
        updates.debugHost = "http://" + cdn;
        // Both flags are set false before the screen opens, so this test's screen starts a check
        // of its own.
        com.duowan.yylove.update.UpdateModel.isChecked = false;
        com.duowan.yylove.update.UpdateModel.mUpdateRunning = false;
        try {
            screen = Robolectric.buildActivity(MainActivity.class).setup();
            android.app.Dialog offer = null;
            // The check goes over real HTTP, so the loop sleeps and drains the looper up to 6000
            // times at 10 ms, about a minute, until a MessageBox is showing.
            for (int i = 0; i < 6000 && offer == null; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
                android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                // Only a showing MessageBox ends the loop; any other latest dialog, or a dismissed
                // one, keeps it polling.
                offer = shown instanceof com.duowan.cydemex.common.MessageBox && shown.isShowing() ? shown : null;
            }
            assertNotNull(offer);
            assertEquals("Version 4.0 is out", ((android.widget.TextView) offer.findViewById(com.duowan.cydemex.R.id.msgBoxTextTip1)).getText().toString());
            // msgBoxBnt1 is the confirm button, which starts the download.
            offer.findViewById(com.duowan.cydemex.R.id.msgBoxBnt1).performClick();
            android.content.Intent install = null;
            // Polls the application's started activities in the same way. Each intent that is not
            // ACTION_VIEW is taken off the queue and dropped.
            for (int i = 0; i < 6000 && install == null; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
                install = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (install != null && !android.content.Intent.ACTION_VIEW.equals(install.getAction())) install = null;
            }
            assertNotNull(install);
            // The install request carries the package-archive MIME type and points at the
            // downloaded file, named with the version's digits joined by underscores.
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue(install.getData().getPath().endsWith("_4_0_0.apk"));
        } finally {
            // Runs even when an assertion fails, so the port is released and the statics return to
            // their saved values.
            server.stop(0);
            updates.debugHost = host;
            com.duowan.yylove.update.UpdateModel.isChecked = checked;
        }
    }

    /** The splash's ad click opens the main screen with the ad's page, and the main screen opens that page. */
    @Test
    public void aSplashAdClickOpensItsPage() {
        // MainActivity is started from a bare Activity. The intent it records is then used to
        // build the main screen, so the ad's bundle reaches it.
        android.app.Activity splash = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("pageUrl", "https://pages.example/ad");
        MainActivity.navigateFromSplashClick(splash, bundle);
        screen = Robolectric.buildActivity(MainActivity.class, org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        android.content.Intent next;
        // The main screen may start other activities first. This loop drops started intents until
        // one targets WebActivity; if none is left, next is null and the assertion fails.
        while ((next = org.robolectric.Shadows.shadowOf(screen.get()).getNextStartedActivity()) != null
                && !com.duowan.cydemex.engagement.web.WebActivity.class.getName().equals(next.getComponent().getClassName())) {
        }
        assertNotNull(next);
        assertEquals("https://pages.example/ad", next.getStringExtra(com.duowan.cydemex.engagement.web.WebActivity.URL));
    }

    /**
     * In young mode the home page hides its content and shows the young-mode notice, whose link asks for the
     * young-mode password (verify, 3); leaving young mode shows the content again.
     */
    @Test
    public void inYoungModeTheHomePageShowsOnlyTheYoungModeNotice() {
        // The protect model is process-wide, so its old value is restored in finally. Here 1 is
        // set for young mode and 2 for leaving it.
        int before = com.duowan.cydemex.GlobalAppManager.getProtectModel();
        com.duowan.cydemex.GlobalAppManager.setProtectModel(1);
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity main = controller.get();
            ShadowLooper.idleMainLooper();
            NewHomeFragment home = (NewHomeFragment) ((SimpleFragmentPagerAdapter)
                    ((ViewPager) main.findViewById(R.id.main_activity_content_pager)).getAdapter()).getItem(0);
            android.view.View notice = home.getView().findViewById(R.id.young_mode_notify);
            assertEquals(android.view.View.VISIBLE, notice.getVisibility());
            // Drains the intents the screen started while opening, so the next one read is the one
            // the notice's link starts.
            while (org.robolectric.Shadows.shadowOf(main).getNextStartedActivity() != null) {
                ShadowLooper.idleMainLooper();
            }
            notice.findViewById(R.id.tv_jump_to_teenager_mode_page).performClick();
            android.content.Intent next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(com.duowan.yylove.protect.act.YoungPassWordSettingActivity.class.getName(), next.getComponent().getClassName());
            // getIntExtra returns the default 0 when the extra is missing, which fails this check.
            assertEquals(3, next.getIntExtra(com.duowan.yylove.protect.act.YoungPassWordSettingActivity.EXTRA_FROM, 0));

            // Only the model changes here, on the screen already open; the notice must hide once
            // the looper has run.
            com.duowan.cydemex.GlobalAppManager.setProtectModel(2);
            ShadowLooper.idleMainLooper();
            assertEquals(android.view.View.GONE, notice.getVisibility());
        } finally {
            // Runs down this test's own controller, since the screen field that the teardown uses
            // is not set here.
            controller.pause().stop().destroy();
            com.duowan.cydemex.GlobalAppManager.setProtectModel(before);
        }
    }
}
