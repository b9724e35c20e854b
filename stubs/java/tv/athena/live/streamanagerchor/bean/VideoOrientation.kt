// Stand-in for the media engine's capture orientation (tv.athena.live.streamanagerchor.bean).
package tv.athena.live.streamanagerchor.bean

enum class VideoOrientation {
    Portrait,
    Landscape
}
