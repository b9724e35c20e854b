// Stand-in for the live SDK's audio publishing service behind AudioPublishApi, a media engine that is
// not part of this app: it keeps the channels the room's audio is forwarded to and the publish states
// asked for, and captures, sends and forwards no sound or picture.
package com.yy.dreamer.plugin.liveanchorapi

import tv.athena.live.api.entity.ChannelNum
import tv.athena.live.api.stream.PublisherEventHandlerEx
import tv.athena.live.api.stream.param.ForwardStreamParam
import tv.athena.live.api.stream.param.PublishStreamParam
import tv.athena.live.streamanagerchor.bean.AudioState
import tv.athena.live.streamanagerchor.bean.VideoState

class HostAudioPublish : AudioPublishApi {
    var forwardChannels: List<ChannelNum> = emptyList()
        private set

    override var audioState: AudioState? = AudioState.Idle
        private set

    override var videoState: VideoState? = VideoState.Idle
        private set

    override fun startForwardChannels(param: ForwardStreamParam) {
        forwardChannels = param.channelNum
    }

    override fun stopAllForwardChannels() {
        forwardChannels = emptyList()
    }

    override fun startAudioPublish(appId: Int, startPublish: Boolean) {
        audioState = if (startPublish) AudioState.Publishing else AudioState.Idle
    }

    override fun startVideoPublish(appId: Int, param: PublishStreamParam) {
        videoState = VideoState.Publishing
    }

    override fun stopAudioPublish() {
        audioState = AudioState.Idle
    }

    override fun stopVideoPublish() {
        videoState = VideoState.Idle
    }

    override fun stopPublishAudioToGroup() {
    }

    override fun addPublisherEventHandler(handler: PublisherEventHandlerEx) {
    }

    override fun removePublisherEventHandler(handler: PublisherEventHandlerEx) {
    }
}
