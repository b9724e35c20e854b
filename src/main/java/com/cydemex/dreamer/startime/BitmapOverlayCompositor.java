/*
 * Paints the channel background for the current top and sub channel ids and the given layout type,
 * stretched over the whole canvas as one layer of a composited picture.
 */
package com.cydemex.dreamer.startime;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import app.channel.ChannelContext;
import love.channel.background.FenreNiaBgHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;

public final class BitmapOverlayCompositor implements PictureCompositor {
    @Override
    public Object composite(@NotNull Canvas canvas, @NotNull Activity activity, float f, int layoutType, @NotNull Continuation $completion) {
        Bitmap backgroundBitmap = FenreNiaBgHelper.instance.getBackgroundBitmap(ChannelContext.instance.getTopSid(), ChannelContext.instance.getSubSid(), layoutType);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(backgroundBitmap);
        // Bounds equal to the canvas size stretch the bitmap to fill it, whatever its own aspect
        // ratio.
        bitmapDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        bitmapDrawable.draw(canvas);
        // A freshly created drawable is never the suspension marker, so composite finishes
        // synchronously and returns Unit.
        if (bitmapDrawable == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return bitmapDrawable;
        }
        return Unit.INSTANCE;
    }
}
