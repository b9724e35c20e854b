package app.gameapi

import android.content.Context
import com.cydemex.gameapi.service.LiveRoomListener
import com.duowan.cydemex.GlobalAppManager
import com.yy.android.sniper.api.darts.DartsApi

/**
 * Services the game side reaches from the room: the room event listener the Darts registry holds
 * (GameBehaviorApi) and the application context.
 */
object ServiceRegistry {

    @JvmStatic
    fun getEventListener(): LiveRoomListener? = DartsApi.getDartsNullable(LiveRoomListener::class.java)

    @JvmStatic
    fun getContext(): Context = GlobalAppManager.application
}
