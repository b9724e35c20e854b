package com.duowan.cydemex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class YYImageUtils {

    /** Whether the file at path decodes as an image (only its header is read). */
    public static boolean isImage(String path) {
        if (path == null) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    /** The pixel size of the image file, read from its header; empty when it is no image. */
    public static Rect decodeBmpSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new Rect(0, 0, Math.max(0, options.outWidth), Math.max(0, options.outHeight));
    }

    /** The image file decoded at a power-of-two step down so that neither side is over maxSize. */
    public static Bitmap decodeBySize(String path, int maxSize) {
        Rect size = decodeBmpSize(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (maxSize > 0 && (size.width() / options.inSampleSize > maxSize || size.height() / options.inSampleSize > maxSize)) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    /** The bitmap scaled by the factor; null when that gives no pixels. */
    public static Bitmap resize(Bitmap bitmap, float scale) {
        int w = Math.round(bitmap.getWidth() * scale);
        int h = Math.round(bitmap.getHeight() * scale);
        if (w <= 0 || h <= 0) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /** The bitmap scaled down, keeping its shape, so that its longer side is maxSize. */
    public static Bitmap resizeBitmap(Bitmap bitmap, int maxSize, boolean recycleSource) {
        float scale = Math.min(1f, (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap out = resize(bitmap, scale);
        if (out == null) {
            return bitmap;
        }
        if (recycleSource && out != bitmap) {
            bitmap.recycle();
        }
        return out;
    }

    /**
     * Writes the image file at from to the path to as JPEG, scaled down to fit width x height and
     * turned by the matrix when one is given; false when it can't be read or written.
     */
    public static boolean resizeAndRotateImage(String from, String to, int width, int height, Matrix matrix) {
        Bitmap bitmap = decodeBySize(from, Math.max(width, height) * 2);
        if (bitmap == null) {
            return false;
        }
        float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
        Matrix m = matrix == null ? new Matrix() : new Matrix(matrix);
        m.preScale(scale, scale);
        Bitmap out = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        try (OutputStream os = new FileOutputStream(to)) {
            return out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            return false;
        }
    }
}
