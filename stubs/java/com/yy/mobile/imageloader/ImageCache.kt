// Stand-in for the image SDK's memory cache (com.yy.mobile.imageloader.ImageCache): decoded
// drawables kept in an LRU cache by key and decode size; loadImage decodes a url through Glide.
package com.yy.mobile.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.LruCache
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.yy.mobile.image.ImageConfig

object ImageCache {
    private const val MAX_ENTRIES = 64
    private val cache = LruCache<String, BitmapDrawable>(MAX_ENTRIES)

    private fun cacheKey(key: String, config: ImageConfig?) =
        if (config == null) key else "$key#${config.width}x${config.height}"

    @JvmStatic
    @JvmOverloads
    fun get(key: String?, config: ImageConfig? = null): BitmapDrawable? =
        key?.let { cache.get(cacheKey(it, config)) }

    @JvmStatic
    @JvmOverloads
    fun put(key: String, drawable: BitmapDrawable, config: ImageConfig? = null) {
        cache.put(cacheKey(key, config), drawable)
    }

    /** Drops every decoded size of key. */
    @JvmStatic
    fun remove(key: String) {
        cache.snapshot().keys.filter { it == key || it.startsWith("$key#") }.forEach { cache.remove(it) }
    }

    /** get, under the name the room background helper calls. */
    @JvmStatic
    fun getDrawableFromCache(key: String?): BitmapDrawable? = get(key)

    /** put, under the name the room background helper calls. */
    @JvmStatic
    fun saveDrawableToCache(key: String, drawable: BitmapDrawable) = put(key, drawable)

    /** remove, under the name the room background helper calls. */
    @JvmStatic
    fun removeDrawableFromCache(key: String) = remove(key)

    @JvmStatic
    fun getBitmapFromCache(key: String?): BitmapDrawable? = get(key)

    /** Caches drawable under key; false when either is missing. */
    @JvmStatic
    fun addBitmapToCache(key: String?, drawable: BitmapDrawable?): Boolean {
        if (key == null || drawable == null) {
            return false
        }
        put(key, drawable)
        return true
    }

    @JvmStatic
    fun getCachedDrawable(key: String?, config: ImageConfig?): BitmapDrawable? = get(key, config)

    @JvmStatic
    fun putDrawable(key: String, drawable: BitmapDrawable, config: ImageConfig?) = put(key, drawable, config)

    /** Told when an image that loadImage asked for is decoded, or why it could not be. */
    interface LoadCallback {
        fun onResourceReady(bitmap: Bitmap?)

        fun onLoadFailed(e: Exception)
    }

    /** Decodes the image at url (network or file) and hands the bitmap to callback on the main thread. */
    @JvmStatic
    fun loadImage(context: Context, url: String?, callback: LoadCallback) {
        Glide.with(context.applicationContext).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.onResourceReady(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback.onLoadFailed(IllegalStateException("image not loaded: $url"))
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
