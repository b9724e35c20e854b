/*
 * Loads one fixed bundled drawable as a room background for any game type, and defers the resource
 * lookup until the returned Observable is subscribed.
 */
package com.cydemex.mobile.room.background

import android.content.Context
import com.duowan.cydemex.R
import com.yy.mobile.util.log.Logger
import io.reactivex.Observable

class DefaultBackgroundDataSource : BackgroundLoader {

    override fun loadBackground(gameType: Int, context: Context): Observable<RoomBackground> {
        return Observable.fromCallable {
            val resId = getBgResId(gameType)
            val drawable = context.resources.getDrawable(resId)

            // The resource id's decimal string serves as the cache key, so every game type shares
            // one key, and the cleaner only logs without releasing anything.
            RoomBackground.ResKeyBackground(gameType, resId.toString(), drawable, object : RoomBackground.Cleaner {
                override fun clear(background: RoomBackground) {
                    Logger.debug(tag, "clean")
                }
            })
        }
    }

    private fun getBgResId(gameType: Int): Int {
        return R.drawable.cydemex_love_channel_bg
    }

    private val tag = "DefaultBackgroundDataSource"
}
