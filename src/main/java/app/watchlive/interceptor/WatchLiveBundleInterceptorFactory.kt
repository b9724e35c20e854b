/*
 * Chooses the bundle interceptor for a room tag group type, building a new instance around the
 * given bundle on each call. LOVE_ORDINARY and LOVE_VERTICAL_SCREEN share
 * OrdinaryBundleInterceptor. Every type not listed yields null, so callers must handle having no
 * interceptor.
 */
package app.watchlive.interceptor

import android.os.Bundle
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.plugin.fennero.core.baseroom.bean.ZWRoomTagGroupType

/**
 *  创建拦截器
 */
object WatchLiveBundleInterceptorFactory {

    fun createInterceptor(type: ZWRoomTagGroupType, bundle: Bundle?): BundleDataInterceptor? {
        LogInjectManager.info("Inject_WatchLiveBundleDataInterceptorFactory", "onCreateInterceptor", type, bundle)
        return when (type) {
            // These three new video types are the ones NewMultiVideoParamProvider lays out as a
            // six-cell grid.
            ZWRoomTagGroupType.LOVE_VIDEO_DATING_NEW -> {
                NewMultiPartyBundleInterceptor(bundle)
            }
            ZWRoomTagGroupType.LOVE_VIDEO_PK_NEW -> {
                PkBundleInterceptor(bundle)
            }
            ZWRoomTagGroupType.LOVE_VIDEO_FIGHT_NEW -> {
                FightBundleInterceptor(bundle)
            }
            ZWRoomTagGroupType.LOVE_ORDINARY -> {
                OrdinaryBundleInterceptor(bundle)
            }
            ZWRoomTagGroupType.LOVE_TEAM_FIGHT -> {
                MidaTiaBundleInterceptor(bundle)
            }
            ZWRoomTagGroupType.LOVE_CHANNEL_FIGHT -> {
                AllaDorBundleInterceptor(bundle)
            }
            ZWRoomTagGroupType.LOVE_VERTICAL_SCREEN -> {
                OrdinaryBundleInterceptor(bundle)
            }
            else -> {
                null
            }
        }
    }

}
