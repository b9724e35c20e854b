/*
 * Contract for a layout's video layer: draws video onto an output canvas at a scale and reports a
 * video's on-screen rectangle for an int argument.
 */
package com.cydemex.dreamer.startime;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.RectF;

import org.jetbrains.annotations.NotNull;

public interface VideoLayer {
    void attachVideo(@NotNull Canvas outCanvas, @NotNull Activity activity, float scale);

    @NotNull
    RectF getVideoLocation(int i, @NotNull Activity activity);
}
