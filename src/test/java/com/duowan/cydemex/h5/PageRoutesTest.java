/*
 * Checks that the page proxy registered as "nativeApp" routes toProfile and toLogin to
 * PersonInfoActivity and LoginNewActivity. Before each test, the setup writes ARouter's
 * shared-preference cache with the package's version and the route class names, then clears
 * ARouter's init flag by reflection. It runs P2AsyncTask so the router loads those tables, then
 * opens a WebActivity as the other page tests do. The teardown destroys the page, clears
 * observers, empties ARouter's Warehouse and puts the init flag back, leaving the process-wide
 * router state as it found it.
 */
package com.duowan.cydemex.h5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.web.WebActivity;
import com.duowan.cydemex.engagement.web.WebFactory;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.application.launchtask.act.P2AsyncTask;
import com.duowan.yylove.engagement.web.JavascriptProxy;
import com.duowan.yylove.person.PersonInfoActivity;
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
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;

/**
 * A page calls nativeApp.toProfile / toLogin, which navigate by the paths of the @Route activities. The route tables
 * are the ones ARouter's processor writes at compile time; P2AsyncTask's ARouter.init finds them, as on an install
 * that ran before, in ARouter's own cache (a first run lists them by scanning the app's dex, which this host has not).
 */
@RunWith(RobolectricTestRunner.class)
public class PageRoutesTest {

    private Application app;
    private ActivityController<WebActivity> controller;
    private JavascriptProxy nativeApp;
    /**
     * Reflective handle to ARouter's static hasInit flag, kept so the teardown can write it back.
     */
    private Field routerInit;
    /**
     * The flag's value before this test changed it.
     */
    private boolean wasInit;

    @Before
    public void startTheRouterAndOpenAPage() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The stored version name and code are copied from the installed package, so the cache
        // reads as written by this same build.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // Mode 0 is Context.MODE_PRIVATE; commit writes synchronously, so the cache is in place
        // before ARouter.init reads it.
        app.getSharedPreferences("SP_AROUTER_CACHE", 0).edit()
                .putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", info.versionCode)
                .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(
                        "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
                        "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
                        "com.alibaba.android.arouter.routes.ARouter$$Group$$app",
                        "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                        "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
                        "com.alibaba.android.arouter.routes.ARouter$$Group$$arouter")))
                .commit();
        // ARouter inits once a process: an earlier test's start inited it with no tables
        routerInit = ARouter.class.getDeclaredField("hasInit");
        // hasInit is not public, so reflection must open it; the field is static, hence the null
        // receiver below.
        routerInit.setAccessible(true);
        wasInit = routerInit.getBoolean(null);
        // Setting it to false lets P2AsyncTask's ARouter.init run again and load the tables from
        // the cache just written.
        routerInit.setBoolean(null, false);
        new P2AsyncTask().run();

        // Registers the program's models before the page is opened, as the other page tests do.
        new MainSyncVLModelTask().run();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebFactory.navigateFrom(from, "https://pages.example/act", "act");
        controller = Robolectric.buildActivity(WebActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        WebView web = controller.get().findViewById(R.id.buz_webview);
        // nativeApp is the JavascriptProxy registered on the web view; the tests call it directly,
        // as page script would.
        nativeApp = (JavascriptProxy) shadowOf(web).getJavascriptInterface("nativeApp");
    }

    @After
    public void closeThePageAndTheTables() throws Exception {
        // Takes the page through the rest of its lifecycle so it does not outlive the test.
        controller.pause().stop().destroy();
        NotificationCenter.INSTANCE.removeAll();
        // Warehouse's clear method is not public, so it is looked up by name and called
        // reflectively as a static method.
        java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        // The flag is restored last, after the tables are gone, so a following test finds the init
        // state it would have had.
        routerInit.setBoolean(null, wasInit);
    }

    /** nativeApp.toProfile(uid) opens the profile screen of that user ("/app/profile"). */
    @Test
    public void toProfileOpensTheUsersProfile() {
        // The uid passed here must reach the started intent as the PERSON_INFO_UID_KEY extra.
        nativeApp.toProfile(77L);
        ShadowLooper.idleMainLooper();
        // The start is expected on the application's shadow, not the page's.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PersonInfoActivity.class.getName(), next.getComponent().getClassName());
        // A default of 0 tells a missing extra apart from the expected 77.
        assertEquals(77L, next.getLongExtra(PersonInfoActivity.PERSON_INFO_UID_KEY, 0));
    }

    /** nativeApp.toLogin opens the sign-in screen ("/app/login"). */
    @Test
    public void toLoginOpensTheSignIn() {
        // The argument is the script to run after sign-in; only the started activity is checked
        // here.
        nativeApp.toLogin("afterLogin()");
        ShadowLooper.idleMainLooper();
        assertEquals(LoginNewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
