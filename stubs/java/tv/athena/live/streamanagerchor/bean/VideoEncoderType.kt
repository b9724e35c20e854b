// Stand-in for the live SDK's video encoder kind (media engine), as reported to publisher event handlers.
package tv.athena.live.streamanagerchor.bean

enum class VideoEncoderType {
    SOFT,
    HARD
}
