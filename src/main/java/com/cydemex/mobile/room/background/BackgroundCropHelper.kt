/*
 * Crops the part of a background drawable that sits behind a given view and caches the result
 * under a prefixed key. getSeatCropBg is the entry point: it builds the cache key and config and
 * hands off to cropViewDrawableInBackground. That method returns a cache hit at once, or finds the
 * view's window position and size, converts the supplied drawable to a bitmap through
 * getCropBitmapByLocation, and caches any non-null result. A failed crop is not cached, so the
 * next call with the same key tries again.
 */
package com.cydemex.mobile.room.background

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import app.love.ImageUtils
import com.duowan.lovebase.utils.Location
import com.duowan.lovebase.utils.ScreenUtil
import com.yy.mobile.image.ImageConfig
import com.yy.mobile.imageloader.ImageCache
import com.yy.mobile.util.log.Logger

internal class BackgroundCropHelper {

    companion object {

        private const val TAG = "BackgroundCropHelper"
        private const val SEAT_CROP_BG_KEY_PREFIX = "video_dating_seat_crop_bg_"

        /**
         * A cached drawable for the key is returned before the view or callback is touched, so the
         * view's current position and size only matter on a miss. The callback runs only on a
         * miss.
         */
        private fun cropViewDrawableInBackground(key: String, view: View, getBgDrawableCallback: () -> Drawable?, imageConfig: ImageConfig, location: Location?, isNeedShadow: Boolean = true): Drawable? {
            Logger.debug(TAG, "cropViewDrawableInBackground realKey:$key")
            var drawable = ImageCache.get(key, imageConfig)
            if (drawable != null) {
                Logger.debug(TAG, "cropViewDrawableInBackground accept cache hit.")
                return drawable
            }
            Logger.debug(TAG, "cropViewDrawableInBackground accept cache miss.")
            val params = IntArray(2)
            view.getLocationInWindow(params)

            var width = view.measuredWidth
            var height = view.measuredHeight
            // Only the width is checked, but both width and height are taken from location. This
            // covers a view that has not been measured yet. If width is positive, a zero height is
            // kept as is.
            if (width <= 0 && location != null) {
                width = location.getWidth()
                height = location.getHeight()
            }

            var finalDrawable: Drawable?
            var bitmap = getBgDrawableCallback()?.let {
                // The value is the cropped bitmap, or null on failure. Only OutOfMemoryError from
                // the crop is caught; anything the callback throws propagates to the caller.
                val isOOM = try {
                    getCropBitmapByLocation(it, params, width, height, isNeedShadow)
                } catch (oom: OutOfMemoryError) {
                    Logger.error(TAG, "getCropBitmapByLocation failed for OOM")
                    null
                }
                isOOM
            }
            if (bitmap == null) {
                finalDrawable = null
            } else {
                finalDrawable = BitmapDrawable(bitmap)
                // Only non-null results are cached, so a null crop leaves the key empty for a
                // later retry.
                ImageCache.put(key, finalDrawable, imageConfig)
                Logger.debug(TAG, "cropViewDrawableInBackground result:$finalDrawable")
            }

            return finalDrawable
        }

        /**
         * Returns null if the drawable cannot be converted to a bitmap or the crop fails. The
         * screen size is read only for logging.
         */
        private fun getCropBitmapByLocation(drawable: Drawable, location: IntArray, reqWidth: Int, reqHeight: Int, isNeedShadow: Boolean): Bitmap? {
            Logger.debug(TAG, "getCropBitmapDrawableByViewParam posX: ${location[0]}; posY: ${location[1]} ; need width: $reqWidth;need height:$reqHeight")
            val sourceBitmap = ImageUtils.convertToBitmapFromDrawable(drawable) ?: return null
            val screenSize = ScreenUtil.getScreenSize()
            val screenWidth = screenSize[0]
            val screenHeight = screenSize[1]
            Logger.debug(TAG, "getCropBitmapDrawableByViewParam screenSize " +
                    "mScreenWidth: $screenWidth; mScreenHeight: $screenHeight sourceBitmap width:${sourceBitmap.width}; height:${sourceBitmap.height} ")
            val x = location[0]
            // The window y is shifted up by the status bar height before cropping. For example, a
            // view at window y 300 with a 60 px status bar is cropped from source row 240.
            val y = location[1] - ScreenUtil.getStatusBarHeight()
            val cropBitmap = ImageUtils.cropBitmap(sourceBitmap, x, y, reqWidth, reqHeight, false) ?: return null
            return if (isNeedShadow) {
                val shadowBitmap = ImageUtils.getCropBitmapDrawable(cropBitmap, 20, 20, 10, 0, cropBitmap.width - 10, cropBitmap.height, PorterDuff.Mode.XOR)
                shadowBitmap
            } else {
                cropBitmap
            }
        }

        /**
         * The caller's key is prefixed, so seat crops cannot collide with other ImageCache entries
         * that use the same raw key. Every call uses the default image config and keeps the shadow
         * step on.
         */
        fun getSeatCropBg(key: String, view: View, location: Location?, getBackgroundDrawableCallback: () -> Drawable?): Drawable? {
            Logger.debug(TAG, "getSeatCropBg")
            val realKey = SEAT_CROP_BG_KEY_PREFIX + key
            val imageConfig = ImageConfig.defaultImageConfig()
            return cropViewDrawableInBackground(realKey, view, getBackgroundDrawableCallback, imageConfig, location)
        }
    }
}
