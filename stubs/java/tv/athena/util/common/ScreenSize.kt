// Stand-in for the athena SDK's screen helpers as Kotlin top-level functions
// (tv.athena.util.common.screenWidth / screenHeight): the running application's display size in pixels.
package tv.athena.util.common

fun screenWidth(): Int = DisplayUtils.getScreenWidth()

fun screenHeight(): Int = DisplayUtils.getScreenHeight()
