package com.duowan.cydemex.engagement.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's web pages open through WebFactory and load the page they are given. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void webFactoryOpensThePage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebFactory.navigateFrom(from, "https://pages.example/act", "act");
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        WebView web = page.findViewById(R.id.buz_webview);
        assertEquals("https://pages.example/act", shadowOf(web).getLastLoadedUrl());
    }

    /** A page's file input (the engine's file chooser) opens the picker for the page's type; a cancelled pick tells the page that nothing was picked. */
    @Test
    public void aPagesFileInputOpensThePicker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebActivity page = open("https://pages.example/upload");
        WebView web = page.findViewById(R.id.buz_webview);
        List<Uri[]> given = new ArrayList<>();
        WebChromeClient.FileChooserParams input = fileInput("image/*", "photo");
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, given::add, input));

        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        Intent asked = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", asked.getType());
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, given.size());
        assertNull(given.get(0));
    }

    /** A file input with no accept type is answered at once with nothing picked, so the page's later file inputs still open. */
    @Test
    public void aFileInputWithNoAcceptTypeIsAnsweredWithNothingPicked() {
        WebActivity page = open("https://pages.example/upload");
        WebView web = page.findViewById(R.id.buz_webview);
        List<Uri[]> given = new ArrayList<>();
        WebChromeClient.FileChooserParams input = fileInput("", null);
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, given::add, input));
        assertEquals(1, given.size());
        assertNull(given.get(0));
    }

    /** Back goes back in the page's history first and closes the page at its first entry. */
    @Test
    public void backGoesBackInThePageBeforeClosing() {
        WebActivity page = open("https://pages.example/act");
        WebView web = page.findViewById(R.id.buz_webview);
        // the engine's history: the page the screen loaded, then a link followed in it
        shadowOf(web).pushEntryToHistory("https://pages.example/act");
        shadowOf(web).pushEntryToHistory("https://pages.example/act/rules");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(page.isFinishing());
    }

    /** An open web screen given another page (a new intent) loads that page under its title. */
    @Test
    public void anOpenWebScreenLoadsTheNextPageItIsGiven() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebFactory.navigateFrom(from, "https://pages.example/act", "act");
        ActivityController<WebActivity> screen = Robolectric.buildActivity(WebActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();

        WebFactory.navigateFrom(from, "https://pages.example/rank", "rank");
        screen.newIntent(shadowOf(from).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        WebView web = screen.get().findViewById(R.id.buz_webview);
        assertEquals("https://pages.example/rank", shadowOf(web).getLastLoadedUrl());
        TextView title = screen.get().findViewById(R.id.web_title_wrapper).findViewById(R.id.tv_title);
        assertEquals("rank", title.getText().toString());
    }

    private static WebActivity open(String url) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebFactory.navigateFrom(from, url, "act");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return page;
    }

    /** A page's file input of the given accept type, as the web engine hands it to the file chooser. */
    private static WebChromeClient.FileChooserParams fileInput(String acceptType, CharSequence title) {
        return new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{acceptType}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return title; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
        };
    }
}
