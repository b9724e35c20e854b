/*
 * Picks a bundled background by game type and emits it once per subscription as a
 * ResKeyBackground. Types 26 and 27 and the fallback each read one resource keyed by its id
 * string. Type 25 goes through buildVideoDatingDrawable, which looks up a composed bitmap in
 * ImageCache and, on a miss, builds it and stores it. The composed image uses the screen size read
 * when the instance is created.
 */
package com.cydemex.mobile.room.background

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.love.ImageUtils
import com.duowan.cydemex.R
import com.yy.mobile.image.ImageConfig
import com.yy.mobile.imageloader.ImageCache
import com.yy.mobile.util.log.Logger
import io.reactivex.Observable

/**
 * @Description: 某些特定分类读取本地硬编码图片
 */
class LocalBackgroundDataSource : BackgroundLoader {

    private val tag = "LocalBackgroundDataSource"
    /**
     * These are vals read once at construction, so a composed bitmap always has the size captured
     * then.
     */
    private val width: Int = ImageConfig.screen.width
    private val height: Int = ImageConfig.screen.height

    override fun loadBackground(gameType: Int, context: Context): Observable<RoomBackground> {
        // fromCallable defers resource loading and any bitmap composition until subscription,
        // running on whatever scheduler the subscriber chooses.
        return Observable.fromCallable {
            val bgDrawable = loadDrawable(gameType, context)
            val drawable = bgDrawable.drawable
            val cacheKey = bgDrawable.cacheKey
            RoomBackground.ResKeyBackground(gameType, cacheKey, drawable, object : RoomBackground.Cleaner {
                override fun clear(background: RoomBackground) {
                    Logger.debug(tag, "clean")
                }
            })
        }
    }

    private fun loadDrawable(gameType: Int, context: Context): BackgroundDrawable {
        // Example: gameType 26 or 27 gives cydemex_video_dating_main_bg keyed by its id string,
        // while 3 falls through to cydemex_love_channel_bg.
        return when (gameType) {
            25 -> {
                buildVideoDatingDrawable(context)
            }

            26 -> {
                val drawable = context.resources.getDrawable(R.drawable.cydemex_video_dating_main_bg)
                val cacheKey = R.drawable.cydemex_video_dating_main_bg.toString()
                BackgroundDrawable(drawable, cacheKey)
            }

            27 -> {
                val drawable = context.resources.getDrawable(R.drawable.cydemex_video_dating_main_bg)
                val cacheKey = R.drawable.cydemex_video_dating_main_bg.toString()
                BackgroundDrawable(drawable, cacheKey)
            }

            else -> {
                val drawable = context.resources.getDrawable(R.drawable.cydemex_love_channel_bg)
                val cacheKey = R.drawable.cydemex_love_channel_bg.toString()
                BackgroundDrawable(drawable, cacheKey)
            }
        }
    }

    private data class BackgroundDrawable(
        val drawable: Drawable,
        val cacheKey: String
    )

    /**
     * 合成主背景与底部背景图，结果按 key 缓存
     */
    private fun buildVideoDatingDrawable(context: Context): BackgroundDrawable {
        /**
         * The key joins both resource ids with an underscore, so it cannot equal the single-id
         * keys used by the other branches.
         */
        val bgKey = "${R.drawable.cydemex_video_dating_main_bg}_${R.drawable.cydemex_video_dating_bottom_bg}"
        var bgDrawable: BitmapDrawable? = ImageCache.get(bgKey)
        if (bgDrawable == null) {
            val bitmap = buildVideoDatingBitmap(
                context.resources.getDrawable(R.drawable.cydemex_video_dating_main_bg),
                context.resources.getDrawable(R.drawable.cydemex_video_dating_bottom_bg)
            )
            bgDrawable = BitmapDrawable(context.resources, bitmap)
            // Later calls reuse this drawable for as long as ImageCache keeps it, instead of
            // composing the bitmap again.
            ImageCache.put(bgKey, bgDrawable)
        } else {
            Logger.debug(tag, "buildVideoDatingBgDrawable cache hit!")
        }
        return BackgroundDrawable(bgDrawable, bgKey)
    }

    private fun buildVideoDatingBitmap(
        mainBgDrawable: Drawable,
        bottomBgDrawable: Drawable
    ): Bitmap {
        Logger.debug(tag, "buildVideoDatingBgDrawable")
        // ARGB_8888 takes 4 bytes per pixel, so a 1080x1920 screen needs about 8.3 MB for this
        // bitmap.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        mainBgDrawable.bounds = Rect(0, 0, width, height)
        mainBgDrawable.draw(canvas)
        val realBottomBgDrawableBitmap = ImageUtils.convertToBitmapFromDrawable(bottomBgDrawable)
        val m = Matrix()
        // The scale fits the bottom image to the screen width. For example, a 540x200 image on a
        // 1080x1920 screen scales by 2.0, becomes 400 px tall and is moved to y=1520, so its
        // bottom edge lines up with the screen's.
        val screenScale = 1.0f * width / realBottomBgDrawableBitmap.width
        m.postScale(screenScale, screenScale)
        val bottomBgDrawableTransY = realBottomBgDrawableBitmap.height * screenScale
        m.postTranslate(0F, height - bottomBgDrawableTransY)
        canvas.drawBitmap(realBottomBgDrawableBitmap, m, null)
        return bitmap
    }
}
