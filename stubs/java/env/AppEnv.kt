// Stand-in for the live host's app environment (env), as the party's seat cell names it: the
// application context, the seat view registry and the debug flag, from the plugin's game API.
package env

import android.content.Context
import app.gameapi.GameApi
import com.cydemex.gameapi.service.SeatViewManager
import userapi.UserApiDelegate

object AppEnv {
    fun getContext(): Context = GameApi.instance.context

    fun getSeatViewManager(): SeatViewManager = SeatViewManager.of(GameApi.instance.sdkApi ?: UserApiDelegate)

    @JvmStatic
    fun isDebugMode(): Boolean = GameApi.isDebugEnabled
}
