/*
 * Forwards compere picture pre-query requests for a topid, for one uid or a list of uids, to the
 * PictureQueryCache service; if no service is registered, the call does nothing.
 */
package dreamer.livecompere

import com.duowan.mobile.basemedia.watchlive.activity.AnnounceBroMgrKey

import com.biz.love.miccard.api.PictureQueryCache
import services.ServiceLocator

class LiveRoomCompereMicPageCore : AnnounceBroMgrKey {
    fun onPresetCompereAlvoRio(topid: Int, uid: Long) {
        ServiceLocator.getService(PictureQueryCache::class.java)
            ?.preQueryPicList(topid, uid)
    }

    fun onBatchPresetCompereAlvoRio(
        topid: Int,
        compereUidList: MutableList<Long>
    ) {
        ServiceLocator.getService(PictureQueryCache::class.java)
            ?.preBatchQueryPicList(topid, compereUidList)
    }

}
