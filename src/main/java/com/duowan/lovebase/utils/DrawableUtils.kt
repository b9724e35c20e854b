/*
 * Turns a Drawable into a Bitmap of the given size and config, reusing or scaling the backing
 * bitmap of a BitmapDrawable whose config fits, and otherwise drawing the drawable onto a new
 * canvas.
 */
package com.duowan.lovebase.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.baidu.yy.mobile.pandora.base.LogInjectManager

object DrawableUtils {

    fun convertBitmap(
        drawable: Drawable,
        width: Int = drawable.intrinsicWidth,
        height: Int = drawable.intrinsicHeight,
        config: Bitmap.Config? = null
    ): Bitmap {
		LogInjectManager.info("Inject_DrawableUtils", arrayOf<Any?>("convertBitmap", drawable, width, height, config));
        // A null config accepts any bitmap config; for example, a 100x100 BitmapDrawable asked for
        // 100x100 returns its own bitmap object, while asking for 50x50 returns a new scaled copy.
        if (drawable is BitmapDrawable && (config == null || drawable.bitmap.config == config)) {
            return if (width == drawable.intrinsicWidth && height == drawable.intrinsicHeight) {
                drawable.bitmap
            } else {
                Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
            }
        }

        // The bounds are saved because setBounds below changes the drawable itself; they are put
        // back once drawing is done.
        val originBounds = drawable.bounds
        val left = originBounds.left
        val top = originBounds.top
        val right = originBounds.right
        val bottom = originBounds.bottom
        // Width and height must be positive, since createBitmap rejects zero or negative sizes.
        val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        drawable.setBounds(left, top, right, bottom)

        return bitmap
    }
}
