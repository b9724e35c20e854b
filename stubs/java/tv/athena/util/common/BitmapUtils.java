// Stand-in for the outside athena SDK's image helpers (tv.athena.util.common): turns a drawable into
// a bitmap and cuts a rectangle out of a bitmap with the platform's own Bitmap/Canvas calls.
package tv.athena.util.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class BitmapUtils {
    private BitmapUtils() {}

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Cuts out the given rectangle; with recycle the source is recycled when a new bitmap came out. */
    public static Bitmap clip(Bitmap src, int x, int y, int width, int height, boolean recycle) {
        if (src == null || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(src, x, y, width, height);
        if (recycle && result != src && !src.isRecycled()) {
            src.recycle();
        }
        return result;
    }
}
