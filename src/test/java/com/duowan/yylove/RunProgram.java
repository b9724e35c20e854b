/*
 * Walks the app's first screens under Robolectric with native graphics so that views can be drawn
 * into bitmaps. start builds each activity from an intent and idles the main looper. It then hands
 * the activity to show to print and save it, and to agreeToThePrivacyPolicy to dismiss a pending
 * policy dialog, before following the next started activity. print and safeName together render
 * the visible view tree as indented text.
 */
package com.duowan.yylove;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the program the way a device would: Robolectric creates the Application that the
 * manifest names, then this launches the manifest's launcher activity, lets its main looper run
 * for a few seconds, and follows the activity it starts. Prints each screen's class and visible
 * views and saves target/screen-N.png. Run it with the README's start command; the normal test
 * run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunProgram {

    @Test
    public void start() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // getLaunchIntentForPackage resolves the manifest's launcher activity; its class is loaded
        // by name, so no activity is hard-coded here.
        android.content.Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // At most three screens are visited, and the walk also ends as soon as an activity starts
        // nothing; it never returns to an earlier screen.
        for (int screen = 1; screen <= 3 && activity != null; screen++) {
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            show(activity, screen);
            // The policy is agreed after the capture, so the saved image still shows the dialog.
            // It is agreed before the next intent is read, because agreeing can be what starts the
            // next activity.
            agreeToThePrivacyPolicy(activity);
            android.content.Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            // An intent without a component names no activity class to build, so the walk stops
            // there.
            if (next == null || next.getComponent() == null) {
                break;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            activity = controller.setup().get();
        }
    }

    /** On a first start the splash asks for the privacy policy in a dialog: print it and agree, as the user does. */
    private static void agreeToThePrivacyPolicy(Activity activity) {
        // Only a FragmentActivity has a support fragment manager, so other activities are left
        // alone.
        if (!(activity instanceof android.support.v4.app.FragmentActivity)) {
            return;
        }
        android.support.v4.app.Fragment policy = ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("PrivacyPolicyDialog");
        // The fragment's view is null until the fragment's view is created, so a dialog that is
        // added but not yet shown is skipped.
        if (policy != null && policy.getView() != null) {
            System.out.println("  dialog " + policy.getClass().getName());
            print(policy.getView(), "    ");
            policy.getView().findViewById(com.duowan.cydemex.activityui.R.id.btn_ok).performClick();
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + screen + ": " + activity.getClass().getName());
        print(root, "  ");
        // A decor view not laid out yet reports 0 by 0, which Bitmap.createBitmap rejects, so 480
        // by 800 is used in that case.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the test run's working directory, and
        // FileOutputStream fails if the target folder does not exist.
        File file = new File("target/screen-" + screen + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file.getPath());
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without an id prints no name; a TextView with the entry name title and the text
        // Hi prints as TextView #title "Hi".
        String id = view.getId() == View.NO_ID ? "" : " #" + safeName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String safeName(View view) {
        try {
            // getResourceEntryName throws a RuntimeException for an id with no resource entry,
            // such as one generated at run time; the raw number is printed then.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toString(view.getId());
        }
    }
}
