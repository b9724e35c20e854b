package appenv

import android.content.Context
import app.gameapi.GameApi
import com.cydemex.gameapi.service.ComponentHost
import com.cydemex.gameapi.service.SvgaPlayerFactory
import userapi.UserApiDelegate

/**
 * The room plugin's environment as the multi-video seat grids name it: the game API's context,
 * UI host (fonts, lazy components) and svga loader, and the user API that holds the seat views.
 */
object AppEnv {
    @JvmField
    val instance: AppEnv = this

    fun getContext(): Context = GameApi.instance.context

    fun getFontHelper(): ComponentHost = GameApi.instance.uiApi

    fun getLazyLoader(): ComponentHost = GameApi.instance.uiApi

    fun getSvgaLoader(): SvgaPlayerFactory = GameApi.instance.svgaApi

    fun getSeatViewManager(): UserApiDelegate = UserApiDelegate

    @JvmStatic
    fun isDebugMode(): Boolean = GameApi.instance.isDebugEnabled
}
