// Stand-in for the media engine's preview settings (tv.athena.live.streamanagerchor.bean): the
// preview's two mode numbers as the anchor starts it.
package tv.athena.live.streamanagerchor.bean

data class PreviewParams(val previewMode: Int, val renderMode: Int)
