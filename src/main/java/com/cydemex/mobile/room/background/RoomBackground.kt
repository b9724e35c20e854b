/*
 * Holds one room background drawable plus a bitmap snapshot of the view it is shown on, from which
 * seat backgrounds are cropped, and frees both when asked. getSyleVelSeatBackground either returns
 * the packaged seat drawable or builds the snapshot lazily under the object's lock. It then hands
 * the snapshot to BackgroundCropHelper and records the guest seat as loaded in a relay of recycle
 * conditions. Building a snapshot arms a one-shot subscription on that relay, which waits for a
 * condition that allows recycling and then runs the try-destroy methods. destroy cancels that wait
 * and releases the original drawable through the Cleaner, along with the snapshot bitmap.
 */
package com.cydemex.mobile.room.background

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.cydemex.gameapi.service.Location2
import com.duowan.cydemex.R
import com.jakewharton.rxrelay2.BehaviorRelay
import com.yy.mobile.util.DisposableUtil
import com.yy.mobile.util.ScreenHelper
import com.yy.mobile.util.log.Logger

import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference

sealed class RoomBackground(
    /**
     * 游戏类型
     */
    val gameType: Int,
    /**
     * 资源key,当本地资源时,为本地资源key;当为下载资源时,为Url
     */
    val resKey: String,
    private var background: Drawable?,
    /**
     * 回收器,真正进行回收操作的代码
     */
    private val cleaner: Cleaner = EmptyCleaner.getEmpty()
) {
    /**
     * 当前背景是否是build出来的, 或者使用本地的背景, 如[ResKeyBackground]
     */
    private fun isBuildBgViewDrawingCache(): Boolean {
        // True when the game type asks for a snapshot or when this is not a ResKeyBackground.
        // Otherwise getSyleVelSeatBackground skips cropping and uses the packaged seat drawable.
        return isBuildForGameType(gameType) || !isLocalBackground()
    }

    /**
     * 制定某个gameType是否依赖于[buildViewDrawingCache]
     */
    private fun isBuildForGameType(gameType: Int): Boolean {
        return true
    }

    private fun isLocalBackground(): Boolean {
        return this is ResKeyBackground
    }
    /**
     * 条件
     */
    data class BackgroundRecycleCondition(
        /**
         * 分享icon是否被加载
         */
        val shareIconLoaded: Boolean = false,
        /**
         * 多人同屏下的主播头像,是否已经被加入了统一的背景绘制。
         */
        val multiCompereLoaded: Boolean = false,
        /**
         * 多人同屏下的嘉宾头像,是否已经被加入了统一的背景绘制。
         */
        val multiGuestSeatLoaded: Boolean = false
    ){
        fun canRecycleBackground(gameType: Int): Boolean {
            return false
        }

        fun canRecycleDrawingCache(gameType: Int): Boolean {
            return false
        }

        /**
         * Either kind of recycling being allowed is enough for destroyBitmapWhenAllLoaded to let
         * the condition through its filter.
         */
        fun canRecycle(gameType: Int): Boolean {
            return canRecycleDrawingCache(gameType) || canRecycleBackground(gameType)
        }
    }

    /**
     * Shared recycle state: markMultiSeatLoaded and the recycle subscription write it, and the
     * filter reads it. As a BehaviorRelay it replays the latest condition to each new subscriber
     * and never completes.
     */
    private val conditionRelay: BehaviorRelay<BackgroundRecycleCondition> = BehaviorRelay.create<BackgroundRecycleCondition>()


    /**
     * The pending one-shot wait for a recyclable condition. It is replaced each time a snapshot is
     * built and cancelled by destroy.
     */
    private var destroyDisposable: Disposable? = null
    /**
     * 关联的背景视图
     */
    private var bgView: WeakReference<ImageView>? = null
    /**
     * 缓存的 背景视图绘制文件
     */
    private var bgViewDrawingCache: BitmapDrawable? = null

    /**
     * 绘制背景,并直接绘制至[bgView]View上
     * 仅当背景不是本地静态资源[ResKeyBackground]时,需要通过此进行自动截取贴图.
     *
     */
    private fun buildBgViewDrawingCache(): BitmapDrawable? {
        Logger.debug(TAG, "build drawingCache start")
        if (bgView == null) return null
        // Yields null both when no view was attached and when the weak reference has already been
        // cleared.
        return bgView?.get()?.let { view ->
            destroyBitmapWhenAllLoaded()

            // The previous snapshot bitmap is recycled before a new one is drawn, so at most one
            // snapshot bitmap is held at a time.
            destroyBgViewDrawingCache()

            val bitmap = buildViewDrawingCache(view)
            if (bitmap == null) {
                return null
            } else {
                Logger.debug(TAG, "build drawingCache got it:$bitmap")
                return BitmapDrawable(view.context.resources, bitmap)
            }
        }
    }

    /**
     * 绘制当前的背景,并返回其[Bitmap]
     * 不要在主线程中执行
     */
    private fun buildViewDrawingCache(v: View): Bitmap? {
        val startTime = System.currentTimeMillis()
        var width = v.width
        var height = v.height
        Logger.debug(TAG, "buildViewDrawingCache width：$width ;height:$height")
        // A view that has not been laid out reports zero size, so the screen size is used instead.
        // For example, 1080 by 1920 in RGB_565 takes 1080*1920*2 = 4,147,200 bytes.
        if (width <= 0 || height <= 0) {
            width = ScreenHelper.get().width
            height = ScreenHelper.get().height
            Logger.debug(TAG, "buildViewDrawingCache winwidth：$width ;winHeight:$height")
        }
        var bmp: Bitmap?
        try {
            // RGB_565 has no alpha channel and uses two bytes per pixel, half of ARGB_8888.
            bmp = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.RGB_565
            )
        } catch (e: OutOfMemoryError) {
            // 如果背景太大,很有可能导致OOM.
            // 如果面临Crash风险建议直接抛异常,在外层进行捕捉,阻止Crash
            Logger.error(
                TAG, "buildViewDrawingCache failed, " +
                        "no enough memory space. size:($width*$height)"
            )
            return null
        }

        if (bmp != null) {
            val canvas = Canvas(bmp)
            v.draw(canvas)
            // Detaches the bitmap from the canvas once drawing is done, leaving only the caller
            // holding it.
            canvas.setBitmap(null)
        }
        val consts = System.currentTimeMillis() - startTime
        Logger.debugFormat(
            TAG,
            " thread : %s const :%d ms",
            Thread.currentThread().toString(),
            consts
        )
        return bmp
    }

    /**
     * 销毁自身持有的资源,包括Bitmap.
     * 这里的Bitmap指的是最原始的本地背景
     */
    private fun destroyBackground(){
        Logger.debug(TAG, "destroyBackground")
        // The view's drawable is cleared first, so the view no longer references it when the
        // Cleaner runs.
        bgView?.get()?.setImageDrawable(null)
        cleaner.clear(this)
        background = null
    }

    /**
     * 回收[bgViewDrawingCache]缓存的图片
     */
    @Synchronized
    private fun destroyBgViewDrawingCache(){
        Logger.debug(TAG, "destroyBgViewDrawingCache")
        bgViewDrawingCache?.let { dr ->
            dr.bitmap?.let { bmp ->
                val byteCount = bmp.byteCount
                // A recycled bitmap must not be drawn again, which is why the field that wraps it
                // is set to null right after.
                bmp.recycle()
                Logger.info(TAG, "destroyBgViewDrawingCache recycle bitmap:$bmp, byteCount:$byteCount")
            }
        }
        bgViewDrawingCache = null
    }

    /**
     * 当条件全成立的时候,进行destroy回收
     */
    private fun destroyBitmapWhenAllLoaded(){
        DisposableUtil.dispose(destroyDisposable)
        // first with a default emits the first condition that passes the filter and then ends the
        // subscription. The default is emitted only if the relay completes.
        destroyDisposable = conditionRelay.filter { it.canRecycle(gameType) }
            .first(BackgroundRecycleCondition())
            .subscribe {
                Logger.debug(TAG, "when all view bgs are loaded, we can destroy unused bitmap. condition:$it")
                tryDestroyUnusedBitmap(it)
                // Resets the relay to an all-false condition, so every loaded flag has to be set
                // again before the next recycle.
                conditionRelay.accept(BackgroundRecycleCondition())
            }
    }

    /**
     * 获取背景的Drawing,一般是传入[BackgroundCropHelper]进行裁剪处理
     */
    private fun getBackgroundViewDrawingCacheDrawable(): BitmapDrawable?{
        Logger.debug(TAG, "getBackgroundViewDrawingCacheDrawable")
        // Lock-free fast path for the common case where a snapshot already exists.
        bgViewDrawingCache?.let {
            return it
        }
        synchronized(this) {
            // Checked again under the lock, so two threads that both saw null build the snapshot
            // only once.
            bgViewDrawingCache?.let {
                return it
            }
            // A null result (no view, or out of memory) is stored too, so the next call tries to
            // build again.
            return buildBgViewDrawingCache().also { bgViewDrawingCache = it }
        }
    }

    private fun getLocalSeatBackground(resources: Resources): Drawable {
        return resources.getDrawable(R.drawable.cydemex_seat_round_bg_video_dating)
    }

    /**
     * [gameType]相关的背景被加载完成
     */
    private fun markMultiSeatLoaded(){
        Logger.info(TAG, "markMultiSeatLoaded")
        // copy keeps the share icon and compere flags already recorded and sets only the guest
        // flag. With no value yet, a fresh condition carrying just that flag is used.
        val condition = conditionRelay.value?.copy(multiGuestSeatLoaded = true) ?: BackgroundRecycleCondition(multiGuestSeatLoaded = true)
        conditionRelay.accept(condition)
    }

    /**
     * 根据条件来决定是否可以自我销毁
     */
    private fun tryDestroyBackground(condition: BackgroundRecycleCondition){
        // The null check stops destroyBackground and the Cleaner from running again for a
        // background that was already released.
        if (condition.canRecycleBackground(gameType)
            && background != null) {
            destroyBackground()
        }
    }
    /**
     * 根据条件来决定是否可以自我销毁
     */
    private fun tryDestroyBgViewDrawingCache(condition: BackgroundRecycleCondition){
        if (condition.canRecycleDrawingCache(gameType)) {
            destroyBgViewDrawingCache()
        }
    }

    /**
     * 根据条件判断是否进行资源自销毁(避免占用过多内存资源)
     */
    private fun tryDestroyUnusedBitmap(condition: BackgroundRecycleCondition){
        tryDestroyBackground(condition)
        tryDestroyBgViewDrawingCache(condition)
    }

    /**
     * 资源被释放时
     */
    fun destroy(){
        Logger.debug(TAG, "destroy")
        // Cancels the pending wait, then releases the background and the cache bitmap.
        DisposableUtil.dispose(destroyDisposable)
        if (background != null) {
            destroyBackground()
        }
        destroyBgViewDrawingCache()
    }

    /**
     * for 嘉宾的背景
     */
    fun getSyleVelSeatBackground(
        targetView: View,
        location: Location2?
    ): Drawable? {
        Logger.debug(TAG, "getSyleVelSeatBackground")
        val dr: Drawable?
        if (!isBuildBgViewDrawingCache()) {
            val getResources = targetView.resources
            dr = getLocalSeatBackground(getResources)
        } else {
            dr =
                BackgroundCropHelper.cropBackground(resKey, targetView, location) {
                    getBackgroundViewDrawingCacheDrawable()
                }

            // Marked after cropping, so the guest seat counts as loaded only once this call has
            // handed the snapshot on.
            markMultiSeatLoaded()
        }
        return dr
    }

    override fun toString(): String {
        return "RoomBackground(gameType=$gameType, resKey='$resKey', background=$background)"
    }

    /**
     * 默认资源回收的实现:
     * 1)bg的bitmap(如果有)
     */
    interface Cleaner{
        fun clear(background: RoomBackground)
    }

    /**
     * Stateless Cleaner whose clear does nothing. It is the default for backgrounds that have
     * nothing to release.
     */
    class EmptyCleaner : Cleaner {
        companion object {
            private val EMPTY = EmptyCleaner()
            /**
             * 获取空的实现
             */
            fun getEmpty() = EMPTY
        }

        override fun clear(background: RoomBackground) {

        }
    }

    /**
     * 使用本地资源的背景,无需资源回收,控制使用
     */
    class ResKeyBackground(gameType: Int, resKey: String, background: Drawable?, cleaner: Cleaner) :
        RoomBackground(gameType, "resKey://$resKey", background, cleaner) {}

    /**
     * 依赖于截图的背景,需要做资源回收控制
     */
    class UrlBackground(gameType: Int, url: String, background: Drawable?, cleaner: Cleaner) :
        RoomBackground(gameType, url, background, cleaner) {}

    /**
     * Empty背景
     */
    class EmptyBackground: RoomBackground(-1, "", null)

    companion object{
        inline private val TAG: String get() = "RoomBackground"
        /**
         * 空背景方便使用
         */
        val EMPTY = EmptyBackground()

        fun getEmpty() = EMPTY
    }

}
