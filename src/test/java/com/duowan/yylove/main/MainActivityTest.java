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

    private org.robolectric.android.controller.ActivityController<MainActivity> screen;

    /** The splash screen's first launch task registers and creates the models; the launch list runs once a process, so a screen opened in a later test finds none without it. */
    @Before
    public void createTheModelsAsTheSplashDoes() {
        new com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask().run();
    }

    /** The program's observers stay registered in the process-wide notification centre: later tests start without them. */
    @After
    public void dropTheProgramsObservers() {
        if (screen != null) screen.pause().stop().destroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    /** The main screen's pager holds home, discover and me, and a tab click turns to its page. */
    @Test
    public void pagerShowsItsThreePagesAndTabsTurnIt() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_activity_content_pager);
        PagerAdapter adapter = pager.getAdapter();
        assertNotNull(adapter);
        assertEquals(3, adapter.getCount());
        SimpleFragmentPagerAdapter pages = (SimpleFragmentPagerAdapter) adapter;
        assertTrue(pages.getItem(0) instanceof NewHomeFragment);
        assertTrue(pages.getItem(1) instanceof DiscoverFragment);
        assertTrue(pages.getItem(2) instanceof MeFragment);
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(pages.getItem(0).getView());

        main.findViewById(R.id.ll_main_me).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
    }

    /** The main screen's update check asks the update server that the update SDK names (here one on this machine) and shows the offered version's note. */
    @Test
    public void theUpdateCheckShowsTheOfferedVersionsNote() throws Exception {
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/check4update", exchange -> {
            byte[] offer = ("{\"description\":{\"note\":\"Version+4.0+is+out\"},\"r\":\"7\",\"channelInfo\":\"/update.xml\","
                    + "\"cdnl\":\"127.0.0.1\",\"isPopup\":1}").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, offer.length);
            exchange.getResponseBody().write(offer);
            exchange.close();
        });
        server.start();
        com.yy.yyappupdate.AppUpdateService updates = com.yy.yyappupdate.AppUpdateService.getInstance();
        String host = updates.debugHost;
        boolean checked = com.duowan.yylove.update.UpdateModel.isChecked;
        updates.debugHost = "http://127.0.0.1:" + server.getAddress().getPort();
        com.duowan.yylove.update.UpdateModel.isChecked = false;
        com.duowan.yylove.update.UpdateModel.mUpdateRunning = false;
        try {
            screen = Robolectric.buildActivity(MainActivity.class).setup();
            android.widget.TextView note = null;
            for (int i = 0; i < 6000 && note == null; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
                android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                note = shown instanceof com.duowan.cydemex.common.MessageBox ? shown.findViewById(com.duowan.cydemex.R.id.msgBoxTextTip1) : null;
            }
            assertNotNull(note);
            assertEquals("Version 4.0 is out", note.getText().toString());
        } finally {
            server.stop(0);
            updates.debugHost = host;
            com.duowan.yylove.update.UpdateModel.isChecked = checked;
        }
    }

    /** The splash's ad click opens the main screen with the ad's page, and the main screen opens that page. */
    @Test
    public void aSplashAdClickOpensItsPage() {
        android.app.Activity splash = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("pageUrl", "https://pages.example/ad");
        MainActivity.navigateFromSplashClick(splash, bundle);
        screen = Robolectric.buildActivity(MainActivity.class, org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        android.content.Intent next;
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
            while (org.robolectric.Shadows.shadowOf(main).getNextStartedActivity() != null) {
                ShadowLooper.idleMainLooper();
            }
            notice.findViewById(R.id.tv_jump_to_teenager_mode_page).performClick();
            android.content.Intent next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(com.duowan.yylove.protect.act.YoungPassWordSettingActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(3, next.getIntExtra(com.duowan.yylove.protect.act.YoungPassWordSettingActivity.EXTRA_FROM, 0));

            com.duowan.cydemex.GlobalAppManager.setProtectModel(2);
            ShadowLooper.idleMainLooper();
            assertEquals(android.view.View.GONE, notice.getVisibility());
        } finally {
            controller.pause().stop().destroy();
            com.duowan.cydemex.GlobalAppManager.setProtectModel(before);
        }
    }
}
