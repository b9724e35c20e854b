/*
 * Hands compositing to the VideoLayer that CompositorFactory picks for the layout type, passing
 * canvas, activity and scale through, and always ends with Unit without suspending.
 */
package com.cydemex.dreamer.startime;

import android.app.Activity;
import android.graphics.Canvas;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class VideoAttachCompositor implements PictureCompositor {
    @Override
    public Object composite(@NotNull Canvas canvas, @NotNull Activity activity, float f, int layoutType, @NotNull Continuation $completion) {
        CompositorFactory.create(layoutType).attachVideo(canvas, activity, f);
        return Unit.INSTANCE;
    }
}
