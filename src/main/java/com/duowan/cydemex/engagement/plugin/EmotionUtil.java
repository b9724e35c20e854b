package com.duowan.cydemex.engagement.plugin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.engagement.emotion.EmotionCacheManager;
import com.duowan.cydemex.util.Image;
import nativemap.java.Types;

import java.io.File;

public class EmotionUtil {
    /**
     * 通过表情对象生成drawable
     */
    public synchronized static Drawable emotionToDrawable(
            Types.SAnimEmotionConfig info) {
        // More than one frame makes an animation that uses indexes starting at 1, while a single
        // frame uses index 0.
        Drawable drawable = null;
        int imageCount = (int) (info.emotionAnimEndIndex);
        if (imageCount > 1) {
            AnimationDrawable animationDrawable = new AnimationDrawable();
            for (int i = 1; i <= info.emotionAnimEndIndex; i++) {
                Drawable frame = getImageDrawable(info, i);
                if (frame != null) {
                    // Every frame gets an equal share of the total duration in milliseconds; for
                    // example, an end index of 4 and a duration of 800 give 4 frames of 200 ms
                    // each.
                    animationDrawable.addFrame(frame, (int) (info.emotionDuration / imageCount));
                } else {
                    // A single frame that fails to load discards the whole animation and returns
                    // null rather than a partial one.
                    return null;
                }
            }
            animationDrawable.setOneShot(false);
            drawable = animationDrawable;
        } else {
            drawable = getImageDrawable(info, 0);
        }
        return drawable;
    }

    /**
     * 返回一张Drawable
     */
    public synchronized static Drawable getImageDrawable(
            Types.SAnimEmotionConfig info, int index) {
        // Returns null when the bitmap cannot be loaded.
        Drawable drawable = null;
        Bitmap bitmap = getImageBitmap(info, index);
        if (bitmap != null) {
            drawable = new BitmapDrawable(bitmap);
        }
        return drawable;
    }

    /**
     * 返回一张Bitmap
     */
    public synchronized static Bitmap getImageBitmap(Types.SAnimEmotionConfig info, int index) {
        String filename = getEmotionDrawablePath(info, index);
        return Image.load(GlobalAppManager.application().getApplicationContext(), filename);
    }

    /**
     * Hands loading and display to Glide, so the work is queued rather than returning a bitmap.
     */
    public synchronized static void setImageDrawable(
            Types.SAnimEmotionConfig info, int index, ImageView imageView) {
        String filename = getEmotionDrawablePath(info, index);
        Glide.with(GlobalAppManager.application().getApplicationContext()).load(filename).into(imageView);
    }

    /**
     * Returns null when loading fails, because toGrayScale passes null through.
     */
    public synchronized static Bitmap getImageBitmapGrey(
            Types.SAnimEmotionConfig info, int index) {
        String filename = getEmotionDrawablePath(info, index);
        return toGrayScale(Image.load(GlobalAppManager.application().getApplicationContext(), filename));

    }

    /**
     * Draws the source through a zero-saturation colour matrix onto a new ARGB_8888 bitmap of the
     * same size.
     */
    private static Bitmap toGrayScale(Bitmap bmpOriginal) {
        if (bmpOriginal == null) {
            return null;
        }
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();
        Bitmap bmpGrayScale = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayScale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        // Recycles the source, so a caller must not use a bitmap it passed in after this returns.
        bmpOriginal.recycle();
        return bmpGrayScale;
    }


    /**
     * Divides the duration by the end index minus one; for example, an end index of 5 and a
     * duration of 1000 give 250. An end index of 1 or less returns the whole duration.
     */
    public static int getEmotionFrameTime(Types.SAnimEmotionConfig info) {
        int imageCount = (int) (info.emotionAnimEndIndex - 1);
        if (imageCount > 0) {
            int result = (int) (info.emotionDuration / imageCount * 1.0f);
            return result;
        } else
            return (int) (info.emotionDuration);
    }

    public static String getEmotionDrawablePath(Types.SAnimEmotionConfig info, int index) {
        String filename = "file://" + EmotionCacheManager.getEmotionUnzipFolder(info.emotionName + "_" + info.emotionId)
                + File.separator + info.emotionName + "_" + info.emotionId + "_"
                + index +
                ".png";
        return filename;
    }
}
