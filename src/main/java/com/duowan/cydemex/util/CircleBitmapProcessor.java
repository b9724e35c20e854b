/*
 * Crops a bitmap to a circle for the image loader's processing step. The centred square of side
 * min(width, height) is taken from the source and scaled onto a transparent square canvas of side
 * max(width, height), which first gets an opaque disc; drawing with SRC_IN then keeps source
 * pixels only inside that disc. On success the input is recycled and the new bitmap returned; on
 * an exception or out-of-memory error the input comes back unchanged.
 */
package com.duowan.cydemex.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.Log;

import com.duowan.cydemex.MakeFriendsApplication;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.yy.androidlib.util.logging.Logger;

public class CircleBitmapProcessor implements BitmapProcessor {

    @Override
    public Bitmap process(Bitmap bmp) {
        try {
            int srcWidth = bmp.getWidth();
            int srcHeight = bmp.getHeight();
            int sizeSrc = Math.min(srcWidth, srcHeight);
            int sizeDes = Math.max(srcWidth, srcHeight);

            Bitmap output = Bitmap.createBitmap(sizeDes, sizeDes, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final int color = 0xFF424242;
            final Paint paint = new Paint();
            // For a 200x100 input, sizeSrc is 100 and sizeDes is 200, so rectSrc (50,0,150,100) is
            // stretched onto rectDes (0,0,200,200).
            final Rect rectSrc = new Rect((srcWidth - sizeSrc) / 2, (srcHeight - sizeSrc) / 2,
                    (srcWidth - sizeSrc) / 2 + sizeSrc, (srcHeight - sizeSrc) / 2 + sizeSrc);
            final Rect rectDes = new Rect(0, 0, sizeDes, sizeDes);
            paint.setAntiAlias(true);

            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);
            canvas.drawCircle(sizeDes / 2, sizeDes / 2, sizeDes / 2, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bmp, rectSrc, rectDes, paint);

            // Callers must not use the input bitmap after a successful call.
            bmp.recycle();

            return output;
        } catch (Exception e) {
            Log.e("CircleBitmapProcessor", "process error", e);
            return bmp;
        } catch (OutOfMemoryError e) {
            Logger.error("CircleBitmapProcessor", e.getMessage());
            MakeFriendsApplication.causeGC();
            return bmp;
        }
    }
}
