/*
 * Maps a room display type to the interceptor that reads that room's launch bundle, handing the
 * same bundle to the new instance. Types without an entry give null. A caller can take the null to
 * mean that no interceptor is created for that room type.
 */
package app.interceptor

import android.os.Bundle
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.dispatcher.model.RoomDisplayType

object WatchLiveBundleDataInterceptorFactory {

    fun createInterceptor(playerType: RoomDisplayType, bundle: Bundle?): VideoDataInterceptor? {
        LogInjectManager.info("Inject_WatchLiveBundleDataInterceptorFactory", "onCreateInterceptor", playerType, bundle)
        // Each call builds a new instance. LOVE_ORDINARY and LOVE_VERTICAL_SCREEN share the same
        // interceptor class, so they read the bundle in the same way.
        return when (playerType) {
            RoomDisplayType.LOVE_VIDEO_DATING_NEW -> NewMultiPartyWatchLiveBundleDataInterceptor(bundle)
            RoomDisplayType.LOVE_VIDEO_PK_NEW -> NewMultiPKWatchLiveBundleDataInterceptor(bundle)
            RoomDisplayType.LOVE_VIDEO_FIGHT_NEW -> NewMultiFightingWatchLiveBundleDataInterceptor(bundle)
            RoomDisplayType.LOVE_VIDEO_THREE_PEOPLE -> ThreePeopleWatchLiveBundleDataInterceptor(bundle)
            RoomDisplayType.LOVE_ORDINARY -> EngagementWatchLiveBundleDataInterceptor(bundle)
            RoomDisplayType.LOVE_TEAM_FIGHT -> MidaTiaWatchLiveBundleDataInterceptor(bundle)
            RoomDisplayType.LOVE_CHANNEL_FIGHT -> AllaDorWatchLiveBundleDataInterceptor(bundle)
            RoomDisplayType.LOVE_VERTICAL_SCREEN -> EngagementWatchLiveBundleDataInterceptor(bundle)
            else -> null
        }
    }

}
