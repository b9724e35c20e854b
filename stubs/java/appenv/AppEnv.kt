// Stand-in for the live host's app environment (appenv), as the party's seat component names it: the
// application context, the seat view registry, the UI host (fonts, lazy components), the svga loader
// and the debug flag, from the plugin's game API.
package appenv

import android.content.Context
import app.gameapi.GameApi
import com.cydemex.gameapi.service.ComponentHost
import com.cydemex.gameapi.service.SvgaPlayerFactory
import com.cydemex.gameapi.service.UserCardManager
import userapi.UserApiDelegate

object AppEnv {
    /** Java callers name the object as instance. */
    @JvmField
    val instance: AppEnv = this

    fun getContext(): Context = GameApi.instance.context

    fun getSeatViewManager(): UserCardManager = GameApi.instance.sdkApi ?: UserApiDelegate

    fun getLazyLoader(): ComponentHost = GameApi.instance.uiApi

    fun getFontHelper(): ComponentHost = GameApi.instance.uiApi

    fun getSvgaLoader(): SvgaPlayerFactory = GameApi.instance.svgaApi

    @JvmStatic
    fun isDebugMode(): Boolean = GameApi.instance.isDebugEnabled
}
