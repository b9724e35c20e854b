package com.duowan.cydemex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.common.httputil.ServerAnswers;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.vl.VLResHandler;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The home page's ads (the popup page and the click icon): the config server's ad is offered to a
 * signed-in user of the ad's market channel, as often as its display type allows.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonAdLogicTest {

    private ServerAnswers server;

    @Before
    public void signIn() throws Exception {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        SignIn.byPhone("13800000071");
        server = ServerAnswers.install();
        // a request that an earlier screen left waiting (no config server) is given up, as switching the server does
        CommonAdLogic.getInstance().setRequestMainPagePopupAd(false);
        CommonAdLogic.getInstance().setRequestMainPageClickAd(false);
        // the account's ad history (the preferences outlive a test's application)
        CommonModel.getUserPreference().edit().clear().commit();
    }

    @After
    public void signOut() throws Exception {
        server.uninstall();
        LoginApi.INSTANCE.logout();
        NotificationCenter.INSTANCE.removeAll();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void popupConfig(int adIndex, int displayType) {
        server.answer("/xconfig/json?id=mainpagePopupAd", "{\"url\":\"https://act.example/pop\",\"adIndex\":" + adIndex
                + ",\"displayType\":" + displayType + ",\"urlParams\":[\"1\",\"\"],\"channels\":\"\"}");
    }

    private void clickConfig(int displayType, String channels) {
        server.answer("/xconfig/json?id=mainpageClickAd", "{\"url\":\"https://act.example/click\",\"clickIcon\":\"https://img.example/i.png\",\"adIndex\":1,\"displayType\":"
                + displayType + ",\"urlParams\":[],\"channels\":\"" + channels + "\"}");
    }

    /** What the check offers: the ad's params, or null when it offers none. */
    private static Object[] offered(boolean popup) throws InterruptedException {
        final Object[][] result = {null};
        final boolean[] ended = {false};
        VLResHandler handler = new VLResHandler() {
            @Override
            protected void handler(boolean succeed) {
                result[0] = succeed ? (Object[]) param() : null;
                ended[0] = true;
            }
        };
        if (popup) {
            CommonAdLogic.getInstance().isShowMainPagePopupAd(handler);
        } else {
            CommonAdLogic.getInstance().isShowMainPageClickAd(handler);
        }
        for (int i = 0; i < 3000 && !ended[0]; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(true, ended[0]);
        return result[0];
    }

    /** The web view that the web dialog loads its page in (kept in a static field until it shows). */
    private static android.webkit.WebView dialogPage() throws Exception {
        java.lang.reflect.Field f = com.duowan.cydemex.dialog.TransparentWebDialog.class.getDeclaredField("mWebView");
        f.setAccessible(true);
        return (android.webkit.WebView) f.get(null);
    }

    /** The home page of a signed-in user pops the server's ad page up and shows its click icon; a tap on the icon opens its page and hides it. */
    @Test
    public void theHomePageShowsTheServersAds() throws Exception {
        popupConfig(1, 1);
        clickConfig(1, "");
        org.robolectric.android.controller.ActivityController<com.duowan.yylove.main.MainActivity> main =
                org.robolectric.Robolectric.buildActivity(com.duowan.yylove.main.MainActivity.class).setup();
        try {
            View icon = null;
            for (int i = 0; i < 3000 && (icon == null || dialogPage() == null); i++) {
                Thread.sleep(10);
                idle();
                icon = main.get().findViewById(com.duowan.cydemex.R.id.ad_icon);
            }
            String popup = shadowOf(dialogPage()).getLastLoadedUrl();
            org.junit.Assert.assertTrue(popup, popup.startsWith("https://act.example/pop"));
            assertEquals(View.VISIBLE, icon.getVisibility());

            icon.performClick();
            assertEquals(View.INVISIBLE, icon.getVisibility());
            String click = shadowOf(dialogPage()).getLastLoadedUrl();
            org.junit.Assert.assertTrue(click, click.startsWith("https://act.example/click"));
        } finally {
            // the page fails to load: the web dialog gives it up and takes the next request
            android.webkit.WebView page = dialogPage();
            if (page != null) {
                shadowOf(page).getWebViewClient().onReceivedError(page, -2, "host lookup", shadowOf(page).getLastLoadedUrl());
                shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
                idle();
            }
            main.pause().stop().destroy();
        }
    }

    /** A popup shown once (type 1) shows the first time for its ad index only; a new ad index shows again. */
    @Test
    public void aOnceOnlyPopupShowsOncePerAdIndex() throws Exception {
        popupConfig(3, 1);
        assertEquals("[https://act.example/pop, true, false]", Arrays.toString(offered(true)));
        assertNull(offered(true));
        popupConfig(4, 1);
        assertEquals("[https://act.example/pop, true, false]", Arrays.toString(offered(true)));
    }

    /** A type-0 popup: the first check only starts the clock; a check a day after it shows the popup, and never again. */
    @Test
    public void aDelayedPopupShowsADayAfterTheFirstCheck() throws Exception {
        popupConfig(7, 0);
        assertNull(offered(true));
        assertNull(offered(true));
        CommonModel.getUserPreference().edit()
                .putLong(CommonAdLogic.MAINPAGE_POPUPAD_LASTSHOWTIME, System.currentTimeMillis() - 25L * 60 * 60 * 1000).commit();
        assertEquals("https://act.example/pop", offered(true)[0]);
        assertNull(offered(true));
    }

    /** A popup of type 2 shows at most once a day: again only when a day has passed since it last showed. */
    @Test
    public void aDailyPopupShowsOnceADay() throws Exception {
        popupConfig(9, 2);
        assertEquals("https://act.example/pop", offered(true)[0]);
        assertNull(offered(true));
        CommonModel.getUserPreference().edit()
                .putLong(CommonAdLogic.MAINPAGE_POPUPAD_LASTSHOWTIME, System.currentTimeMillis() - 25L * 60 * 60 * 1000).commit();
        assertEquals("https://act.example/pop", offered(true)[0]);
        assertNull(offered(true));
    }

    /** The click icon is offered only where the market channel holds the ad's channels, and only to a signed-in user. */
    @Test
    public void theClickAdIsForItsChannelAndSignedInUsers() throws Exception {
        clickConfig(0, "Channel");
        assertEquals("[https://act.example/click, https://img.example/i.png, false, false]", Arrays.toString(offered(false)));
        clickConfig(0, "another");
        assertNull(offered(false));
        clickConfig(0, "");
        LoginApi.INSTANCE.logout();
        assertNull(offered(false));
    }

    /** A once-only click icon (type 1) is offered until the user taps it: the tap hides it and it is not offered again. */
    @Test
    public void aOnceOnlyClickAdShowsUntilItIsTapped() throws Exception {
        clickConfig(1, "");
        offered(false);
        View icon = new View(RuntimeEnvironment.getApplication());
        assertEquals("https://act.example/click", offered(false)[0]);
        CommonAdLogic.getInstance().onClickMainPageClickAd(icon);
        assertEquals(View.INVISIBLE, icon.getVisibility());
        assertNull(offered(false));
    }
}
