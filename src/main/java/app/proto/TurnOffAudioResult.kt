package app.proto

/** The result code (1) and message (2) of the video heartbeat answer. */
typealias TurnOffAudioResult = ResultInfo
