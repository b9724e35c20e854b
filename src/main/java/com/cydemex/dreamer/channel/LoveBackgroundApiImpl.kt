/*
 * Implements the channel background cache by delegating to other code. Bitmap lookups go to the
 * core API's love background provider and give null when there is none. Bitmaps are resized to the
 * screen before they are cached under their URL. URLs are stored per sid/ssid in FenreNiaBgHelper.
 */
package com.cydemex.dreamer.channel

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import love.channel.background.FenreNiaBgHelper
import com.duowan.mobile.basemedia.watchlive.activity.ChannelBackgroundCache as BackgroundApi
import com.yy.mobile.imageloader.ImageCache
import com.yy.mobile.plugin.fennero.core.api.IGalraTraApi
import com.yy.mobile.ylink.bridge.CoreApiManager

class LoveBackgroundApiImpl : BackgroundApi {

    override fun getBgBitmapFromUri(uriString: String): Bitmap? {
        return CoreApiManager.getInstance().getApi(IGalraTraApi::class.java).loveBackgroundProvider?.getBgBitmapFromUri(uriString)
    }

    override fun saveBackgroundBitmapIntoCache(url: String, bitmap: Bitmap) {
        var reSizeBitmap = FenreNiaBgHelper.instance.resizeToScreen(bitmap)
        ImageCache.put(url, BitmapDrawable(reSizeBitmap))
    }

    override fun saveBackgroundUrlIntoCache(sid: Long, ssid: Long, url: String) {
        FenreNiaBgHelper.instance.updateChannelBackgroundInfo(sid, ssid, url)
    }

}
