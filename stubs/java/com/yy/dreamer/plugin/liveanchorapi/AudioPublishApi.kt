// Stand-in for the live SDK's audio publishing service (media engine): the calls that forward
// this room's audio to other channels, and starting and stopping the room's own audio and video
// publish. No engine stands behind it; a plain stand-in.
package com.yy.dreamer.plugin.liveanchorapi

import tv.athena.live.api.stream.PublisherEventHandlerEx
import tv.athena.live.api.stream.param.ForwardStreamParam
import tv.athena.live.api.stream.param.PublishStreamParam
import tv.athena.live.streamanagerchor.bean.AudioState
import tv.athena.live.streamanagerchor.bean.VideoState

interface AudioPublishApi {
    /** Forwards the published audio to each channel of the param. */
    fun startForwardChannels(param: ForwardStreamParam)

    fun stopAllForwardChannels()

    val audioState: AudioState?

    val videoState: VideoState?

    fun startAudioPublish(appId: Int, startPublish: Boolean)

    fun startVideoPublish(appId: Int, param: PublishStreamParam)

    fun stopAudioPublish()

    fun stopVideoPublish()

    fun stopPublishAudioToGroup()

    fun addPublisherEventHandler(handler: PublisherEventHandlerEx)

    fun removePublisherEventHandler(handler: PublisherEventHandlerEx)
}
