/*
 * Builds a DotLoadingView inside a plain Robolectric activity and follows its pattern by reading
 * the fill colour of the first dot's GradientDrawable background. Time is moved on with
 * ShadowLooper.idleMainLooper in whole seconds, which fires the ticks the view posts. The Config
 * sets a plain Application in place of the manifest's application class.
 */
package com.yy.love.allador.matching;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.duowan.cydemex.R;
import com.yy.love.allador.matching.ui.widget.DotLoadingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The matching panel's waiting dots: the colour pattern moves on once a second while loading. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MatchingDotsTest {

    private Activity activity;
    private DotLoadingView dots;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        dots = new DotLoadingView(activity);
        activity.setContentView(dots);
    }

    private int firstDotColor() {
        View dot = dots.findViewById(R.id.rf_dot_1);
        // The dot's background must be a GradientDrawable. Its colour state list's default colour
        // is compared with resource colours resolved through the activity.
        return ((GradientDrawable) dot.getBackground()).getColor().getDefaultColor();
    }

    private int color(int res) {
        return activity.getColor(res);
    }

    @Test
    public void patternCyclesEverySecondWhileLoading() {
        dots.startLoading();
        // Idling without advancing the clock runs only what is due now, which is the first tick.
        ShadowLooper.idleMainLooper();
        // The first tick comes at once, then one a second: 2, 3, 1, 2.
        assertEquals(color(R.color.rf_color_eaeaea), firstDotColor());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(color(R.color.rf_color_1c2c47), firstDotColor());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(color(R.color.rf_color_2fcad6), firstDotColor());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(color(R.color.rf_color_eaeaea), firstDotColor());
    }

    @Test
    public void stopAndDetachEndTheTicks() {
        dots.startLoading();
        dots.startLoading();
        // After two starts and one second the dot shows the second pattern, not the third, so only
        // one timer is ticking.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("a second start adds no timer", color(R.color.rf_color_1c2c47), firstDotColor());

        dots.stopLoading();
        // Five seconds after stopLoading the colour is still the second pattern: no tick ran.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(color(R.color.rf_color_1c2c47), firstDotColor());

        // A new start begins again from the first pattern.
        dots.startLoading();
        ShadowLooper.idleMainLooper();
        assertEquals(color(R.color.rf_color_eaeaea), firstDotColor());

        // Replacing the content view detaches the dots. Three more seconds leave the first pattern
        // in place, so detaching stops the ticks.
        activity.setContentView(new View(activity));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(color(R.color.rf_color_eaeaea), firstDotColor());
    }
}
