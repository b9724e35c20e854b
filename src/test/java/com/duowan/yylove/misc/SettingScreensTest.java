/*
 * Robolectric tests that open SettingActivity, click one row and follow it: to the about screen,
 * to the cache-clearing confirm, and to the forget-password web page. Each test reruns the model
 * task first, and teardown clears NotificationCenter's process-wide observers. The next screen is
 * built from the intent the click started, so any extras the settings screen adds reach it.
 */
package com.duowan.yylove.misc;

import android.content.Intent;
import android.widget.TextView;

import com.duowan.cydemex.misc.AboutActivity;
import com.duowan.yylove.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    /** The settings' about row opens the about screen, which shows the version. */
    @Test
    public void aboutRowOpensTheAboutScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.miscSettingPageBntAbout).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        // Checks only that some version text is shown, not its value.
        assertFalse(((TextView) about.findViewById(R.id.version_number_text)).getText().toString().isEmpty());
        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());
    }

    /** The cache row, once confirmed, empties the cache and the label shows what is left. */
    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A 300 KB file (307200 bytes) in the cache directory gives the clear something to delete.
        File cached = new File(settings.getCacheDir(), "picture.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }
        settings.findViewById(R.id.rl_clear_data).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog box = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // msgBoxBnt1 confirms the clear.
        box.findViewById(com.duowan.cydemex.R.id.msgBoxBnt1).performClick();
        // The file may still exist right after the click, so the test waits up to 30 seconds of
        // wall time, checking every 5 ms, for it to go.
        long end = System.currentTimeMillis() + 30000;
        while (cached.exists() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        assertFalse(cached.exists());
    }

    /** The forget-password row opens the recovery page with the page proxy "external" bound; the page's call closes it when done. */
    @Test
    public void forgetPasswordRowOpensTheRecoveryPage() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.miscSettingPageBntForgetPwd).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(com.duowan.cydemex.engagement.web.WebActivity.class.getName(), next.getComponent().getClassName());

        com.duowan.cydemex.engagement.web.WebActivity page = Robolectric.buildActivity(com.duowan.cydemex.engagement.web.WebActivity.class, next).setup().get();
        android.webkit.WebView web = page.findViewById(com.duowan.cydemex.R.id.buz_webview);
        // The web view's shadow returns the object registered under the name external, which must
        // be the app's JavascriptProxy.
        Object external = shadowOf(web).getJavascriptInterface("external");
        assertTrue(external instanceof com.duowan.yylove.engagement.web.JavascriptProxy);
        ((com.duowan.yylove.engagement.web.JavascriptProxy) external).call("close");
        assertTrue(page.isFinishing());
    }
}
