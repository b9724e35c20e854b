// Stand-in for the live host's app environment (env), as the seat grids name it: the application
// context, the seat view list, the svga loader, the clock and the debug flag, from the plugin's game API.
package env

import android.content.Context
import app.gameapi.GameApi
import com.cydemex.gameapi.service.SeatViewManager
import com.cydemex.mobile.util.SvgaLoader

class AppEnv private constructor() {
    val seatViewManager = SeatViewManager()

    val context: Context
        get() = GameApi.context

    val svgaLoader = SvgaLoader()

    companion object {
        @JvmField
        val instance = AppEnv()

        @JvmField
        val INSTANCE = instance

        @JvmStatic
        fun now(): Long = System.currentTimeMillis()

        @JvmStatic
        fun isDebugMode(): Boolean = GameApi.isDebugEnabled
    }
}

/** The seats' guests changed. */
class SeatListChangedEvent
