/*
 * Keeps an in-memory map from a channel's sid and ssid to its background image URL, and builds
 * channel background bitmaps. getBackgroundBitmap looks up the URL, then asks ImageCache for a
 * drawable already stored under that URL. If none is found, it falls back to a default bitmap
 * chosen by playType, which is drawn from a drawable resource into a half-screen RGB_565 bitmap.
 * That bitmap is kept in ImageCache under one of two fixed keys. Every lookup builds its key the
 * same way, with an ssid of 0 replaced by the sid, so updates, removals and reads meet on the same
 * entry. resizeBitmap centre-crops any bitmap to half the screen size.
 */
package love.channel.background

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.imageloader.ImageCache
import com.yy.mobile.util.ScreenHelper as ScreenUtils
import com.yy.mobile.util.log.Logger
import tv.athena.util.common.DisplayUtils

/**
 * A Kotlin object, so the URL map is one process-wide table shared by every caller.
 */
object FenreNiaBgHelper {
    /** The helper itself, under the name its Java and Kotlin callers use. */
    @JvmField
    val instance = this

    /**
     * Keys have the form "sid: X ssid: Y". This map holds only URLs: nothing here downloads the
     * image.
     */
    private val backgroundUrls = mutableMapOf<String, String>()

    /**
     * 更新频道背景信息
     * @param sid 频道sid
     * @param ssid 频道ssid
     * @param url 图片url
     */
    fun updateChannelBackgroundInfo(
        sid: Long,
        ssid: Long,
        url: String
    ) {
        LogInjectManager.info("Inject_FenreNiaBgHelper",arrayOf("updateChannelBackgroundInfo",sid, ssid, url))
        // Stored under ssid, with 0 replaced by sid as the getters do: (5, 0) is stored as
        // "sid: 5 ssid: 5".
        val key = "sid: $sid ssid: ${if (ssid == 0L) sid else ssid}"
        Logger.info("FenreNiaBgHelper", "updateChannelBackgroundInfo: key=$key, url=$url")
        // A later update for the same channel overwrites the stored URL.
        backgroundUrls[key] = url
    }

    fun removeChannelBackgroundInfo(
        sid: Long,
        ssid: Long
    ) {
        LogInjectManager.info("Inject_FenreNiaBgHelper",arrayOf("removeChannelBackgroundInfo",sid, ssid))
        val key = "sid: $sid ssid: ${if (ssid == 0L) sid else ssid}"
        Logger.info("FenreNiaBgHelper", "removeChannelBackgroundInfo: key=$key")
        // The cached drawable for a URL is evicted only when an entry for the channel existed.
        backgroundUrls.remove(key)?.let {
            ImageCache.removeDrawableFromCache(it)
        }
    }

    fun getBackgroundUrlFromCache(
        sid: Long,
        ssid: Long
    ): String? {
        LogInjectManager.info("Inject_FenreNiaBgHelper",arrayOf("getBackgroundUrlFromCacheBySid",sid, ssid))
        val key = "sid: $sid ssid: ${if (ssid == 0L) sid else ssid}"
        Logger.info("FenreNiaBgHelper", "getBackgroundUrlFromCacheBySid: key=$key")
        return backgroundUrls[key]
    }

    private fun getBackgroundBitmapFromCache(sid: Long, ssid: Long): Bitmap? {
        LogInjectManager.info("Inject_FenreNiaBgHelper",arrayOf("getBackgroundFromCacheBySid",sid, ssid))
        val key = "sid: $sid ssid: ${if (ssid == 0L) sid else ssid}"
        Logger.info("FenreNiaBgHelper", "getBackgroundFromCacheBySid: key=$key")
        // Returns a bitmap only when ImageCache already holds a drawable under the stored URL.
        return ImageCache.getDrawableFromCache(backgroundUrls[key])?.bitmap
    }

    fun getBackgroundBitmap(
        sid: Long,
        ssid: Long,
        playType: Int
    ): Bitmap? {
        LogInjectManager.info("Inject_FenreNiaBgHelper",arrayOf("getBg",sid, ssid,playType))
        // Falls back to the default when no URL is stored or its image is not in the cache.
        getBackgroundBitmapFromCache(sid, ssid)?.let {
            Logger.info("FenreNiaBgHelper", "getBg success bitmap: ${it.hashCode()}")
            return it
        }
        return getDefaultBackgroundBitmap(playType)
    }

