/*
 * Bitmap helpers. Drawable conversion and rectangular clipping delegate to BitmapUtils.
 * getCropBitmapDrawable draws a rounded rectangle into a transparent mask the size of the source
 * and passes source and mask to getMixBitmap, which composites them with a PorterDuff mode.
 * saveImg adds a file extension that matches the compression format and writes the bitmap into a
 * directory, returning its absolute path or "". Each method first records its call and arguments
 * with LogInjectManager.
 */
package app.love;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.FpUtils;
import com.yy.mobile.util.log.Logger;

import java.io.File;
import java.io.FileOutputStream;

import tv.athena.util.common.BitmapUtils;

/**
 * 图片处理工具类
 *
 */
public class ImageUtils {
    public static Bitmap convertToBitmapFromDrawable(Drawable drawable) {
        LogInjectManager.info("Inject_ImageUtils", new Object[]{"convertToBitmapFromDrawable", drawable});
        Logger.debug("ImageUtils", "convertToBitmapFromDrawable %s", drawable);
        return BitmapUtils.drawableToBitmap(drawable);
    }


    /**
     * The recycle flag goes straight to BitmapUtils.clip together with the rectangle given by x,
     * y, width and height.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int x, int y, int width, int height, boolean recycle) {
        LogInjectManager.info("Inject_ImageUtils",
                new Object[]{"cropBitmap", bitmap, x, y, width, height, recycle});
        Logger.debug("ImageUtils", "cropBitmap bitmap:%s width:%d height:%d", bitmap, width, height);
        return BitmapUtils.clip(bitmap, x, y, width, height, recycle);
    }

    /**
     * 裁剪Bitmap
     *
     * @param sourceBitmap 用于裁剪的源图
     * @param rx           圆角的横向半径
     * @param ry           圆角的纵向半径
     * @param l            矩形的左侧
     * @param t            矩形的top
     * @param r            矩形的right
     * @param b            矩形的bottom
     * @param mode         mask mode {@link PorterDuff.Mode}
     * @return 裁剪后的Bitmap
     */
    public static Bitmap getCropBitmapDrawable(Bitmap sourceBitmap, int rx, int ry, int l, int t, int r, int b, PorterDuff.Mode mode) {
        // The rectangle (l, t, r, b) is in source pixel coordinates. For example, a 100x100 source
        // with l=0, t=0, r=100, b=100 and rx=ry=10 gives a mask covering the whole image with
        // corners of radius 10.
        LogInjectManager.info("Inject_ImageUtils",
                new Object[]{"getCropBitmapDrawable", sourceBitmap, rx, ry, l, t, r, b, mode});
        Logger.debug("ImageUtils", "getCropBitmapDrawable bitmap:%s drawable width: %d height: %d", sourceBitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        // ARGB_8888 gives the mask an alpha channel, so pixels outside the rounded rectangle stay
        // fully transparent.
        Bitmap maskBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mcanvas = new Canvas(maskBitmap);
        Paint mpaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        RectF mrectf = new RectF(l, t, r, b);
        // The paint keeps its default opaque color, so only the shape's alpha matters when the
        // mode combines it with the source.
        mcanvas.drawRoundRect(mrectf, rx, ry, mpaint);

        // The source is drawn first as the destination and the mask second as the blend source, so
        // the mode decides how the mask's alpha shapes the source pixels.
        Bitmap bitmap = getMixBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap, maskBitmap,
                mode);

        // The source is recycled here, so callers must not use sourceBitmap after this call; only
        // the returned bitmap stays valid.
        if (!sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            Logger.verbose("ImageUtils", "getCropBitmapDrawable sourceBitmap recycle");
        }
        if (!maskBitmap.isRecycled()) {
            maskBitmap.recycle();
            Logger.verbose("ImageUtils", "getCropBitmapDrawable maskBitmap recycle");
        }

        return bitmap;
    }

