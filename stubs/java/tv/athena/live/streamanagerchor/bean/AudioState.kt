// Stand-in for the live SDK's publish state (media engine): idle, waiting for the stream, or publishing.
package tv.athena.live.streamanagerchor.bean

enum class AudioState {
    Idle,
    Pending,
    Publishing
}
