/*
 * Exercises declining the privacy policy from two places: the splash screen opened with the
 * launcher intent, and the tip bar that the main screen shows in protect model 0. Each test first
 * registers the models, saves the process-wide protect model and clears the policy model's stored
 * version so the dialog is asked for again. Afterwards the splash screen is taken down and the
 * saved protect model is put back. In both places the dialog is found by using its simple class
 * name as the fragment tag.
 */
package com.duowan.cydemex.prelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.prelogin.privacypolicy.PrivacyPolicyDialog;
import com.duowan.cydemex.prelogin.privacypolicy.PrivacyPolicyModel;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.main.MainActivity;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Declining the privacy policy on the splash screen: the app goes on in protect model 0 (browse only) and asks again next time. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDeclineTest {

    private int protectModel;
    private ActivityController<SplashActivity> splash;

    @Before
    public void aUserWhoNeverAgreed() {
        new MainSyncVLModelTask().run();
        protectModel = GlobalAppManager.getProtectModel();
        // the policy model lives a process long: an earlier test may have agreed
        LoveModelManager.getModelNullable(PrivacyPolicyModel.class).clearLocalProtoVersion();
    }

    @After
    public void tearDown() {
        if (splash != null) {
            splash.pause().stop().destroy();
        }
        GlobalAppManager.setProtectModel(protectModel);
        NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void decliningGoesOnInProtectModelZeroAndAsksAgain() {
        Context app = RuntimeEnvironment.getApplication();
        // The package manager's launch intent gives the splash screen the same intent the launcher
        // would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Moves the clock five seconds so delayed splash work runs before the dialog is looked up.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        Fragment dialog = splash.get().getSupportFragmentManager().findFragmentByTag(PrivacyPolicyDialog.class.getSimpleName());
        assertNotNull("the policy is asked for", dialog);
        // btn_cancel is the decline; the second idle lets the splash screen act on it.
        dialog.getView().findViewById(com.duowan.cydemex.activityui.R.id.btn_cancel).performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        // A decline leaves protect model 0, the browse-only mode.
        assertEquals(0, GlobalAppManager.getProtectModel());
        Intent next = Shadows.shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull("the splash screen goes on to the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // needShow stays true because the decline stored no agreement, so the next launch asks
        // again.
        assertTrue(LoveModelManager.getModelNullable(PrivacyPolicyModel.class).needShow());
    }

    /** In browse mode the main screen's tip bar asks for the policy again; agreeing leaves browse mode and hides the bar. */
    @Test
    public void theBrowseModeBarAsksAgainAndAgreeingEndsBrowseMode() {
        // Set before the main screen is built, so it starts in browse mode and shows the bar.
        GlobalAppManager.setProtectModel(0);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // This controller is local and not covered by @After, so finally takes the screen down
        // even when an assertion fails.
        try {
            ShadowLooper.idleMainLooper();
            View bar = main.get().findViewById(R.id.main_home_protect_title);
            assertEquals(View.VISIBLE, bar.getVisibility());
            bar.findViewById(R.id.btn_exit).performClick();
            ShadowLooper.idleMainLooper();

            Fragment dialog = main.get().getSupportFragmentManager().findFragmentByTag(PrivacyPolicyDialog.class.getSimpleName());
            assertNotNull("the policy is asked for again", dialog);
            dialog.getView().findViewById(com.duowan.cydemex.activityui.R.id.btn_ok).performClick();
            ShadowLooper.idleMainLooper();

            // Agreeing moves the protect model from 0 to 2.
            assertEquals(2, GlobalAppManager.getProtectModel());
            // The same view found before the click is read, so the bar itself is hidden rather
            // than replaced.
            assertEquals(View.GONE, bar.getVisibility());
        } finally {
            main.pause().stop().destroy();
        }
    }
}