    /**
     * Draws bgBitmap plainly at the origin, then draws fgBitmap over it with the given mode, into
     * a new ARGB_8888 bitmap of width by height. Anything beyond those bounds is cut off.
     */
    private static Bitmap getMixBitmap(int width, int height, Bitmap bgBitmap, Bitmap fgBitmap, PorterDuff.Mode mode) {
        LogInjectManager.info("Inject_ImageUtils",
                new Object[]{"getMixBitmap", width, height, bgBitmap, fgBitmap, mode});
        Logger.debug("ImageUtils", "getMixBitmap width = %d, height %d", width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        PorterDuffXfermode porterduffxfermode = new PorterDuffXfermode(mode);
        canvas.drawBitmap(bgBitmap, 0, 0, paint);
        paint.setXfermode(porterduffxfermode);
        canvas.drawBitmap(fgBitmap, 0, 0, paint);
        paint.setXfermode(null);
        return bitmap;
    }

    /**
         * @param bitmap     要保存的图片
         * @param fileName   文件名，缺少对应格式的后缀时会自动补上
         * @param parentPath 父目录，为空时不保存
         * @return 保存后的文件绝对路径，失败时为空字符串
         */
        public static String saveImg(Bitmap bitmap, String fileName, String parentPath, Bitmap.CompressFormat format) {
            // The result is an empty string unless the compress-and-write path below completes
            // without an exception.
            LogInjectManager.info("Inject_ImageUtils", new Object[]{"saveImg", bitmap, fileName, parentPath, format});
            // A null format falls back to JPEG, and the same value then drives both the extension
            // and the compression.
            if (format == null) {
                format = Bitmap.CompressFormat.JPEG;
            }
            String path = "";
            // The check is exact and case-sensitive. With JPEG, "photo" becomes "photo.jpg",
            // "a.png" becomes "a.png.jpg", and "a.JPG" becomes "a.JPG.jpg".
            if (!TextUtils.isEmpty(fileName)) {
                String formatName = "";
                if (fileName.lastIndexOf(".") != -1) {
                    formatName = fileName.substring(fileName.lastIndexOf("."), fileName.length());
                }
                switch (format) {
                    case JPEG:
                        if (!".jpg".equals(formatName)) {
                            fileName += ".jpg";
                        }
                        break;
                    case PNG:
                        if (!".png".equals(formatName)) {
                            fileName += ".png";
                        }
                        break;
                    case WEBP:
                        if (!".webp".equals(formatName)) {
                            fileName += ".webp";
                        }
                        break;
                    // Formats other than JPEG, PNG and WEBP leave the name unchanged.
                    default:
                        break;
                }
            }
            Logger.info("ImageUtils", "[saveImg] parentPath: %s", parentPath);
            // A null or recycled bitmap, or an empty parentPath, skips writing, logs a warning and
            // returns "".
            if (bitmap != null && !bitmap.isRecycled() && !FpUtils.isEmpty(parentPath)) {
                try {
                    File dir = new File(parentPath);
                    if (!dir.exists()) {
                        // mkdir creates only the last path level. If a parent directory is
                        // missing, opening the stream throws, the catch logs it, and the result
                        // stays "".
                        dir.mkdir();
                    }
                    File myCaptureFile = new File(dir, fileName);
                    // Any existing file with the same name is deleted first, so the new image
                    // replaces it.
                    if (myCaptureFile.exists()) myCaptureFile.delete();
                    FileOutputStream fos = new FileOutputStream(myCaptureFile);
                    try {
                        // Quality 80 affects lossy formats such as JPEG; PNG is lossless and
                        // ignores it.
                        bitmap.compress(format, 80, fos);
                        fos.flush();
                    } finally {
                        // Closing in finally releases the file handle even when compress or flush
                        // throws.
                        fos.close();
                    }
                    // The path is set only after the stream has closed without error.
                    path = myCaptureFile.getAbsolutePath();
                    Logger.info("ImageUtils", "[saveImg] path: %s", path);
                } catch (Exception e) {
                    Logger.error("ImageUtils", "save error", e);
                }
            } else {
                Logger.warn("ImageUtils", "[saveImg] wrong params, bitmap: %s, parentPath: %s", bitmap, parentPath);
            }

            return path;
        }

}
