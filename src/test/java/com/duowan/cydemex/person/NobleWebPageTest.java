package com.duowan.cydemex.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.web.WebActivity;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The noble privileges page as the room's noble notices open it. */
@RunWith(RobolectricTestRunner.class)
public class NobleWebPageTest {

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        NotificationCenter.INSTANCE.removeAll();
    }

    /** Outside a room the page loads the noble page for this device with no compere; the title's help button opens the privileges' description. */
    @Test
    public void theNoblePageLoadsWithItsParametersAndOpensItsHelp() {
        // outside a room: the game logic outlives earlier tests, and a room one of them joined is left as the program leaves it
        com.ixrozo.model.GameLogic.INSTANCE.quitChannel();
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        NobleWebPageActivity.navigateTo(room);
        Intent open = shadowOf(room).getNextStartedActivity();
        ActivityController<NobleWebPageActivity> c = Robolectric.buildActivity(NobleWebPageActivity.class, open).setup();
        NobleWebPageActivity noble = c.get();

        Uri loaded = Uri.parse(shadowOf((WebView) noble.findViewById(R.id.buz_webview)).getLastLoadedUrl());
        assertEquals("/page/noble-201807-feat-m/", loaded.getPath());
        assertEquals("android", loaded.getQueryParameter("platform"));
        assertEquals("-1", loaded.getQueryParameter("compereUid"));

        noble.findViewById(R.id.mf_title).findViewById(R.id.right_btn_area).performClick();
        Intent help = shadowOf(noble).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), help.getComponent().getClassName());
        assertTrue(help.getStringExtra(WebActivity.URL).endsWith("/page/noble-201807-feat-m/#/desc"));
        c.pause().stop().destroy();
    }
}
