/*
 * Checks ClearScreenGuideTask on a bare view tree: an SVGA view inside two nested frames, with the
 * clear_guide preference starting false. Stopping the guide must hide both frames, mark the task
 * finished and set the preference. After that, a new task must finish as soon as it runs.
 */
package com.cydemex.dreamer.config.ui.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.opensource.svgaplayer.SVGAImageView;
import com.yy.mobile.util.pref.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The room's clear-screen guide: stopping it hides both guide containers and it is never offered again. */
@RunWith(RobolectricTestRunner.class)
public class ClearScreenGuideTaskTest {

    @Test
    public void stoppedGuideHidesAndIsNotOfferedAgain() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout outer = new FrameLayout(app);
        FrameLayout inner = new FrameLayout(app);
        SVGAImageView svga = new SVGAImageView(app);
        // The task is given only the SVGA view, yet both frames must end up hidden, so the view is
        // nested two levels deep.
        inner.addView(svga);
        outer.addView(inner);
        assertFalse(PreferenceHelper.getPreferences().getBoolean("clear_guide", false));

        ClearScreenGuideTask task = new ClearScreenGuideTask(svga);
        assertTrue(task.isReady());
        task.stopGuide();
        assertEquals(View.GONE, inner.getVisibility());
        assertEquals(View.GONE, outer.getVisibility());
        assertTrue(task.isFinished());
        assertTrue(PreferenceHelper.getPreferences().getBoolean("clear_guide", false));

        // This uses the same view, but the preference is now true, so onRun is expected to finish
        // the task at once.
        ClearScreenGuideTask next = new ClearScreenGuideTask(svga);
        next.onRun();
        assertTrue(next.isFinished());
    }
}
