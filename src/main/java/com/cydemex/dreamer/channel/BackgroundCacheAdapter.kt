/*
 * Implements ChannelBackgroundCache. It passes background URLs to FenreNiaBgHelper, reads bitmaps
 * through the love background provider of IGalraTraApi, and stores center-cropped bitmaps in
 * ImageCache under their URL.
 */
package com.cydemex.dreamer.channel

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import love.channel.background.FenreNiaBgHelper
import com.duowan.mobile.basemedia.watchlive.activity.ChannelBackgroundCache
import com.yy.mobile.imageloader.ImageCache
import com.yy.mobile.plugin.fennero.core.api.IGalraTraApi
import com.yy.mobile.ylink.bridge.CoreApiManager

class BackgroundCacheAdapter: ChannelBackgroundCache {
    override fun saveBackgroundUrlIntoCache(channelId: Long, subId: Long, url: String) {
        FenreNiaBgHelper.updateBackgroundUrl(channelId, subId, url)
    }

    override fun getBgBitmapFromUri(uriString: String): Bitmap? {
        val api = CoreApiManager.getInstance().getApi(IGalraTraApi::class.java)
        val provider = (api as IGalraTraApi).loveBackgroundProvider
        // Returns null when the API exposes no love background provider.
        return provider?.getBgBitmapFromUri(uriString)
    }

    override fun saveBackgroundBitmapIntoCache(url: String, bitmap: Bitmap) {
        // The bitmap is cropped before caching, so ImageCache lookups by this url return the
        // cropped bitmap, not the original.
        val bmp = FenreNiaBgHelper.centerCropBitmap(bitmap)
        ImageCache.put(url, BitmapDrawable(bmp))
    }
}
