// Stand-in for the video library's seat geometry (videoseat): where one video is drawn in a mixed
// picture, its size, order and transform.
package videoseat

data class VideoSeat(
    val x: Int,
    val width: Int,
    val height: Int,
    val y: Int,
    val index: Int,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val alpha: Float = 1f,
    val rotation: Float = 0f,
) {
    val positionX: Int get() = x
    val positionY: Int get() = y
}
