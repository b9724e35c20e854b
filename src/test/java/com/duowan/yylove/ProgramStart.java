package com.duowan.yylove;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.bratevik.outlet.IProtoMgr;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.yysdkpackage.im.YYIm;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start as a device runs it: the launcher activity of the manifest (whose Application Robolectric
 * has created), the privacy policy agreed when it asks, then the screen the launcher goes on to. The start's
 * launch lists run once a process; this waits until their YY SDK is up.
 */
public final class ProgramStart {
    private ProgramStart() {
    }

    /** Launches the program and opens the screen the launcher goes on to (the main screen). */
    public static <T extends Activity> ActivityController<T> toNextScreen(Class<T> next) {
        if (started()) {
            // this test's Application gets the models that the splash list's first task made for an earlier one's
            new MainSyncVLModelTask().run();
        }
        return Robolectric.buildActivity(next, launch()).setup();
    }

    /** The YY SDK that the start brings up once a process: the program is launched if no earlier test did so. */
    public static void sdk() {
        if (!started()) {
            launch();
        }
    }

    private static boolean started() {
        return IProtoMgr.instance().getLogin() != null && YYIm.getInstance().getBuddy() != null;
    }

    /** Runs the launcher until it goes on, agreeing to the privacy policy when it asks; the intent it started. */
    private static Intent launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> launcher;
        try {
            launcher = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Intent started = null;
        for (long end = System.currentTimeMillis() + 20000; started == null; pause()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the launcher did not go on");
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Fragment policy = ((FragmentActivity) launcher.get()).getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog");
            if (policy != null && policy.getView() != null && policy.isResumed()) {
                policy.getView().findViewById(com.duowan.cydemex.activityui.R.id.btn_ok).performClick();
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
            started = shadowOf(launcher.get()).getNextStartedActivity();
        }
        waitForTheSdk();
        launcher.pause().stop().destroy();
        return started;
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The start's YY SDK task runs on a launch thread: waits for its sign-in channel and IM. */
    private static void waitForTheSdk() {
        long end = System.currentTimeMillis() + 20000;
        while (!started()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the start did not bring up the YY SDK");
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            pause();
        }
        ShadowLooper.idleMainLooper();
    }
}
