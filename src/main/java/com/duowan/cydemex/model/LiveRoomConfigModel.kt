/*
 * Keeps the graffiti server config for a live room. onCreate installs a default config with the
 * master switch on and empty lists, then starts an HTTP request. A successful response replaces
 * that default with the parsed response and posts GraffitiSuccessEvent on the plugin bus. Readers
 * reach the config through the shared instance and getGraffitiServerConfig. Before the response
 * arrives they see the default, and after a failure the default stays.
 */
package com.duowan.cydemex.model

import app.plugin2.ChannelModel
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.repository.JsonHelper
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import com.yy.mobile.http.HttpRequestManager
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.room.graffiti.GraffitiServerConfig
import com.cydemex.mobile.room.graffiti.GraffitiSuccessEvent
import config.url.UrlProvider

class LiveRoomConfigModel : ChannelModel() {

    private val tag = "LiveRoomConfigModel"

    private var graffitiServerConfig: GraffitiServerConfig? = null

    /**
     * Channel broadcasts are ignored; this model gets its data only over HTTP.
     */
    override fun onReceive(i: Int, bs: ByteArray?) {
        LogInjectManager.info("Inject_LovePluginLiveRoomConfigModel", "onReceive", i, bs)
    }


    override fun onCreate() {
        LogInjectManager.info("Inject_LovePluginLiveRoomConfigModel", "onCreate")
        Logger.debug(tag, "onCreate")
        super.onCreate()
        // The default is set before the request starts, so the getter returns a config from
        // onCreate on, even while the request is pending.
        val config = GraffitiServerConfig()
        config.graffiti = GraffitiServerConfig.GraffitiBean()
        config.graffiti.isMasterSwitch = true
        // Each of the four lists starts as an empty list rather than null.
        config.graffiti.setNotShowGrabLoveType(java.util.ArrayList())
        config.graffiti.setNotShowGrabLoveType4ValreLin(java.util.ArrayList())
        config.graffiti.setNotShowGrabLoveType4Dreamer(java.util.ArrayList())
        config.graffiti.setNotShowGrabLoveType4Yomi(java.util.ArrayList())
        graffitiServerConfig = config
        requestLiveRoomConfig()
    }

    override fun onDestroy() {
        LogInjectManager.info("Inject_LovePluginLiveRoomConfigModel", "onDestroy")
        Logger.debug(tag, "onDestroy")
        super.onDestroy()
    }

    fun getGraffitiServerConfig(): GraffitiServerConfig? {
        LogInjectManager.info("Inject_LovePluginLiveRoomConfigModel", "getMGraffitiServerConfig")
        return graffitiServerConfig
    }

    private fun requestLiveRoomConfig() {
        LogInjectManager.info("Inject_LovePluginLiveRoomConfigModel", "reqLiveRoomConfig")
        requestLiveRoomConfigByHttp()
    }

    /**
     * requestLiveRoomConfig and this method only pass through, and the graffiti request is the
     * only one made.
     */
    private fun requestLiveRoomConfigByHttp() {
        LogInjectManager.info("Inject_LovePluginLiveRoomConfigModel", "reqLiveRoomConfigByHttp")

        // 请求涂鸦接口
        requestGraffitiServerConfig()

    }

    private fun requestGraffitiServerConfig() {
        LogInjectManager.info("Inject_LovePluginLiveRoomConfigModel", "reqGraffitiServerConfig")
        Logger.info(tag, "reqGraffitiServerConfig")

        val url = UrlProvider.getGraffitiServerConfigUrl()
        // The success lambda replaces the config and posts the event, while the failure lambda
        // only logs, leaving the current config in place.
        HttpRequestManager.getInstance().request(url, null, {
            Logger.info(tag, "GraffitiServerConfig success:$it")
            // The field gets a freshly parsed object, so values set in onCreate do not carry over
            // into it.
            this.graffitiServerConfig = JsonHelper.fromJson(it, GraffitiServerConfig::class.java)
            (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(GraffitiSuccessEvent(true))
            Logger.debug(tag, "GraffitiServerConfig success:$graffitiServerConfig")
        }, { e ->
            Logger.error(tag, "GraffitiServerConfig failed", e)
        }, false)

    }

    companion object {

        /**
         * Looks the model up in LoveModelManager on every access, and the !! throws if no model is
         * registered.
         */
        val instance: LiveRoomConfigModel
            get() {
                LogInjectManager.info("Inject_LovePluginLiveRoomConfigModel\$Companion", "getInstance")
                return LoveModelManager.getModel2(LiveRoomConfigModel::class.java)!!
            }
    }
}
