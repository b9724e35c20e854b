/*
 * Implements the game SDK's ImageLoader by passing each request to a host image helper: Glide,
 * ImageManager, ImageCache, the native blur routine or the bitmap utilities. Most methods just
 * forward their arguments, while avatar loading holds the real logic. It picks a URL from the user
 * info, then either loads it with Glide when iconIndex marks no custom face, or hands it and the
 * index to FaceLoader. Both avatar paths report through the private listener classes, which turn
 * load callbacks into the caller's optional success and failure lambdas. The class keeps no state,
 * so its methods may be called in any order.
 */
package com.duowan.cydemex.gamesdk

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.duowan.lovebase.utils.DrawableUtils
import com.duowan.lovebase.utils.ImageUtils
import com.duowan.lovebase.utils.glide.GlideUtils
import com.yy.common.Image.ImageManager
import com.yy.common.Image.utils.Bs2ImgServiceUrlUtil
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.image.ImageConfig
import com.yy.mobile.imageloader.ImageCache
import com.yy.mobile.stackblur.NativeBlurProcess
import com.yy.mobile.ui.home.FaceHelperFactory
import com.yy.mobile.ui.home.FaceLoader
import com.yy.mobile.util.log.Logger
import com.cydemex.gameapi.service.BitmapParams
import com.cydemex.gameapi.service.ImageLoader
import com.cydemex.gameapi.service.UserInfo2
import app.love.ImageUtils as BitmapUtils
import io.reactivex.Observable

class GameImageApiImpl : ImageLoader {

    /**
     * Shorthand that loads without callbacks, so the outcome goes unreported.
     */
    override fun loadAvatarByUserInfo(userInfo: UserInfo2, recycleImageView: ImageView) {
        loadAvatarByUserInfo(userInfo, recycleImageView, null, null)
    }

    override fun loadAvatarByUserInfo(userInfo: UserInfo2, recycleImageView: ImageView, onSuccess: ((Bitmap) -> Unit)?, onFailure: ((Exception) -> Unit)?) {
        // Prefers the 100 variant, then the plain icon URL; if both are empty the URL stays empty
        // and is still formatted and loaded.
        var url = ""
        if (!TextUtils.isEmpty(userInfo.iconUrl100())) {
            url = userInfo.iconUrl100()
        } else if (!TextUtils.isEmpty(userInfo.iconUrl())) {
            url = userInfo.iconUrl()
        }
        // An iconIndex of 10001, 999 or any value at or below zero takes the Glide path; every
        // other index, e.g. 5, goes to FaceLoader.
        if (userInfo.iconIndex() == 10001 || userInfo.iconIndex() == 999 || userInfo.iconIndex() <= 0) {
            //没有人设 使用后台图像
            url = Bs2ImgServiceUrlUtil.formatUrl(url, 100)
            Logger.info("CydeMexPluginModel", "#abc##ucard# load userInfo(${userInfo.uid}).url=$url")
            // Glide is bound to the view's Activity. A non-Activity context reports failure, and
            // this return leaves the whole method, not just the let block.
            recycleImageView.context?.let {
                if (it !is Activity) {
                    onFailure?.invoke(Exception("context is null"))
                    Logger.warn("CydeMexPluginModel", "context is not activity")
                    return
                }
                // A destroyed or finishing Activity gets a failure report instead of a Glide
                // request.
                if (it.isDestroyed || it.isFinishing) {
                    onFailure?.invoke(Exception("context is destroy"))
                    Logger.warn("CydeMexPluginModel", "context is destroy")
                } else {
                    var requestOptions = RequestOptions()
                    val formatWebP = Bs2ImgServiceUrlUtil.isFormatWebP(url)
                    if (formatWebP) {
                        // This transform is registered only for WebpDrawable resources, so the
                        // circle crop applies to animated WebP results and other decodes are left
                        // as loaded.
                        requestOptions = requestOptions.transform(WebpDrawable::class.java, WebpDrawableTransformation(CircleCrop()))
                    }
                    // The request uses the Activity's lifecycle and immediate priority, shows the
                    // default avatar while loading, and relays the outcome through the listener.
                    Glide.with(it)
                            .load(url)
                            .apply(requestOptions)
                            .placeholder(R.drawable.avatar_default)
                            .priority(Priority.IMMEDIATE)
                            .listener(AvatarDrawableListener(onFailure, userInfo, url, onSuccess))
                            .into(recycleImageView)
                }
            } ?: kotlin.run {
                // Reached only when the view has no context.
                onFailure?.invoke(Exception("context is null"))
                Logger.warn("CydeMexPluginModel", "context is null")
                return
            }
        } else {
            Logger.info("CydeMexPluginModel", "#abc# load userInfo(${userInfo.uid}).iconIndex=${userInfo.iconIndex()}")
            // Uses the same size-100 formatting as the Glide path before FaceLoader draws the face
            // for this index.
            val request_img_200 = Bs2ImgServiceUrlUtil.formatUrl(url, 100)
            FaceLoader.loadFace(request_img_200, userInfo.iconIndex(), FaceHelperFactory.FaceType.FriendFace, recycleImageView, ImageConfig.defaultImageConfig(), R.drawable.avatar_default, AvatarBitmapListener(onFailure, onSuccess))
        }
    }

