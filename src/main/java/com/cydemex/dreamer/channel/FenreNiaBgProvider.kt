/*
 * Supplies channel backgrounds from FenreNiaBgHelper. getChannelBgResource records the room (sid,
 * ssid, gameType) under the resource id it returns. getBgBitmapFromUri later turns a URI into an
 * image id through ImageManager and asks the helper for that room's bitmap. So a bitmap lookup can
 * only succeed after a matching resource request has been recorded.
 */
package com.cydemex.dreamer.channel

import android.graphics.Bitmap
import android.net.Uri
import love.channel.background.FenreNiaBgHelper
import com.yy.common.Image.ImageManager
import com.yy.mobile.plugin.fennero.core.api.LoveBackgroundProvider
import com.yy.mobile.util.log.Logger

class FenreNiaBgProvider : LoveBackgroundProvider {
    /**
     * Keyed by resource id in insertion order; a repeated id replaces the earlier room, so the
     * latest request wins.
     */
    private val roomInfos = LinkedHashMap<Int, RoomInfo>()

    override fun getBgBitmapFromUri(uriString: String): Bitmap? {
        Logger.info("FenreNiaBgProvider", "getBgBitmapFromUri uriString: $uriString")
        val imageId = ImageManager.getInstance().getImageId(Uri.parse(uriString))
        val roomInfo = roomInfos[imageId]
        // An image id that was never returned by getChannelBgResource gives null.
        return if (roomInfo != null) {
            FenreNiaBgHelper.instance.getBackground(roomInfo.getSid(), roomInfo.getSsid(), roomInfo.getGameType());
        } else null
    }

    override fun getChannelBgResource(sid: Long, ssid: Long, bgUrl: String?, gameType: Int): Int {
        val res = FenreNiaBgHelper.instance.getBackgroundRes(gameType)
        roomInfos.put(res, RoomInfo(sid, ssid, gameType))
        return res;
    }

    override fun getChannelBgUrl(sid: Long, ssid: Long, bgUrl: String?): String? {
        return FenreNiaBgHelper.instance.getBackgroundUrlBySid(sid, ssid);
    }

    inner class RoomInfo(private val sid: Long, private val ssid: Long, private val gameType: Int) {
        fun getSid(): Long {
            return sid
        }

        fun getSsid(): Long {
            return ssid
        }

        fun getGameType(): Int {
            return gameType
        }
    }


}
