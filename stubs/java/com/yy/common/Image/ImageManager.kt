// Stand-in for the platform image library's manager (com.yy.common.Image), which no registry serves:
// loads pictures by URL into views or as bitmaps, handing the work to Glide, and maps the image uris
// the host builds for the plugin's resources back to resource ids; tells whether a context may still load.
package com.yy.common.Image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.yy.mobile.image.ImageConfig

class ImageManager private constructor() {

    companion object {
        private val INSTANCE = ImageManager()

        @JvmStatic
        fun instance(): ImageManager = INSTANCE

        @JvmStatic
        fun getInstance(): ImageManager = INSTANCE
    }

    /** Whether pictures may still be loaded for this context: not an activity that is finishing or gone. */
    fun isValidContext(context: Context?): Boolean {
        if (context == null) return false
        val activity = context as? android.app.Activity ?: return true
        return !activity.isFinishing && !activity.isDestroyed
    }

    /** The resource id that ends a resource uri (e.g. android.resource://pkg/2131230720), else 0. */
    fun getImageId(uri: Uri?): Int {
        val last = uri?.lastPathSegment
        return if (last == null || !last.matches(Regex("\\d{1,10}"))) 0 else last.toLong().toInt()
    }

    fun loadBitmap(context: Context, url: String, success: (Bitmap) -> Unit, fail: (Exception) -> Unit) =
        loadBitmap(context, url, null, null, 0, 0, success, fail)

    /** The picture at url as a bitmap, scaled to width x height when both are positive. */
    fun loadBitmap(
        context: Context, url: String, config: ImageConfig?, placeholder: Drawable?, width: Int, height: Int,
        success: (Bitmap) -> Unit, fail: (Exception) -> Unit,
    ) {
        val request = Glide.with(context.applicationContext).asBitmap().load(url)
        (if (width > 0 && height > 0) request.override(width, height) else request)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = success(resource)

                override fun onLoadFailed(errorDrawable: Drawable?) = fail(Exception("load failed: $url"))

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    fun loadImage(url: String?, imageView: ImageView?, placeholderResId: Int) {
        imageView ?: return
        Glide.with(imageView).load(url).placeholder(placeholderResId).into(imageView)
    }

    /**
     * The picture at url in imageView: with rounded corners when a radius is positive, cropped to
     * a circle when circle is set, showing placeholder while it loads.
     */
    fun loadImage(
        url: String?, imageView: ImageView, radius: Int, bottomRadius: Int, circle: Boolean, placeholder: Drawable?,
        asGif: Boolean,
    ) {
        var options = RequestOptions().placeholder(placeholder)
        if (circle) {
            options = options.transform(CircleCrop())
        } else if (maxOf(radius, bottomRadius) > 0) {
            options = options.transform(RoundedCorners(maxOf(radius, bottomRadius)))
        }
        val manager = Glide.with(imageView)
        (if (asGif) manager.asGif().load(url) else manager.load(url)).apply(options).into(imageView)
    }
}
