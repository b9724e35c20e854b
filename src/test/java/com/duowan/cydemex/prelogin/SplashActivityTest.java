package com.duowan.cydemex.prelogin;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.duowan.cydemex.prelogin.privacypolicy.PrivacyPolicyDialog;
import com.duowan.yylove.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The splash list runs once a process (LaunchTaskModel): a screen opened by an earlier test may have run it already, so the models are created as its first task does. */
    @org.junit.Before
    public void createTheModelsAsTheSplashDoes() {
        new com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask().run();
    }

    /** The program's observers stay registered in the process-wide notification centre: later tests start without them. */
    @After
    public void dropTheProgramsObservers() {
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    /** The manifest's launcher is the splash screen; it asks for the privacy policy or goes on to the main screen. */
    @Test
    public void launcherShowsPrivacyPolicyOrGoesToMain() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        Fragment dialog = splash.getSupportFragmentManager().findFragmentByTag(PrivacyPolicyDialog.class.getSimpleName());
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        if (dialog != null) {
            // Agreeing to the policy goes on with the start.
            assertNotNull(dialog.getView());
            dialog.getView().findViewById(com.duowan.cydemex.activityui.R.id.btn_ok).performClick();
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            next = Shadows.shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash screen goes on to the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Opened over a running app (not the task root), the splash hands its intent on to the main screen at once. */
    @Test
    public void splashOverRunningAppForwardsToMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("fromNotificationClicked", 1);
        org.robolectric.android.controller.ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class, intent);
        Shadows.shadowOf(controller.get()).setIsTaskRoot(false);
        SplashActivity splash = controller.create().get();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("fromNotificationClicked", 0));
        assertTrue(splash.isFinishing());
    }
}
