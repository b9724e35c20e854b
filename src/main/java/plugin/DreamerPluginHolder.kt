package plugin

import com.yy.love.gameapi.PluginBus
import com.yy.mobile.EventBus

/**
 * Holds the room plugin's event bus (the bus PluginBus creates under "plugin_cydemex"), where the
 * plugin and the channel SDK post what the room's cores listen to.
 */
object DreamerPluginHolder {
    @JvmStatic
    fun getInstance(): EventBus = PluginBus.INSTANCE.get()
}
