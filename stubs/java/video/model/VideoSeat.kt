// Stand-in for the room video SDK's seat rectangle (video.model): where one video of the room is
// drawn, its size, its place, its order, the radius of each rounded corner, and the resource of
// the picture drawn behind it (0 for none).
package video.model

data class VideoSeat @JvmOverloads constructor(
    val width: Int,
    val height: Int,
    val x: Int,
    val y: Int,
    val index: Int,
    var topLeft: Float = 0f,
    var topRight: Float = 0f,
    var bottomRight: Float = 0f,
    var bottomLeft: Float = 0f,
    var bgResId: Int = 0,
) {
    fun setTopLeftRadius(radius: Float) { topLeft = radius }
    fun setTopRightRadius(radius: Float) { topRight = radius }
    fun setBottomRightRadius(radius: Float) { bottomRight = radius }
    fun setBottomLeftRadius(radius: Float) { bottomLeft = radius }
}
