package env

import android.content.Context
import app.gameapi.GameApi
import com.cydemex.gameapi.service.SeatViewManager
import com.cydemex.mobile.util.SvgaLoader

/** What the seat grids take from the app: its context, the seat view list, the svga loader and the clock. */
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
    }
}

/** The seats' guests changed. */
class SeatListChangedEvent