    /**
     * Bridges Bitmap results from FaceLoader to the optional callbacks; a failure becomes a plain
     * Exception that does not carry the GlideException.
     */
    private class AvatarBitmapListener(private val onFailure: ((Exception) -> Unit)?, private val onSuccess: ((Bitmap) -> Unit)?) : RequestListener<Bitmap> {

        override fun onResourceReady(bitmap: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            onSuccess?.invoke(bitmap)
            // Returning false lets Glide still deliver the bitmap to the target as usual.
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
            onFailure?.invoke(Exception("onLoadFailed"))
            // Returning false keeps Glide's normal failure handling for the target.
            return false
        }
    }

    /**
     * Drawable counterpart used on the Glide path; the user info and URL serve only the log lines.
     */
    private class AvatarDrawableListener(private val onFailure: ((Exception) -> Unit)?, private val userInfo: UserInfo2, private val url: String, private val onSuccess: ((Bitmap) -> Unit)?) :
            RequestListener<Drawable> {

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                                     dataSource: DataSource, isFirstResource: Boolean): Boolean {
            Logger.info("CydeMexPluginModel", "#abc# onResourceReady be userInfo(${userInfo.uid}).url=$url")
            // The loaded Drawable, which may be a WebpDrawable, is converted to a Bitmap before it
            // reaches the callback.
            onSuccess?.invoke(DrawableUtils.convertBitmap(resource))
            Logger.info("CydeMexPluginModel", "#abc# onResourceReady af userInfo(${userInfo.uid}).url=$url")
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            onFailure?.invoke(Exception("onLoadFailed"))
            return false
        }
    }

    override fun loadBitmap(context: Context, url: String, success: (Bitmap) -> Unit, fail: (Exception) -> Unit) {
        ImageManager.instance().loadBitmap(context, url, { bitmap ->
            success.invoke(bitmap)
        }, { exception ->
            fail.invoke(exception)
        })
    }

    /**
     * Same as the overload above, but passes the target width and height, preceded by two null
     * arguments.
     */
    override fun loadBitmap(context: Context, url: String, success: (Bitmap) -> Unit, fail: (Exception) -> Unit, width: Int, height: Int) {
        ImageManager.instance().loadBitmap(context, url, null, null, width, height, { bitmap ->
            success.invoke(bitmap)
        }, { exception ->
            fail.invoke(exception)
        })
    }

    override fun getBitmapParams(context: Context, key: String, url: String): Observable<BitmapParams> {
        // Casts the helper's result to an Observable of BitmapWrapper and maps each emission to
        // BitmapParams with its bitmap and key.
        return (ImageUtils.loadBitmapObservable(context, key, url) as Observable<ImageUtils.BitmapWrapper>).map {
            BitmapParams(it.bitmap, it.key)
        }
    }

    override fun loadImage(url: String, imageView: ImageView) {
        // Passes -1 for the two values that the radius overload fills with radius.
        ImageManager.instance().loadImage(url, imageView, -1, -1, false, null, false)
    }

    override fun clear(imageView: ImageView) {
        // Uses the application-scoped Glide manager, so the call does not depend on the view's
        // Activity.
        Glide.with(BasicConfig.getInstance().appContext).clear(imageView)
    }

    override fun loadCircle(url: String, imageView: ImageView) {
        GlideUtils.loadCircle(url, imageView)
    }

    override fun loadImage(url: String, imageView: ImageView, radius: Int) {
        // The same radius goes into both of those values.
        ImageManager.instance().loadImage(url, imageView, radius, radius, false, null, false)
    }

    override fun getBitmapFromCache(key: String?): BitmapDrawable? {
        // May return null when nothing is cached under the key.
        return ImageCache.getBitmapFromCache(key)
    }

    override fun addBitmapToCache(original: String?, bitmapDrawable: BitmapDrawable?): Boolean {
        return ImageCache.addBitmapToCache(original, bitmapDrawable)
    }

    /**
     * Returns whatever NativeBlurProcess returns, which may be null.
     */
    override fun blur(original: Bitmap, radius: Float, scaling: Boolean): Bitmap? {
        return NativeBlurProcess.blur(original, radius, scaling)
    }

    override fun convertToBitmapFromDrawable(bgDrawable: Drawable): Bitmap {
        return BitmapUtils.convertToBitmapFromDrawable(bgDrawable)
    }

    /**
     * The source may be null and the result may be null; isReleaseSource is passed straight to the
     * helper.
     */
    override fun cropBitmap(sourceBitmap: Bitmap?, left: Int, top: Int, right: Int, bottom: Int, isReleaseSource: Boolean): Bitmap? {
        return BitmapUtils.cropBitmap(sourceBitmap, left, top, right, bottom, isReleaseSource)
    }
}
