package com.duowan.cydemex.model

import app.proto.Config3
import app.proto.Footer
import app.proto.StreamAuthMsg

/*
 * The names the room's heartbeat model reads the video heartbeat envelope by: uri (1), the
 * heartbeat answer (12, uri 3712) and the stream cut-off notice with its text (13, uri 3713).
 */
internal val StreamAuthMsg.uri: Int
    get() = version

internal val StreamAuthMsg.videoHeartBeatResp: Footer
    get() = footer ?: Footer()

internal val StreamAuthMsg.streamCutOffNotice: Config3
    get() = config ?: Config3()

internal val Config3.tips: String
    get() = text
