package com.duowan.cydemex.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Sizes a chat picture for the message list (Image.loadMessage): its longer side is brought
 * within a third of the screen width and its shorter side to at least a tenth, keeping the
 * aspect ratio where both limits allow.
 */
public class MessageBitmapProcessor implements Image.BitmapIntercept {
    private final int maxSide;
    private final int minSide;

    public MessageBitmapProcessor(Context context) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        maxSide = Math.max(1, screenWidth / 3);
        minSide = Math.max(1, screenWidth / 10);
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = Math.min(1f, (float) maxSide / Math.max(width, height));
        int newWidth = Math.max(minSide, Math.round(width * scale));
        int newHeight = Math.max(minSide, Math.round(height * scale));
        if (newWidth == width && newHeight == height) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
