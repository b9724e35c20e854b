/*
 * Contract for one compositing step that draws a layer onto a canvas, written as a suspend
 * function whose Continuation comes last.
 */
package com.cydemex.dreamer.startime;

import android.app.Activity;
import android.graphics.Canvas;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PictureCompositor {

    @Nullable
    Object composite(@NotNull Canvas canvas, @NotNull Activity activity, float scale, int campFlag, @NotNull Continuation<? super Unit> continuation);
}
