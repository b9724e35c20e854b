/*
 * Supplies channel background bitmaps. An in-memory map links each channel key built from sid and
 * ssid to a background URL, and that URL is then looked up as a key in the shared ImageCache. When
 * no image is found, a default drawable is rendered at half screen size and cached under one of
 * two fixed keys chosen by play type. updateChannelBackgroundInfo has to run before getBackground
 * can return a channel-specific image, and removeChannelBackgroundInfo drops both the map entry
 * and its cached image.
 */
package app.love

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import com.duowan.cydemex.R
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.imageloader.ImageCache
import com.yy.mobile.util.ScreenHelper
import com.yy.mobile.util.log.Logger
import tv.athena.util.common.DisplayUtils

object FenreNiaBgHelper {

    /**
     * Maps backgroundKey strings to URLs, and each URL is also the ImageCache key for that
     * channel's image.
     */
    private val backgroundUrls = mutableMapOf<String, String>()

    /**
     * The one key used to store, remove and look up: ssid 0 is replaced by sid, e.g. sid 5,
     * ssid 0 gives "sid: 5 ssid: 5".
     */
    private fun backgroundKey(sid: Long, ssid: Long): String =
        "sid: $sid ssid: ${if (ssid != 0L) ssid else sid}"

    /**
     * A null result here is what sends getBackground to the default image for the play type.
     */
    private fun getBitmapBySid(sid: Long, ssid: Long): Bitmap? {
        val key = backgroundKey(sid, ssid)
        Logger.debug("FenreNiaBgHelper", "getBackgroundFromCacheBySid: key=$key")
        val localUrl = backgroundUrls[key]
        val drawable: BitmapDrawable? = ImageCache.get(localUrl)
        return drawable?.bitmap
    }

    /**
     * The output is half the screen in each dimension and uses RGB_565, so it has no alpha
     * channel.
     */
    fun resizeToScreen(bitmap: Bitmap): Bitmap {
        val width = DisplayUtils.getScreenWidth() / 2
        val height = DisplayUtils.getScreenHeight() / 2
        val resizedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(resizedBitmap)
        val paint = Paint()
        // 等比缩放铺满并居中
        val scaleX = width.toFloat() / bitmap.width
        val scaleY = height.toFloat() / bitmap.height
        // Taking the larger ratio makes the image cover the whole target, and the overflow is
        // split evenly and cropped. For example, a 540x960 target and a 1080x1080 source give
        // scaleX 0.5 and scaleY 0.889, so scale is 0.889, the drawn width is 960 and dx is -210.
        val scale = Math.max(scaleX, scaleY)
        val dx = (width - bitmap.width * scale) / 2
        val dy = (height - bitmap.height * scale) / 2
        canvas.drawBitmap(bitmap, Rect(0, 0, bitmap.width, bitmap.height), RectF(dx, dy, dx + bitmap.width * scale, dy + bitmap.height * scale), paint)
        return resizedBitmap
    }

    /**
     * Unlike resizeToScreen, this stretches the drawable to the half-screen bounds without keeping
     * its aspect ratio. If getDrawable returns null, the bitmap is returned unpainted.
     */
    private fun getBitmap(id: Int): Bitmap {
        val appContext = BasicConfig.getInstance().appContext
        val drawable = appContext.getDrawable(id)
        //按半屏尺寸绘制预览图
        val previewBitmap = Bitmap.createBitmap(
            ScreenHelper.getScreenInfo().width / 2,
            ScreenHelper.getScreenInfo().height / 2,
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(previewBitmap)
        drawable?.setBounds(0, 0, canvas.width, canvas.height)
        drawable?.draw(canvas)
        return previewBitmap
    }

    fun updateChannelBackgroundInfo(sid: Long, ssid: Long, url: String) {
        val key = backgroundKey(sid, ssid)
        Logger.debug("FenreNiaBgHelper", "updateChannelBackgroundInfo: key=$key, url=$url")
        val localUrl = backgroundUrls[key]
        // A changed URL replaces the stored one. The image cached under the previous URL is not
        // removed here, unlike in removeChannelBackgroundInfo.
        if (localUrl != url) {
            backgroundUrls[key] = url
        }
    }

    fun removeChannelBackgroundInfo(sid: Long, ssid: Long) {
        val key = backgroundKey(sid, ssid)
        Logger.debug("FenreNiaBgHelper", "removeChannelBackgroundInfo: key=$key")
        // ImageCache is touched only when a URL was actually stored for this key.
        backgroundUrls.remove(key)?.let {
            ImageCache.remove(it)
        }
    }

    fun getDefaultBitmap(playType: Int): Bitmap? {
        Logger.debug("FenreNiaBgHelper", "getBg2")
        var defaultBitmap: BitmapDrawable? = null
        // Play types 25 to 28 share one cache key, and every other type shares the second one. The
        // first call renders the resource and stores it, and later calls reuse the cached
        // drawable.
        if (25 == playType || 26 == playType || 27 == playType || 28 == playType) {
            defaultBitmap = ImageCache.get("love_multi_player_bg")
            if (defaultBitmap == null) {
                defaultBitmap = BitmapDrawable(getBitmap(getBackgroundRes(playType)))
                ImageCache.put("love_multi_player_bg", defaultBitmap)
            }
        } else {
            defaultBitmap = ImageCache.get("love_engagement_channel_player_bg")
            if (defaultBitmap == null) {
                defaultBitmap = BitmapDrawable(getBitmap(getBackgroundRes(playType)))
                ImageCache.put("love_engagement_channel_player_bg", defaultBitmap)
            }
        }
        return defaultBitmap?.bitmap
    }

    /**
     * The channel's own cached image takes priority, and the default bitmap is used only when none
     * is found.
     */
    fun getBackground(sid: Long, ssid: Long, playType: Int): Bitmap? {
        val bitmap = getBitmapBySid(sid, ssid)
        return if (bitmap != null) {
            Logger.debug("FenreNiaBgHelper", "getBg success bitmap: ${bitmap.hashCode()}")
            bitmap
        } else {
            getDefaultBitmap(playType)
        }
    }

    fun getBackgroundUrlBySid(sid: Long, ssid: Long): String? {
        val key = backgroundKey(sid, ssid)
        Logger.debug("FenreNiaBgHelper", "getBackgroundUrlFromCacheBySid: key=$key")
        return backgroundUrls[key]
    }

    /**
     * This uses the same four play types as getDefaultBitmap, so the two checks must change
     * together or a cache key will hold the wrong resource.
     */
    fun getBackgroundRes(playType: Int): Int {
        Logger.debug("FenreNiaBgHelper", "getBgRes playType: $playType")
        return if (25 == playType || 26 == playType || 27 == playType || 28 == playType) {
            R.drawable.cydemex_love_channel_bg
        } else {
            R.drawable.cydemex_love_channel_bg2
        }
    }
}
