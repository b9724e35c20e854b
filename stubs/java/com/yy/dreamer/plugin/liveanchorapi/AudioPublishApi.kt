// Stand-in for the live SDK's audio publishing service (media engine): the calls that forward
// this room's audio to other channels. No engine stands behind it; a plain stand-in.
package com.yy.dreamer.plugin.liveanchorapi

import tv.athena.live.api.stream.param.ForwardStreamParam

interface AudioPublishApi {
    /** Forwards the published audio to each channel of the param. */
    fun startForwardChannels(param: ForwardStreamParam)

    fun stopAllForwardChannels()
}
