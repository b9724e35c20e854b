/*
 * Drives a tap on the chest screen's head image through to the web page screen it starts, under
 * Robolectric. The chest activity is created, its head view is clicked, and the started intent is
 * taken from the activity's shadow. That same intent, with an address extra added, then builds the
 * web activity, so its title and loaded address can be checked. Before each test the model task
 * runs; after each test all NotificationCenter observers are dropped, so none reach later tests.
 */
package com.duowan.cydemex.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.duowan.cydemex.person.PersonChestActivity;
import com.duowan.cydemex.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The plain web page screen (MFWebActivity) as the chest screen opens it from the user's head. */
@RunWith(RobolectricTestRunner.class)
public class MFWebActivityTest {

    @Before
    public void registerTheModels() {
        // Runs before any activity is built, so the models exist when the screens are created.
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    /** The head on the chest screen opens the web page screen, which shows the given title and loads the given address. */
    @Test
    public void theChestsHeadOpensTheWebPageWithItsTitleAndAddress() {
        ActivityController<PersonChestActivity> chest = Robolectric.buildActivity(PersonChestActivity.class).create();
        chest.get().findViewById(R.id.personActivityChestHeadImageView).performClick();
        Intent next = shadowOf(chest.get()).getNextStartedActivity();
        assertEquals(MFWebActivity.class.getName(), next.getComponent().getClassName());
        // The chest's lifecycle ends here, before its intent is reused to start the next screen.
        chest.destroy();

        // The intent from the click is reused, so any extras the chest put in it reach the web
        // screen as well; only the address is added here.
        next.putExtra(MFWebActivity.kUrlKey, "https://chest.example/banner.html");
        ActivityController<MFWebActivity> web = Robolectric.buildActivity(MFWebActivity.class, next).setup();
        try {
            assertEquals(web.get().getString(R.string.person_webview),
                    ((TextView) web.get().findViewById(R.id.tv_title)).getText().toString());
            WebView page = (WebView) web.get().findViewById(R.id.prelogin_webview);
            assertEquals("https://chest.example/banner.html", shadowOf(page).getLastLoadedUrl());
        } finally {
            // This is in finally, so the web activity is torn down even when an assertion above
            // fails.
            web.pause().stop().destroy();
        }
    }
}