    fun getDefaultBackgroundBitmap(playType: Int): Bitmap? {
        LogInjectManager.info("Inject_FenreNiaBgHelper",arrayOf("getBg2",playType))
        Logger.info("FenreNiaBgHelper", "getBg2")
        val key: String
        when (playType) {
            // Play types 25 to 28 share one cache key and resource, and every other value shares
            // the second. So each default bitmap is built only when its key is missing from
            // ImageCache.
            25, 26, 27, 28 -> {
                key = "love_multi_player_bg"
                ImageCache.getDrawableFromCache(key)?.let {
                    return it.bitmap
                }
                // The resource id from getBackgroundRes goes into createBackgroundBitmap, and the
                // result is saved under the fixed key so the next call hits the cache.
                return createBackgroundBitmap(getBackgroundRes(playType)).also {
                    ImageCache.saveDrawableToCache(key, BitmapDrawable(it))
                }
            }
            else -> {
                key = "love_engagement_channel_player_bg"
                ImageCache.getDrawableFromCache(key)?.let {
                    return it.bitmap
                }
                return createBackgroundBitmap(getBackgroundRes(playType)).also {
                    ImageCache.saveDrawableToCache(key, BitmapDrawable(it))
                }
            }
        }
    }

    /**
     * playType here receives a drawable resource id. The bitmap is half the screen in each
     * dimension: a 1080x2400 screen gives 540x1200. RGB_565 uses two bytes per pixel and has no
     * alpha. The drawable is stretched to fill it, and a null drawable leaves the bitmap blank.
     */
    private fun createBackgroundBitmap(playType: Int): Bitmap {
        LogInjectManager.info("Inject_FenreNiaBgHelper",arrayOf("getBitmap",playType))
        val drawable = BasicConfig.getInstance().appContext.getDrawable(playType)
        val scaledBitmap = Bitmap.createBitmap(
            ScreenUtils.getInstance().getScreenWidth() / 2,
            ScreenUtils.getInstance().getScreenHeight() / 2,
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(scaledBitmap)
        drawable?.setBounds(0, 0, canvas.width, canvas.height)
        drawable?.draw(canvas)
        return scaledBitmap
    }

    fun getBackgroundRes(playType: Int): Int {
        LogInjectManager.info("Inject_FenreNiaBgHelper",arrayOf("getBgRes",playType))
        Logger.info("FenreNiaBgHelper", "getBgRes playType: $playType")
        return when (playType) {
            25, 26, 27, 28 ->
                R.drawable.cydemex_love_channel_bg
            else -> R.drawable.cydemex_love_channel_bg2
        }
    }

    /**
     * Scales by the larger of the two ratios so the source covers the whole target, then centres
     * it with offsets that may be negative, which crops the overflow. Target 540x1200 with a
     * 1000x1000 source gives ratios 0.54 and 1.2, so the ratio is 1.2. The image is drawn
     * 1200x1200 at x = -330, y = 0, so 330 px are cut from each side.
     */
    fun resizeBitmap(bitmap: Bitmap): Bitmap {
        LogInjectManager.info("Inject_FenreNiaBgHelper",arrayOf("resizedBitmap",bitmap))
        val targetWidth = DisplayUtils.getScreenWidth() / 2
        val targetHeight = DisplayUtils.getScreenHeight() / 2
        val scaledBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.RGB_565)

        val canvas = Canvas(scaledBitmap)
        val paint = Paint()
        val scaleWidth = targetWidth.toFloat() / bitmap.width
        val scaleHeight = targetHeight.toFloat() / bitmap.height
        val scaleRatio = maxOf(scaleWidth, scaleHeight)

        val x = (targetWidth - bitmap.width * scaleRatio) / 2
        val y = (targetHeight - bitmap.height * scaleRatio) / 2

        canvas.drawBitmap(
            bitmap,
            Rect(0, 0, bitmap.width, bitmap.height),
            RectF(
                x,
                y,
                x + bitmap.width * scaleRatio,
                y + bitmap.height * scaleRatio
            ),
            paint
        )
        return scaledBitmap
    }

    // The members above under the names their callers use (written against the older app.love
    // and app.drawable copies of this helper).

    fun getBackground(sid: Long, ssid: Long, playType: Int): Bitmap? = getBackgroundBitmap(sid, ssid, playType)

    fun getBackgroundUrlBySid(sid: Long, ssid: Long): String? = getBackgroundUrlFromCache(sid, ssid)

    fun resizeToScreen(bitmap: Bitmap): Bitmap = resizeBitmap(bitmap)

    /**
     * Gives the same result as resizeToScreen, because both delegate to resizeBitmap's centre
     * crop.
     */
    fun centerCropBitmap(bitmap: Bitmap): Bitmap = resizeBitmap(bitmap)

    fun updateBackgroundUrl(sid: Long, ssid: Long, url: String) = updateChannelBackgroundInfo(sid, ssid, url)
}
