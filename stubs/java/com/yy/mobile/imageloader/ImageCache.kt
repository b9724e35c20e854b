// Stand-in for the image SDK's memory cache (com.yy.mobile.imageloader.ImageCache): decoded
// drawables kept in an LRU cache by key and decode size.
package com.yy.mobile.imageloader

import android.graphics.drawable.BitmapDrawable
import android.util.LruCache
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
}
