/*
 * Static entry points, marked @JvmStatic for Java callers, that pass image work to
 * GameApi.instance.imageApi: loading into ImageViews, callback bitmap loading, blur, crop,
 * drawable conversion and a url-keyed BitmapDrawable cache. Arguments and results go through
 * unchanged, except that the callback form of loadAvatar wraps its bitmap in AvatarBitmapData, and
 * loadAvatarBitmap uses ImageRequest.load instead of the image api.
 */
package com.cydemex.gameapi.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.gameapi.GameApi
import com.cydemex.gameapi.service.UserInfo2
import io.reactivex.Observable

object ImageApi {
    val tag="ImageApi"

    @JvmStatic
    fun loadImage2(url: String, imageView: ImageView) {
        GameApi.instance.imageApi.loadImage(url, imageView)
    }

    /**
     * Unlike the other members, this builds its Observable through ImageRequest.load rather than
     * GameApi's image api.
     */
    @JvmStatic
    fun loadAvatarBitmap(userInfo: UserInfo2, width: Int, height: Int): Observable<ImageRequest> = ImageRequest.load(userInfo, width, height)

    @JvmStatic
    fun loadImageWithResource(url: String, imageView: ImageView, resRdafaultImgId: Int) {
        GameApi.instance.imageApi.loadImage(url, imageView, resRdafaultImgId)
    }

    @JvmStatic
    fun loadBitmap2(
        context: Context,
        url: String,
        success: (bitmap: Bitmap?) -> Unit,
        fail: (error: Throwable?) -> Unit
    ) {
        GameApi.instance.imageApi.loadBitmap(context, url, success, fail)
    }

    @JvmStatic
    fun loadAvatar(
        userInfo: UserInfo2,
        imageView: ImageView,
        success: (data: AvatarBitmapData) -> Unit,
        fail: (error: Throwable?) -> Unit
    ) {
        // The image api's success callback yields only a bitmap, so it is paired with the same
        // userInfo before success runs; fail is passed on as is.
        GameApi.instance.imageApi.loadAvatarByUserInfo(userInfo, imageView, { success(AvatarBitmapData(userInfo, it)) }, fail)
    }
    @JvmStatic
    fun loadAvatar(
        userInfo: UserInfo2,
        imageView: ImageView
    ) {
        GameApi.instance.imageApi.loadAvatarByUserInfo(userInfo, imageView)
    }

    /** The form the candidate panel calls; the same blur as blur2. */
    @JvmStatic
    fun blur(original: Bitmap, radius: Float, canReuseInBitmap: Boolean): Bitmap? =
        blur2(original, radius, canReuseInBitmap)

    /**
     * The result is nullable, so callers must handle getting no blurred bitmap back.
     */
    @JvmStatic
    fun blur2(original: Bitmap, radius: Float, canReuseInBitmap: Boolean)
            : Bitmap? {
        return GameApi.instance.imageApi.blur(original, radius, canReuseInBitmap)
    }

    @JvmStatic
    fun cropBitmap2(
        original: Bitmap?,
        destX: Int,
        destY: Int,
        destWidth: Int,
        destHeight: Int,
        canReuseInBitmap: Boolean): Bitmap? {
        // A null original is accepted and forwarded, with the destination rectangle in x, y,
        // width, height order.
        return GameApi.instance.imageApi.cropBitmap(original, destX, destY, destWidth, destHeight, canReuseInBitmap)
    }

    @JvmStatic
    fun convertToBitmapFromDrawable2(bgDrawable: Drawable): Bitmap {
        return GameApi.instance.imageApi.convertToBitmapFromDrawable(bgDrawable)
    }

    @JvmStatic
    fun addBitmapToCache2(url:String?,bitmap: BitmapDrawable?): Boolean {
        // The cache is keyed by the url string; the Boolean comes straight from the image api.
        return GameApi.instance.imageApi.addBitmapToCache(url,bitmap)
    }

    @JvmStatic
    fun getBitmapFromCache2(url:String?): BitmapDrawable? {
        return GameApi.instance.imageApi.getBitmapFromCache(url)
    }

    @JvmStatic
    fun getBitmapParams2(
        context: Context,
        key: String,
        url: String
    ): Observable<*> {
        return GameApi.instance.imageApi.getBitmapParams(context,key,url)
    }

    @JvmStatic
    fun clear2(imageView: ImageView) {
        GameApi.instance.imageApi.clear(imageView)
    }
}
