/*
 * Decides whether a single-stream layout applies and, if so, places one video box across the full
 * width below the room header. intercept passes only for the social app id, when some live info
 * carries the subclass's lianMaiType and the first live info's scene id equals getDefaultSceneId.
 * Both placement methods build the same box: left 0, top at the header dimension plus the status
 * bar, width from sizeInfo, and height scaled by the ratio getVideoWHRatio reads from
 * LiveInfoManager's current live infos.
 */
package app.live.layout

import android.content.Context

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.DimensionUtil
import com.duowan.lovebase.utils.ScreenUtil
import com.duowan.mobile.basemedia.watchlive.VideoLayoutMode
import com.duowan.mobile.basemedia.watchlive.daltezo.layoutparser.VideoLayoutParser
import com.duowan.cydemex.R
import com.yy.mobile.plugin.fennero.core.room.other.CameraService
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoScaleMode
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.liveinfo.LiveInfoManager
import com.yy.mobile.util.log.Logger
import videosite.VideoSiteParams
import videorect.VideoViewRect
import org.json.JSONObject
import tv.athena.live.streamaudience.model.LiveInfo
import services.ServiceLocator

abstract class AbstractSingleVideoLayoutParser : VideoLayoutParser() {

    companion object {
        /**
         * Scene id matched by default, and also the value getSceneId reports when the first live
         * info has no busi_extend entry or its JSON fails to parse.
         */
        const val DEFAULT_SCENE_ID = 1121
    }

    open fun getDefaultSceneId(): Int {
        LogInjectManager.info("Inject_AbstractSingleVideoLayoutParser", arrayOf<Any?>("sceneId"))
        return DEFAULT_SCENE_ID
    }

    override fun getVideoLayoutMode(): VideoLayoutMode {
        LogInjectManager.info("Inject_AbstractSingleVideoLayoutParser", arrayOf<Any?>("getVideoLayoutMode"))
        return VideoLayoutMode.SIXTEEN_NINE
    }

    override fun intercept(surface: VideoSizeInfo?): Boolean {
        LogInjectManager.info("Inject_AbstractSingleVideoLayoutParser", arrayOf<Any?>("intercept", surface))
        if (!ServiceLocator.get(CameraService::class.java).isSocialAppId()) return false
        val list = LiveInfoManager.getInstance().liveInfos
        return isTargetLianMaiType(list) && isMatchSceneId(list)
    }

    /**
     * 计算单个视频框的位置和大小
     */
    override fun calculateVideoViewRect(context: Context, sizeInfo: VideoSizeInfo): VideoViewRect {
        LogInjectManager.info("Inject_AbstractSingleVideoLayoutParser", arrayOf<Any?>("calculateVideoViewRect", context, sizeInfo))
        // The video starts below the header dimension plus the status bar, with no side margin.
        val topMargin = DimensionUtil.getDimenPixelSize(R.dimen.cydemex_live_header_height_dreamer_sec) + ScreenUtil.getStatusBarHeight()
        Logger.debug(logTag, "calculateVideoViewRect called, topMargin = $topMargin, sizeInfo = $sizeInfo")

        return VideoViewRect().apply {
            this.scaleMode = VideoScaleMode.CLIP_TO_BOUNDS
            this.left = 0
            this.top = topMargin
            this.width = sizeInfo.width
            // Height follows the stream ratio, truncated: a 1080 px width with a 1280x720 stream
            // gives 1080 * 0.5625 = 607.5, stored as 607.
            this.height = (width * getVideoWHRatio()).toInt()
        }
    }

