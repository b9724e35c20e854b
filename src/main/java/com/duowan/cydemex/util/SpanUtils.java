/*
 * Places image spans over a character range of a Spannable. Any ImageSpan already overlapping that
 * range is removed first, so the new image replaces it. Resource images use a baseline-aligned
 * ImageSpan, while bitmaps go through CenterAlignImageSpan. A Drawable is first turned into a
 * bitmap and then takes the bitmap path. Each span is attached only after its range is checked
 * against the text length.
 */
package com.duowan.cydemex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.view.CenterAlignImageSpan;

public class SpanUtils {
    public static void setImageSpan(Spannable spannable, int start, int end, Context context, int resId) {
        removeSpans(spannable, start, end, ImageSpan.class);
        ImageSpan is = new ImageSpan(context, resId, DynamicDrawableSpan.ALIGN_BASELINE);
        safelySetSpan(spannable, is, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void setImageSpan(Spannable spannable, int start, int end, Context context, Bitmap bmp) {
        removeSpans(spannable, start, end, ImageSpan.class);
        CenterAlignImageSpan is = new CenterAlignImageSpan(context, bmp);
        safelySetSpan(spannable, is, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 保护性移除
     */
    private static <T> void removeSpans(Spannable spannable, int start, int end, Class<T> tClass) {
        // getSpans returns every span that overlaps start..end, including spans that extend past
        // it, and each one is removed whole.
        T[] spans = spannable.getSpans(start, end, tClass);
        if (spans != null) {
            for (T span : spans) {
                // A NullPointerException from one removal is logged and skipped, so the remaining
                // spans are still removed.
                try {
                    spannable.removeSpan(span);
                } catch (NullPointerException ignore) {
                    MLog.error("SpanUtils", "remove spans error:" + ignore);
                }
            }
        }
    }

    private static void safelySetSpan(Spannable spannable, Object span, int start, int end, int flag) {
        // An out-of-range request is logged and ignored instead of throwing, e.g. length 5 with
        // start 2 and end 6.
        if (start < 0 || end < start || end > spannable.length()) {
            MLog.error("SpanUtils", "fail set span, start: " + start + ", end: " + end + ", but length is: " + spannable.length());
            return;
        }
        spannable.setSpan(span, start, end, flag);
    }

    public static void setImageDrawable(Spannable spannable, int start, int end, Context context, Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // A drawable that is not a BitmapDrawable is drawn into an ARGB_8888 bitmap of its
            // intrinsic size. max(1, …) is needed because the intrinsic size is -1 when the
            // drawable has none, and createBitmap rejects sizes below 1.
            bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        setImageSpan(spannable, start, end, context, bitmap);
    }
}
