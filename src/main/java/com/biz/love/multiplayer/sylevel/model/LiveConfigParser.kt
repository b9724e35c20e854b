/*
 * Picks the video settings that fit the current number of people on the call, using
 * MultiUserCounter for the count. The JSON value is decoded with Gson, and its resolution entries
 * are filtered twice: first to those whose user range contains the count, then to those that
 * differ from the given LiveConfig. Each entry that survives is copied into liveConfig and pushed
 * to PluginLiveServiceProxy as a LiveConfigChange. That change carries a flag saying whether the
 * preview settings moved.
 */
package com.biz.love.multiplayer.sylevel.model

import app.live.LiveConfig
import app.live.LiveConfigChange
import app.live.PluginLiveServiceProxy
import app.log.Log2
import com.google.gson.Gson
import com.cydemex.mobile.util.CollectionUtils

object LiveConfigParser {

    private val TAG = "LiveConfigParser"

    /**
     * Compares eight encode and preview fields. beauty_level is copied on update but never
     * compared, so a difference only in beauty level triggers no update.
     */
    private fun isConfigChanged(liveConfig: LiveConfig, resolution: MultiVideoConfig.MultiuserResolution): Boolean {
        return liveConfig.videoEncodeWidth != resolution.width ||
                liveConfig.videoEncodeHeight != resolution.height ||
                liveConfig.encodeBitrate != resolution.codeRate ||
                liveConfig.encodeFrameRate != resolution.frameRate ||
                liveConfig.encodeParam != resolution.encode_param ||
                liveConfig.previewFrameRate != resolution.previewFrameRate ||
                liveConfig.previewWidth != resolution.previewWidth ||
                liveConfig.previewHeight != resolution.previewHeight
    }

    /**
     * This is the preview subset of isConfigChanged, and its result becomes the flag on
     * LiveConfigChange.
     */
    private fun isPreviewChanged(liveConfig: LiveConfig, resolution: MultiVideoConfig.MultiuserResolution): Boolean {
        return liveConfig.previewFrameRate != resolution.previewFrameRate ||
                liveConfig.previewWidth != resolution.previewWidth ||
                liveConfig.previewHeight != resolution.previewHeight
    }

    /**
     * The call does nothing when CollectionUtils.isEmpty reports value as empty.
     */
    fun parseToLiveConfig(liveConfig: LiveConfig, value: String) {
        val userCount = MultiUserCounter.getUserCount()
        Log2.info(TAG, "parseToLiveConfig config users:$userCount value:$value ")
        if (CollectionUtils.isEmpty(value)) {
            return
        }
        try {
            val videoConfig = Gson().fromJson(value, MultiVideoConfig::class.java)
            val resolutions = videoConfig.multiuserResolution
            //find fit config
            val validResolutions = resolutions.filter { it.minUsers <= userCount && it.maxUsers >= userCount }
            //check config change
            val changeResolutions = validResolutions.filter { isConfigChanged(liveConfig, it) }
            // changeResolutions is computed before any field is written, so every matching entry
            // is applied in list order. Each one sends its own configChange, and the last one
            // wins. For example, with 3 users and ranges 1..2 and 2..4, only the 2..4 entry is
            // used.
            changeResolutions.forEach {
                // Read before the fields below are overwritten, because the comparison needs the
                // old preview values.
                val isPreviewChanged = isPreviewChanged(liveConfig, it)
                //update config
                liveConfig.videoEncodeWidth = it.width
                liveConfig.videoEncodeHeight =it.height
                liveConfig.encodeBitrate = it.codeRate
                liveConfig.encodeFrameRate = it.frameRate
                liveConfig.encodeParam = it.encode_param
                liveConfig.previewFrameRate = it.previewFrameRate
                liveConfig.previewWidth = it.previewWidth
                liveConfig.previewHeight = it.previewHeight
                liveConfig.beautyLevel = it.beauty_level
                Log2.info(TAG, "LiveConfig changed, update live config to $liveConfig")
                //apply configChange
                PluginLiveServiceProxy.configChange(LiveConfigChange(liveConfig, isPreviewChanged))
            }
        } catch (e: Exception) {
            // Any exception from decoding or applying is logged and swallowed. If it happens
            // mid-loop, liveConfig keeps the fields already written.
            Log2.errorWithThrowable(TAG, "Parse error.", e)
        }
    }
}