    /**
     * 计算单个视频框的位置和大小
     */
    override fun calculateMediaVideoViewSiteCompat(context: Context, sizeInfo: VideoSizeInfo): MutableList<VideoSiteParams> {
        LogInjectManager.info("Inject_AbstractSingleVideoLayoutParser", arrayOf<Any?>("calculateMediaVideoViewSiteCompat", context, sizeInfo))
        val topMargin = DimensionUtil.getDimenPixelSize(R.dimen.cydemex_live_header_height_dreamer_sec) + ScreenUtil.getStatusBarHeight()
        Logger.debug(logTag, "calculateMediaVideoViewSiteCompat called, sizeInfo = $sizeInfo")

        val list = mutableListOf<VideoSiteParams>()
        val width = sizeInfo.width
        val height = (sizeInfo.width * getVideoWHRatio()).toInt()
        // Same geometry as calculateVideoViewRect, returned as a one-element list; the ratio is
        // looked up again on this call.
        list.add(createVideoSite(0, topMargin, width, height, 0))
        return list
    }

    private fun isMatchSceneId(liveInfoList: List<LiveInfo>?): Boolean {
        LogInjectManager.info("Inject_AbstractSingleVideoLayoutParser", arrayOf<Any?>("isMatchSceneId", liveInfoList))
        // Only the first live info's scene id counts; for example, with no busi_extend the id is
        // 1121, which matches this base default but not a subclass returning 1100.
        return getSceneId(liveInfoList) == getDefaultSceneId()
    }

    // 取第一路有效视频流的高宽比，找不到时用默认值
    private fun getVideoWHRatio(): Float {
        LogInjectManager.info("Inject_AbstractSingleVideoLayoutParser", arrayOf<Any?>("getVideoWHRatio"))
        var ratio = 0f
        var extraLog = ""
        LiveInfoManager.getInstance().liveInfos?.forEach { liveInfo ->
            liveInfo.streamInfoList?.filterNotNull()?.forEach { streamInfo ->
                val h = streamInfo.video?.height ?: 0
                val w = streamInfo.video?.width ?: 0
                if (ratio == 0f && w != 0 && h != 0) {
                    ratio = h.toFloat() / w.toFloat()
                    // This only ends the current inner lambda call; later streams are still
                    // visited, and the ratio == 0f guard keeps the first value found.
                    return@forEach
                }
            }
        }
        if (ratio == 0f) {
            // Fallback near 9/16 when no stream reports both dimensions.
            ratio = 0.563f
            extraLog = "ratio not found, use default"
        }
        Logger.debug(logTag, "getVideoWHRatio ratio = $ratio, extraLog = $extraLog")
        return ratio
    }

    // 从场景信息里面获取sceneId
    private fun getSceneId(liveInfoList: List<LiveInfo>?): Int {
        LogInjectManager.info("Inject_AbstractSingleVideoLayoutParser", arrayOf<Any?>("getSceneId", liveInfoList))
        // Kept when the list is null, when the first entry lacks busi_extend, or when the JSON
        // throws before assignment; the exception is swallowed.
        var sceneID: Int = DEFAULT_SCENE_ID
        try {
            liveInfoList?.run {
                val buzInfo: Map<String, String> = this.firstOrNull()?.buzInfo?.extend ?: emptyMap()
                buzInfo["busi_extend"]?.run {
                    val jsonObject = JSONObject(this)
                    // optInt yields 0 when scene_id is absent or not a number.
                    sceneID = jsonObject.optInt("scene_id")
                }
            }
        } catch (e: Exception) {
        }

        Logger.info(logTag, "getSceneId:$sceneID")
        return sceneID
    }

    open fun isTargetLianMaiType(list: List<LiveInfo>?): Boolean {
        LogInjectManager.info("Inject_AbstractSingleVideoLayoutParser", arrayOf<Any?>("isTargetLianMaiType", list))
        // Null or empty lists never match, so intercept fails before any live info has arrived.
        if (list.isNullOrEmpty()) {
            Logger.warn(logTag, "liveInfos is null or empty")
            return false
        }
        Logger.debug(logTag, "isTargetLianMaiType called  curLianMaiType= ${list[0].buzInfo?.lianmaiType},TargetLianMaiType = $lianMaiType")
        return list.find { it.buzInfo?.lianmaiType == lianMaiType } != null
    }

}
