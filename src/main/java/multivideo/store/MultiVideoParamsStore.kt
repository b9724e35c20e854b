/*
 * Stores seat positions for the four display types accepted by isHit. store copies each drawn
 * seat's position and the seat itself into MixVideoPositions under the same index, then triggers
 * one anchor live-position update through LiveAnchorApi.
 */
package multivideo.store

import mixvideo.MixVideoPositions

import videoseat.VideoSeat

import paramsstore.VideoParamsStore

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.dispatcher.model.RoomDisplayType
import com.yy.dreamer.plugin.liveanchorapi.LiveAnchorApi
import com.yy.mobile.plugin.fennero.video.param.MultiVideoViewParam
import com.yy.mobile.util.log.Logger

/**
 * 视频位置存储
 */
class MultiVideoParamsStore : VideoParamsStore {

    override fun isHit(type: RoomDisplayType): Boolean {
        LogInjectManager.info("Inject_NewMultiVideoParamsStore", arrayOf<Any?>("isHit", type))
        return type == RoomDisplayType.LOVE_VIDEO_DATING_NEW
                || type == RoomDisplayType.LOVE_VIDEO_PK_NEW
                || type == RoomDisplayType.LOVE_VIDEO_FIGHT_NEW
                || type == RoomDisplayType.LOVE_VIDEO_THREE_PEOPLE
    }

    override fun store(multiVideoViewParam: MultiVideoViewParam?) {
        LogInjectManager.info("Inject_NewMultiVideoParamsStore", arrayOf<Any?>("store", multiVideoViewParam))
        setVideoLocation(multiVideoViewParam)
    }

    /**
     * 以下为私有方法
     */

    /**
     * 设置坐标到[MixVideoPositions] 并且同步坐标给 [LiveAnchorApi.CameraControl.updateMyLivePosition]
     */
    private fun setVideoLocation(multiVideoViewParam: MultiVideoViewParam?) {
        LogInjectManager.info("Inject_NewMultiVideoParamsStore", arrayOf<Any?>("setVideoLocation", multiVideoViewParam))
        Logger.debug("NewMultiVideoParamsStore", "setVideoLocation multiVideoViewParam:$multiVideoViewParam")
        // A null param saves nothing and skips the position update; otherwise the update runs once
        // after the loop, even when no seat was found.
        multiVideoViewParam?.apply {
            for (index in 0 until drawPositionCount) {
                // Indices run 0 until drawPositionCount; a null seat is skipped, so nothing is
                // saved for that index on this call.
                val videoSeat: VideoSeat = getVideoPosition(index) ?: continue
                // The position is saved as a two-element array, x then y.
                val pos = intArrayOf(videoSeat.positionX, videoSeat.positionY)

                MixVideoPositions.Store.savePositionArray(index, pos)
                MixVideoPositions.Store.saveVideoSeat(index, videoSeat)

            }
            // 这里主播自己更新直播间位置的接口
            LiveAnchorApi.CameraControl.updateMyLivePosition()
        }
    }


}
