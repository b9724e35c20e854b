// Stand-in for the room video SDK's position store hook (paramsstore): when the room lays out its
// mixed video, each store that serves the room's display type is handed the layout to keep.
package paramsstore

import com.duowan.mobile.dispatcher.model.RoomDisplayType
import com.yy.mobile.plugin.fennero.video.param.MultiVideoViewParam

interface VideoParamsStore {
    fun isHit(type: RoomDisplayType): Boolean

    fun store(multiVideoViewParam: MultiVideoViewParam?)
}
