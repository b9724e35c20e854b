/*
 * Checks the scale and rotation TexVideoPreview gives itself to fit a picture into its surface.
 * shown() builds an activity, sets the picture size, lays the preview out at the surface size and
 * idles the main looper 100 ms so layout and the scale pass run. Each case uses a 1920x1080
 * picture on a 1080x1920 surface.
 */
package com.duowan.mobile.mediaproxy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.yy.mediaframework.decoder.VideoConstant;
import com.yy.mediaframework.videoview.YSpVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TexVideoPreviewTest {

    private TexVideoPreview shown(int picW, int picH, int surfW, int surfH) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TexVideoPreview preview = new TexVideoPreview(activity);
        preview.setPicSize(picW, picH, picW, picH);
        // laid out at the surface's size, the preview scales itself to it
        activity.setContentView(preview, new ViewGroup.LayoutParams(surfW, surfH));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return preview;
    }

    @Test
    public void aspectFitShrinksTheLongerSideAndClipFillsTheSurface() {
        // a 16:9 camera picture on a 9:16 surface
        TexVideoPreview fit = shown(1920, 1080, 1080, 1920);
        assertEquals(1f, fit.getScaleX(), 0.001f);
        // Surface ratio is 1080/1920 = 0.5625 and picture ratio is 1920/1080 ≈ 1.778. Fit keeps X
        // at 1 and shrinks Y to 0.5625 / 1.778 ≈ 0.316.
        assertEquals(0.5625 / (1920.0 / 1080), fit.getScaleY(), 0.001f);
        assertEquals(0f, fit.getRotation(), 0f);

        TexVideoPreview clip = shown(1920, 1080, 1080, 1920);
        // The mode change alone is not asserted on. adjustScale plus a looper idle recomputes the
        // scale.
        clip.setScaleMode(VideoConstant.ScaleMode.ClipToBounds);
        clip.adjustScale();
        ShadowLooper.idleMainLooper();
        // Clip keeps Y at 1 and stretches X to 1.778 / 0.5625 ≈ 3.16, so the picture covers the
        // surface and is cut at the sides.
        assertEquals((1920.0 / 1080) / 0.5625, clip.getScaleX(), 0.001f);
        assertEquals(1f, clip.getScaleY(), 0.001f);
    }

    @Test
    public void autoOrientationTurnsAPictureThatCrossesTheSurface() {
        TexVideoPreview preview = shown(1920, 1080, 1080, 1920);
        // With Auto, a landscape picture on a portrait surface is turned by the given 90 degrees.
        preview.setOrientation(YSpVideoView.OrientationType.Auto, 90, true);
        ShadowLooper.idleMainLooper();
        assertEquals(90f, preview.getRotation(), 0f);
        // turned, the surface reads 1920x1080 like the picture: both axes swap by the surface ratio
        assertEquals(1920f / 1080, preview.getScaleX(), 0.001f);
        assertEquals(1080f / 1920, preview.getScaleY(), 0.001f);
    }
}
